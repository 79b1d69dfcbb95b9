package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent

/**
 * Firmware update information. This build has no firmware updater, so it holds nothing.
 */
class UpdateRepository : Injectable<AppComponent> {
    override fun inject(component: AppComponent) = component.inject(this)
}
