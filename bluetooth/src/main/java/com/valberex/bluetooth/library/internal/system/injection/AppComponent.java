/*
 * Declares one inject overload for each class the component fills. Java picks the overload from
 * the argument's static type, so a caller must pass the concrete class and not an interface.
 * CreateAndInjectHelper casts an Injectable to Injectable<AppComponent> and calls its inject.
 * UpdateRepository, for instance, then forwards with component.inject(this), which lands on its
 * matching overload here.
 */
package com.valberex.bluetooth.library.internal.system.injection;

import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.ConfigApiAccessImp;
import com.valberex.bluetooth.library.internal.dataAccess.DfuUpdaterAccessImp;
import com.valberex.bluetooth.library.internal.interactor.ConnectInteractor;
import com.valberex.bluetooth.library.internal.interactor.DataToCloudInteractor;
import com.valberex.bluetooth.library.internal.interactor.PropertyInteractor;
import com.valberex.bluetooth.library.internal.interactor.ScanInteractor;
import com.valberex.bluetooth.library.internal.interactor.UpdateInteractor;
import com.valberex.bluetooth.library.internal.presentation.CMBTScannerImp;
import com.valberex.bluetooth.library.internal.presentation.CMBTServiceImp;
import com.valberex.bluetooth.library.internal.repository.ConfigRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.ConnectRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.DataToCloudRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.PropertyRepositoryImp;
import com.valberex.bluetooth.library.internal.repository.ScanRepository;
import com.valberex.bluetooth.library.internal.repository.UpdateRepository;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Fills the @Inject fields of every Injectable from AppModule. The implementation is
 * DaggerAppComponent, written by hand: no annotation processor runs in this build.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Fills the service's context, state manager, connect helper, four interactors and logger;
     * DaggerAppComponent shows where each comes from.
     */
    void inject(CMBTServiceImp service);

    void inject(CMBTScannerImp scanner);

    void inject(ScanRepository scanRepository);

    void inject(ConfigRepositoryImp configRepository);

    void inject(PropertyInteractor propertyInteractor);

    void inject(ConfigApiAccessImp configApiAccess);

    void inject(CMBTAccessImp cmbtAccess);

    /**
     * DaggerAppComponent leaves this argument unchanged, as it does for UpdateRepository,
     * UpdateInteractor and the two data-to-cloud classes.
     */
    void inject(DfuUpdaterAccessImp dfuUpdaterAccess);

    void inject(ConnectRepositoryImp connectRepository);

    void inject(PropertyRepositoryImp propertyRepository);

    /**
     * UpdateRepository has no injected fields, but its inject override calls
     * component.inject(this), and that call only compiles because this overload exists.
     */
    void inject(UpdateRepository updateRepository);

    void inject(ConnectInteractor connectInteractor);

    void inject(ScanInteractor scanInteractor);

    void inject(UpdateInteractor updateInteractor);

    void inject(DataToCloudRepositoryImp dataToCloudRepository);

    void inject(DataToCloudInteractor dataToCloudInteractor);
}
