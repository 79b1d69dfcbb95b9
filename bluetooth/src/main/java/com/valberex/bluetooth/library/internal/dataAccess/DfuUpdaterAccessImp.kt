package com.valberex.bluetooth.library.internal.dataAccess

import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent

/**
 * Firmware upload to the module. This build has no firmware updater, so it holds nothing.
 */
class DfuUpdaterAccessImp : Injectable<AppComponent> {
    override fun inject(component: AppComponent) = component.inject(this)
}
