/*
 * Static entry point for the Bluetooth library. Every method shares one lazily created
 * CMBTFactoryImp, built on the first call that needs it, and hands service creation, scanning and
 * module lookup to it. The scanner is cached as well, so repeated getScanner calls return the same
 * object. Hardware presence is checked through the default Bluetooth adapter.
 */
package com.valberex.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import com.valberex.bluetooth.BuildConfig;

/**
 * This object is responsible for creating the {CMBTService} and {CMBTScanner} instances.
 **/

public abstract class CMBTFactory {

    /**
     * Built from the context given to whichever of createCMBTService, getScanner or
     * retrieveModuleWithSerial runs first; contexts passed to later calls are not used to rebuild
     * it.
     */
    private static CMBTFactoryImp factoryImp;
    private static CMBTScanner scanner;

    public static Integer getBluetoothState() throws CMBTService.CMBTErrorNoBluetoothHardware {
        // A null default adapter means the device has no Bluetooth, which is reported as
        // CMBTErrorNoBluetoothHardware instead of a null state.
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        if (bta != null) {
            return bta.getState();
        }

        throw new CMBTService.CMBTErrorNoBluetoothHardware();
    }

    public static CMBTService createCMBTService(Context ctx, CMBTModule target)
            throws CMBTService.CMBTErrorMultipleServicesNotSupported {
        if (CMBTFactory.factoryImp == null) {
            Log.d("CMBT","createCMBTService creating new factory");
            CMBTFactory.factoryImp = new CMBTFactoryImp(ctx.getApplicationContext());
        }

        return CMBTFactory.factoryImp.createCMBTService(target);
    }

    public static CMBTScanner getScanner(Context ctx) {
        if (CMBTFactory.scanner == null) {
            if (CMBTFactory.factoryImp == null) {
                Log.d("CMBT","getScanner creating new factory");
                CMBTFactory.factoryImp = new CMBTFactoryImp(ctx);
            }
            CMBTFactory.scanner = CMBTFactory.factoryImp.createCMBTScanner();
        }
        return CMBTFactory.scanner;
    }


    public static CMBTModule retrieveModuleWithSerial(String serial, Context ctx) {
        if (CMBTFactory.factoryImp == null) {
            Log.d("CMBT","retrieveModuleWithSerial creating new factory");
            CMBTFactory.factoryImp = new CMBTFactoryImp(ctx);
        }
        return CMBTFactory.factoryImp.retrieveModuleWithSerial(serial);
    }

    public static void disposeAnyServices(CMBTListener<Boolean> listener) {
        if (CMBTFactory.factoryImp == null) {
            // With no factory yet there are no services to dispose, so the listener, if one was
            // given, receives false.
            if (listener != null) {
                listener.onNext(false);
            }
        } else {
            CMBTFactory.factoryImp.disposeAnyServices(listener);
        }
    }

    public static String getSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
