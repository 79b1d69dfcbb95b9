/*
 * Builds a ConnectHelper for a Dagger object graph by taking one instance from each of eight
 * providers and passing them, with the AppModule, to AppModule.connectHelper. The factory holds
 * the module and the providers. get delegates to the static provideInstance, which resolves every
 * provider and hands the results to proxyConnectHelper. proxyConnectHelper calls the module method
 * and rejects a null result. Nothing is cached here, so each get call queries every provider again
 * and calls the module method anew.
 */
package com.valberex.bluetooth.library.internal.system.injection;

import com.valberex.bluetooth.library.internal.dataAccess.BTScannerAccess;
import com.valberex.bluetooth.library.internal.interactor.ConnectInteractor;
import com.valberex.bluetooth.library.internal.interactor.DataToCloudInteractor;
import com.valberex.bluetooth.library.internal.interactor.UpdateInteractor;
import com.valberex.bluetooth.library.internal.presentation.ConnectHelper;
import com.valberex.bluetooth.library.internal.presentation.ModuleCache;
import com.valberex.bluetooth.library.internal.presentation.StateManager;
import com.valberex.bluetooth.library.internal.system.CMBTLogger;
import com.valberex.bluetooth.library.internal.system.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so that whoever holds it can obtain a ConnectHelper without knowing
 * the eight dependencies it needs.
 */
public final class AppModule_ConnectHelperFactory implements Factory<ConnectHelper> {
  /**
   * The module whose connectHelper method performs the construction; that method is invoked on
   * this instance in proxyConnectHelper.
   */
  private final AppModule module;

  private final Provider<CMBTLogger> loggerProvider;

  private final Provider<ConnectInteractor> connectInteractorProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<UpdateInteractor> updateInteractorProvider;

  private final Provider<BTScannerAccess> btScannerAccessProvider;

  private final Provider<DataToCloudInteractor> dataToCloudInteractorProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ModuleCache> moduleCacheProvider;

  /**
   * Only stores references; no provider is resolved here, so dependencies are fetched at get time.
   * Nothing is checked for null at this point, so a null provider fails with NullPointerException
   * on the first get rather than here.
   */
  public AppModule_ConnectHelperFactory(
      AppModule module,
      Provider<CMBTLogger> loggerProvider,
      Provider<ConnectInteractor> connectInteractorProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<BTScannerAccess> btScannerAccessProvider,
      Provider<DataToCloudInteractor> dataToCloudInteractorProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ModuleCache> moduleCacheProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.connectInteractorProvider = connectInteractorProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.updateInteractorProvider = updateInteractorProvider;
    this.btScannerAccessProvider = btScannerAccessProvider;
    this.dataToCloudInteractorProvider = dataToCloudInteractorProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.moduleCacheProvider = moduleCacheProvider;
  }

  @Override
  public ConnectHelper get() {
    // Passes the stored fields to the static path, so get and provideInstance build a
    // ConnectHelper the same way.
    return provideInstance(
        module,
        loggerProvider,
        connectInteractorProvider,
        stateManagerProvider,
        updateInteractorProvider,
        btScannerAccessProvider,
        dataToCloudInteractorProvider,
        configRepositoryProvider,
        moduleCacheProvider);
  }

  /**
   * Java evaluates arguments left to right, so dependencies are resolved in parameter order,
   * logger first and moduleCache last. If any provider throws, the providers after it are not
   * queried and no ConnectHelper is built.
   */
  public static ConnectHelper provideInstance(
      AppModule module,
      Provider<CMBTLogger> loggerProvider,
      Provider<ConnectInteractor> connectInteractorProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<BTScannerAccess> btScannerAccessProvider,
      Provider<DataToCloudInteractor> dataToCloudInteractorProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ModuleCache> moduleCacheProvider) {
    return proxyConnectHelper(
        module,
        loggerProvider.get(),
        connectInteractorProvider.get(),
        stateManagerProvider.get(),
        updateInteractorProvider.get(),
        btScannerAccessProvider.get(),
        dataToCloudInteractorProvider.get(),
        configRepositoryProvider.get(),
        moduleCacheProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and providers in the same order.
   */
  public static AppModule_ConnectHelperFactory create(
      AppModule module,
      Provider<CMBTLogger> loggerProvider,
      Provider<ConnectInteractor> connectInteractorProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<UpdateInteractor> updateInteractorProvider,
      Provider<BTScannerAccess> btScannerAccessProvider,
      Provider<DataToCloudInteractor> dataToCloudInteractorProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ModuleCache> moduleCacheProvider) {
    return new AppModule_ConnectHelperFactory(
        module,
        loggerProvider,
        connectInteractorProvider,
        stateManagerProvider,
        updateInteractorProvider,
        btScannerAccessProvider,
        dataToCloudInteractorProvider,
        configRepositoryProvider,
        moduleCacheProvider);
  }

  /**
   * Lets callers that already hold concrete instances build a ConnectHelper through the module
   * without wrapping them in providers.
   */
  public static ConnectHelper proxyConnectHelper(
      AppModule instance,
      CMBTLogger logger,
      ConnectInteractor connectInteractor,
      StateManager stateManager,
      UpdateInteractor updateInteractor,
      BTScannerAccess btScannerAccess,
      DataToCloudInteractor dataToCloudInteractor,
      ConfigRepository configRepository,
      ModuleCache moduleCache) {
    // If connectHelper returns null, checkNotNull throws NullPointerException carrying this
    // message, so a null ConnectHelper is never handed to the caller.
    return Preconditions.checkNotNull(
        instance.connectHelper(
            logger,
            connectInteractor,
            stateManager,
            updateInteractor,
            btScannerAccess,
            dataToCloudInteractor,
            configRepository,
            moduleCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
