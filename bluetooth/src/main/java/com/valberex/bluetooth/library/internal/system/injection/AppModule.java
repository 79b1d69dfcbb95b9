/*
 * Supplies the Bluetooth library's shared objects to a Dagger component and keeps them between
 * requests. Most providers create their object on the first call and then return the kept field.
 * They build it either directly from arguments Dagger resolves or through CreateAndInjectHelper,
 * using the component that componentOwner returns at that moment. reset() nulls those fields so
 * later requests build new instances, while the context and owner given to the constructor stay.
 * The ModuleCache and ConnectHelper providers construct a new object on every call, from
 * dependencies that are mostly kept.
 */
package com.valberex.bluetooth.library.internal.system.injection;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.valberex.bluetooth.library.internal.dataAccess.BTScannerAccess;
import com.valberex.bluetooth.library.internal.dataAccess.BTScannerAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccess;
import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.ConfigApiAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.DataStoreAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.DfuUpdaterAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.UpdateFileAccessImp;
import com.valberex.bluetooth.library.internal.interactor.ConnectInteractor;
import com.valberex.bluetooth.library.internal.interactor.DataToCloudInteractor;
import com.valberex.bluetooth.library.internal.interactor.PropertyInteractor;
import com.valberex.bluetooth.library.internal.interactor.ScanInteractor;
import com.valberex.bluetooth.library.internal.interactor.UpdateInteractor;
import com.valberex.bluetooth.library.internal.presentation.ConnectHelper;
import com.valberex.bluetooth.library.internal.presentation.ModuleCache;
import com.valberex.bluetooth.library.internal.presentation.StateManager;
import com.valberex.bluetooth.library.internal.repository.ConfigRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.ConnectRepository;
import com.valberex.bluetooth.library.internal.repository.ConnectRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.DataToCloudRepository;
import com.valberex.bluetooth.library.internal.repository.DataToCloudRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.PropertyRepository;
import com.valberex.bluetooth.library.internal.repository.PropertyRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.RegistryCache;
import com.valberex.bluetooth.library.internal.repository.ScanRepository;
import com.valberex.bluetooth.library.internal.repository.UpdateRepository;
import com.valberex.bluetooth.library.internal.system.CMBTLogger;
import com.valberex.bluetooth.library.internal.system.CMBTLoggerImp;
import com.valberex.bluetooth.library.internal.system.ComponentOwner;
import com.valberex.bluetooth.library.internal.system.ConfigRepository;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module in which only the context provider carries a scope annotation. Each other provider
 * keeps its own instance in a field, so repeated requests get the same object until reset() clears
 * it. ModuleCache and ConnectHelper are not kept and are built anew on every request.
 */
@dagger.Module
public class AppModule {
    /**
     * Held for the module's whole life. reset() leaves it and componentOwner alone, so instances
     * rebuilt after a reset see the same context and owner.
     */
    private final Context context;
    /**
     * Asked for its app component each time an instance is created through CreateAndInjectHelper;
     * the component itself is never stored in this module.
     */
    private final ComponentOwner componentOwner;

    // * * * Lazily created singletons, cleared by reset() * * *
    private ConfigApiAccessImp configApiAccessImp;
    private CMBTAccessImp cmbtAccess;
    private DfuUpdaterAccessImp dfuUpdater;
    private UpdateFileAccessImp downloader;
    private RegistryCache registryCache;
    private CMBTLoggerImp cmLogger;
    private DataStoreAccessImp dataStore;
    private ConnectRepositoryImp connectRepository;
    private PropertyRepositoryImp propertyRepository;
    private ConfigRepositoryImp configRepository;
    private ScanRepository scanRepository;
    private UpdateRepository updateRepository;
    private ConnectInteractor connectInteractor;
    private PropertyInteractor propertyInteractor;
    private ScanInteractor scanInteractor;
    private UpdateInteractor updateInteractor;
    private BluetoothManager bluetoothManager;
    private BTScannerAccessImp btScannerAccessImp;
    private DataToCloudRepositoryImp dataToCloudRepository;
    private DataToCloudInteractor dataToCloudInteractor;
    private StateManager stateManager;

    /**
     * Only stores its arguments; no provided object exists until Dagger first calls the matching
     * provider.
     */
    public AppModule(Context context, ComponentOwner componentOwner) {
        this.context = context;
        this.componentOwner = componentOwner;
    }

