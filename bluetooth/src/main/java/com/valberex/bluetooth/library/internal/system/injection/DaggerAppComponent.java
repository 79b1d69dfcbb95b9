/*
 * Implements AppComponent by assigning each target's fields directly from AppModule's provider
 * methods. Composite dependencies come from private getters that chain module calls. ConnectHelper
 * is the only one that goes through a Provider, built once in initialize from method references.
 * Builder makes sure a module is supplied before a component exists, and after that the component
 * holds only the module and that provider.
 */
package com.valberex.bluetooth.library.internal.system.injection;

import com.valberex.bluetooth.library.internal.dataAccess.BTScannerAccess;
import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.ConfigApiAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.DataStoreAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.DfuUpdaterAccessImp;
import com.valberex.bluetooth.library.internal.interactor.ConnectInteractor;
import com.valberex.bluetooth.library.internal.interactor.DataToCloudInteractor;
import com.valberex.bluetooth.library.internal.interactor.PropertyInteractor;
import com.valberex.bluetooth.library.internal.interactor.ScanInteractor;
import com.valberex.bluetooth.library.internal.interactor.UpdateInteractor;
import com.valberex.bluetooth.library.internal.presentation.CMBTScannerImp;
import com.valberex.bluetooth.library.internal.presentation.CMBTServiceImp;
import com.valberex.bluetooth.library.internal.presentation.ConnectHelper;
import com.valberex.bluetooth.library.internal.presentation.ModuleCache;
import com.valberex.bluetooth.library.internal.presentation.StateManager;
import com.valberex.bluetooth.library.internal.repository.ConfigRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.ConnectRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.DataToCloudRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.PropertyRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.ScanRepository;
import com.valberex.bluetooth.library.internal.repository.UpdateRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent written by hand in the form dagger-compiler gives a component: it lives in
 * AppModule's package so it can call the module's package-private providers, and ConnectHelper
 * comes from AppModule_ConnectHelperFactory. Every dependency is asked of the module each time;
 * the module keeps its own instances until reset().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The single source of every dependency; it is set once by the constructor from the Builder.
   */
  private final AppModule appModule;

  /**
   * Set by initialize, which the constructor calls, so it is non-null before any inject method can
   * run.
   */
  private Provider<ConnectHelper> connectHelperProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    // Must come after appModule is assigned: a reference such as appModule::cmLogger evaluates its
    // receiver as soon as it is created.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes the module's logger into stateManager. Three inject methods and the ConnectHelper
   * provider use this getter.
   */
  private StateManager getStateManager() {
    return appModule.stateManager(appModule.cmLogger());
  }

  /**
   * Builds the data store from the module's context. ModuleCache, ConfigRepositoryImp and
   * PropertyRepositoryImp all reach the data store through this getter.
   */
  private DataStoreAccessImp getDataStoreAccessImp() {
    return appModule.dataStore(appModule.providesContext());
  }

  /**
   * Goes through getDataStoreAccessImp, so every request for a cache also asks the module for a
   * data store.
   */
  private ModuleCache getModuleCache() {
    return appModule.provideModuleCache(getDataStoreAccessImp());
  }

  /**
   * Takes the bluetooth manager and logger from the module and the cache from getModuleCache,
   * which in turn goes through the data store. ScanRepository and the ConnectHelper provider both
   * get their scanner here.
   */
  private BTScannerAccess getBTScannerAccess() {
    return appModule.btScannerAccessImp(appModule.bluetoothManager(), getModuleCache(), appModule.cmLogger());
  }

  /**
   * Gives the factory Providers rather than instances. Each method reference runs only when the
   * factory calls get() on it, and the this:: references reach the private getters above. The
   * arguments must stay in the order the factory's create expects.
   */
  private void initialize() {
    this.connectHelperProvider =
        AppModule_ConnectHelperFactory.create(
            appModule,
            appModule::cmLogger,
            appModule::connectInteractor,
            this::getStateManager,
            appModule::updateInteractor,
            this::getBTScannerAccess,
            appModule::dataToCloudInteractor,
            appModule::configRepository,
            this::getModuleCache);
  }

  /**
   * Sets eight fields. The connect helper comes from the provider, and the others come straight
   * from the module or from the getters.
   */
  @Override
  public void inject(CMBTServiceImp service) {
    service.context = appModule.providesContext();
    service.stateManager = getStateManager();
    service.connectHelper = connectHelperProvider.get();
    service.propertyInteractor = appModule.propertyInteractor();
    service.connectInteractor = appModule.connectInteractor();
    service.updateInteractor = appModule.updateInteractor();
    service.dataToCloudInteractor = appModule.dataToCloudInteractor();
    service.logger = appModule.cmLogger();
  }

  @Override
  public void inject(CMBTScannerImp scanner) {
    scanner.scanInteractor = appModule.scanInteractor();
    scanner.logger = appModule.cmLogger();
  }

  @Override
  public void inject(ScanRepository scanRepository) {
    scanRepository.scannerAccess = getBTScannerAccess();
  }

  @Override
  public void inject(ConfigRepositoryImp configRepository) {
    configRepository.dataStoreAccessImp = getDataStoreAccessImp();
    configRepository.logger = appModule.cmLogger();
    configRepository.configApiAccessImp = appModule.configApiAccess();
    configRepository.stateManager = getStateManager();
  }

  /**
   * Takes the config, property and connect repositories from the module, so the interactor uses
   * whatever instances AppModule returns for them.
   */
  @Override
  public void inject(PropertyInteractor propertyInteractor) {
    propertyInteractor.logger = appModule.cmLogger();
    propertyInteractor.configRepository = appModule.configRepository();
    propertyInteractor.propertyRepository = appModule.propertyRepository();
    propertyInteractor.connectRepository = appModule.connectRepository();
    propertyInteractor.stateManager = getStateManager();
  }

  @Override
  public void inject(ConfigApiAccessImp configApiAccess) {
    configApiAccess.logger = appModule.cmLogger();
  }

  @Override
  public void inject(CMBTAccessImp cmbtAccess) {
    cmbtAccess.logger = appModule.cmLogger();
  }

  @Override
  public void inject(DfuUpdaterAccessImp dfuUpdaterAccess) {
  }

  /**
   * ConnectRepositoryImp and PropertyRepositoryImp both take access from cmbtAccess, so both reach
   * the device through whatever the module returns.
   */
  @Override
  public void inject(ConnectRepositoryImp connectRepository) {
    connectRepository.access = appModule.cmbtAccess();
    connectRepository.logger = appModule.cmLogger();
  }

  @Override
  public void inject(PropertyRepositoryImp propertyRepository) {
    propertyRepository.access = appModule.cmbtAccess();
    propertyRepository.dataStoreAccessImp = getDataStoreAccessImp();
    propertyRepository.logger = appModule.cmLogger();
  }

  @Override
  public void inject(UpdateRepository updateRepository) {
  }

  @Override
  public void inject(ConnectInteractor connectInteractor) {
    connectInteractor.connectRepository = appModule.connectRepository();
  }

  /**
   * Only the repository is set here; the scan interactor gets no logger.
   */
  @Override
  public void inject(ScanInteractor scanInteractor) {
    scanInteractor.scanRepository = appModule.scanRepository();
  }

  @Override
  public void inject(UpdateInteractor updateInteractor) {
  }

  @Override
  public void inject(DataToCloudRepositoryImp dataToCloudRepository) {
  }

  @Override
  public void inject(DataToCloudInteractor dataToCloudInteractor) {
  }

  /**
   * Holds the one required module; build refuses to create a component without it.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws on null, so a null module fails here, at the call,
      // rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Reached when appModule(...) was never called. The message names the module class by its
      // canonical name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(appModule);
    }
  }
}
