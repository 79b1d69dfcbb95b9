package com.valberex.bluetooth.library;

import android.content.Context;

import com.valberex.bluetooth.library.internal.dataAccess.DataStoreAccessImp;
import com.valberex.bluetooth.library.internal.presentation.CMBTScannerImp;
import com.valberex.bluetooth.library.internal.presentation.CMBTServiceImp;
import com.valberex.bluetooth.library.internal.presentation.ModuleCache;
import com.valberex.bluetooth.library.internal.system.ComponentOwner;
import com.valberex.bluetooth.library.internal.system.injection.AppComponent;
import com.valberex.bluetooth.library.internal.system.injection.AppModule;
import com.valberex.bluetooth.library.internal.system.injection.DaggerAppComponent;

/**
 * Owns the module and component every service and scanner is built from. At most one service is
 * live at a time: a new one is refused until the last one is disposed, and the module is reset
 * before the next one is built, because disposing a service disposes the instances it shared.
 */
public class CMBTFactoryImp implements ComponentOwner {
    private final Context context;
    private final AppModule appModule;
    private final AppComponent appComponent;
    private CMBTServiceImp service;

    public CMBTFactoryImp(Context context) {
        this.context = context;
        this.appModule = new AppModule(context, this);
        this.appComponent = DaggerAppComponent.builder().appModule(appModule).build();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public synchronized CMBTService createCMBTService(CMBTModule module)
            throws CMBTService.CMBTErrorMultipleServicesNotSupported {
        if (service != null) {
            if (!service.isDisposed()) {
                throw new CMBTService.CMBTErrorMultipleServicesNotSupported();
            }
            appModule.reset();
        }
        CMBTServiceImp newService = new CMBTServiceImp(module);
        newService.inject(appComponent);
        service = newService;
        return newService;
    }

    public CMBTScanner createCMBTScanner() {
        CMBTScannerImp scanner = new CMBTScannerImp(context);
        scanner.inject(appComponent);
        return scanner;
    }

    /**
     * A module no scan has stored comes back with only its serial.
     */
    public CMBTModule retrieveModuleWithSerial(String serial) {
        return new ModuleCache(new DataStoreAccessImp(context)).getModuleFromStore(serial);
    }

    public synchronized void disposeAnyServices(CMBTListener<Boolean> listener) {
        if (service != null && !service.isDisposed()) {
            service.dispose(listener);
        } else if (listener != null) {
            listener.onNext(false);
        }
    }
}