    /**
     * Clears every kept instance so the next request constructs a fresh one. Objects already
     * handed out still hold the old instances, and keep using them unless they are injected again.
     */
    public void reset() {
        // No provider runs here; each type is rebuilt lazily, only when something next requests
        // it.
        configApiAccessImp = null;
        cmbtAccess = null;
        dfuUpdater = null;
        downloader = null;
        registryCache = null;
        cmLogger = null;
        dataStore = null;
        connectRepository = null;
        propertyRepository = null;
        configRepository = null;
        scanRepository = null;
        updateRepository = null;
        connectInteractor = null;
        propertyInteractor = null;
        scanInteractor = null;
        updateInteractor = null;
        bluetoothManager = null;
        btScannerAccessImp = null;
        dataToCloudRepository = null;
        dataToCloudInteractor = null;
        stateManager = null;
    }

    /**
     * The only scoped binding, so a singleton component caches this result itself; because the
     * field is final, every call returns the same context anyway.
     */
    @Provides
    @Singleton
    Context providesContext() {
        return context;
    }

    @Provides
    ConfigApiAccessImp configApiAccess() {
        // The component is read from the owner each time an instance is created, not stored here,
        // so an instance built after reset() is injected from whatever component the owner holds
        // at that moment.
        if (configApiAccessImp == null) {
            configApiAccessImp = CreateAndInjectHelper.createAndInject(ConfigApiAccessImp.class, componentOwner.getAppComponent());
        }
        return configApiAccessImp;
    }

    @Provides
    CMBTAccess cmbtAccess() {
        if (cmbtAccess == null) {
            cmbtAccess = CreateAndInjectHelper.createAndInject(CMBTAccessImp.class, componentOwner.getAppComponent());
        }
        return cmbtAccess;
    }

    @Provides
    DfuUpdaterAccessImp dfuUpdater() {
        if (dfuUpdater == null) {
            dfuUpdater = CreateAndInjectHelper.createAndInject(DfuUpdaterAccessImp.class, componentOwner.getAppComponent());
        }
        return dfuUpdater;
    }

    @Provides
    StateManager stateManager(CMBTLogger cmLogger) {
        if (stateManager == null) {
            stateManager = new StateManager(cmLogger);
        }
        return stateManager;
    }

    @Provides
    UpdateFileAccessImp downloader() {
        if (downloader == null) {
            // Built with a no-argument constructor rather than CreateAndInjectHelper, so the
            // component injects no members into it; Dagger does not member-inject objects returned
            // from a provider method.
            downloader = new UpdateFileAccessImp();
        }
        return downloader;
    }

    @Provides
    RegistryCache registryCache() {
        if (registryCache == null) {
            registryCache = new RegistryCache();
        }
        return registryCache;
    }

    @Provides
    CMBTLogger cmLogger() {
        if (cmLogger == null) {
            cmLogger = new CMBTLoggerImp();
        }
        return cmLogger;
    }

    @Provides
    DataStoreAccessImp dataStore(Context context) {
        if (dataStore == null) {
            dataStore = new DataStoreAccessImp(context);
        }
        return dataStore;
    }

    @Provides
    ConnectRepository connectRepository() {
        if (connectRepository == null) {
            connectRepository = CreateAndInjectHelper.createAndInject(ConnectRepositoryImp.class, componentOwner.getAppComponent());
        }
        // Runs on every request, cached or not, so the log shows whether consecutive injections
        // received the same instance.
        Log.d("CMBT Injecting", "connectRepository: " + connectRepository);
        return connectRepository;
    }

    @Provides
    PropertyRepository propertyRepository() {
        if (propertyRepository == null) {
            propertyRepository = CreateAndInjectHelper.createAndInject(PropertyRepositoryImp.class, componentOwner.getAppComponent());
        }
        return propertyRepository;
    }

    @Provides
    ConfigRepository configRepository() {
        if (configRepository == null) {
            configRepository = CreateAndInjectHelper.createAndInject(ConfigRepositoryImp.class, componentOwner.getAppComponent());
        }
        return configRepository;
    }

