package com.valberex.bluetooth.library.internal.interactor

import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent

/**
 * Upload of module data to the vendor's cloud. This build has no upload, so there is nothing to
 * dispose.
 */
class DataToCloudInteractor : BaseInteractor(), Injectable<AppComponent> {
    override fun inject(component: AppComponent) = component.inject(this)

    override fun dispose() {
    }
}