    @Provides
    ScanRepository scanRepository() {
        if (scanRepository == null) {
            // Here the helper is given the bound type itself rather than a separate implementation
            // class; UpdateRepository and the interactors below are created the same way.
            scanRepository = CreateAndInjectHelper.createAndInject(ScanRepository.class, componentOwner.getAppComponent());
        }
        return scanRepository;
    }

    @Provides
    UpdateRepository updateRepository() {
        if (updateRepository == null) {
            updateRepository = CreateAndInjectHelper.createAndInject(UpdateRepository.class, componentOwner.getAppComponent());
        }
        return updateRepository;
    }

    @Provides
    ConnectInteractor connectInteractor() {
        if (connectInteractor == null) {
            connectInteractor = CreateAndInjectHelper.createAndInject(ConnectInteractor.class, componentOwner.getAppComponent());
        }
        // Logged on every request like the repository above, so the log shows when a reset() has
        // led to a new interactor instance.
        Log.d("CMBT Injecting", "connectInteractor: " + connectInteractor);
        return connectInteractor;
    }

    @Provides
    PropertyInteractor propertyInteractor() {
        if (propertyInteractor == null) {
            propertyInteractor = CreateAndInjectHelper.createAndInject(PropertyInteractor.class, componentOwner.getAppComponent());
        }
        return propertyInteractor;
    }

    @Provides
    ScanInteractor scanInteractor() {
        if (scanInteractor == null) {
            scanInteractor = CreateAndInjectHelper.createAndInject(ScanInteractor.class, componentOwner.getAppComponent());
        }
        return scanInteractor;
    }

    @Provides
    UpdateInteractor updateInteractor() {
        if (updateInteractor == null) {
            updateInteractor = CreateAndInjectHelper.createAndInject(UpdateInteractor.class, componentOwner.getAppComponent());
        }
        return updateInteractor;
    }

    @Provides
    BluetoothManager bluetoothManager() {
        if (bluetoothManager == null) {
            // getSystemService can return null. In that case nothing is kept and the lookup
            // repeats on the next request.
            bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        }
        // A null result here is returned from a provider without @Nullable, so Dagger fails that
        // injection with a NullPointerException instead of passing null to BTScannerAccessImp or
        // other consumers.
        return bluetoothManager;
    }

    @Provides
    BTScannerAccess btScannerAccessImp(BluetoothManager bluetoothManager, ModuleCache moduleCache, CMBTLogger logger) {
        if (btScannerAccessImp == null) {
            btScannerAccessImp = new BTScannerAccessImp(bluetoothManager, moduleCache, logger);
        }
        return btScannerAccessImp;
    }

    @Provides
    DataToCloudRepository dataToCloudRepository() {
        if (dataToCloudRepository == null) {
            dataToCloudRepository = CreateAndInjectHelper.createAndInject(DataToCloudRepositoryImp.class, componentOwner.getAppComponent());
        }
        return dataToCloudRepository;
    }

    @Provides
    DataToCloudInteractor dataToCloudInteractor() {
        if (dataToCloudInteractor == null) {
            dataToCloudInteractor = CreateAndInjectHelper.createAndInject(DataToCloudInteractor.class, componentOwner.getAppComponent());
        }
        return dataToCloudInteractor;
    }

    @Provides
    ModuleCache provideModuleCache(DataStoreAccessImp dataStore) {
        // Not kept: each request builds a new ModuleCache, including the requests Dagger makes to
        // fill btScannerAccessImp's and connectHelper's arguments. All of them wrap the one
        // DataStoreAccessImp kept by dataStore() until reset().
        return new ModuleCache(dataStore);
    }

    @Provides
    ConnectHelper connectHelper(CMBTLogger logger
            , ConnectInteractor connectInteractor
            , StateManager stateManager
            , UpdateInteractor updateInteractor
            , BTScannerAccess btScannerAccess
            , DataToCloudInteractor dataToCloudInteractor
            , ConfigRepository configRepository
            , ModuleCache moduleCache) {
        // The moduleCache passed here is a different object from the one inside btScannerAccess,
        // because resolving btScannerAccess triggers its own ModuleCache request, and the kept
        // scanner holds the one from its first creation.
        return new ConnectHelper(logger, connectInteractor, stateManager, updateInteractor, btScannerAccess, dataToCloudInteractor, configRepository, moduleCache);
    }
}
