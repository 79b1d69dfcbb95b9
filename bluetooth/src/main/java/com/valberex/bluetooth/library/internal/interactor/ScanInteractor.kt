/*
 * Passes scanning and discovery-listener calls straight to the injected ScanRepository and keeps
 * no state of its own. inject must run first, because every method but dispose dereferences the
 * repository with !!; dispose before injection does nothing.
 */
package com.valberex.bluetooth.library.internal.interactor

import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.repository.ScanRepository
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import javax.inject.Inject

class ScanInteractor : BaseInteractor(), Injectable<AppComponent> {
    @Inject @JvmField var scanRepository: ScanRepository? = null

    override fun inject(component: AppComponent) = component.inject(this)

    /**
     * Declares the no-hardware and no-permission errors so that Java callers must handle what the
     * repository call may throw.
     */
    @Throws(CMBTService.CMBTErrorNoBluetoothHardware::class, CMBTService.CMBTErrorNoBTPermission::class)
    fun startLeScan() {
        scanRepository!!.startLeScan()
    }

    fun stopLeScan() {
        scanRepository!!.stopLeScan()
    }

    fun setDiscoveryListener(listener: CMBTDiscoveryListener) {
        scanRepository!!.setDiscoveryListener(listener)
    }

    fun removeDiscoveryListener() {
        scanRepository!!.removeDiscoveryListener()
    }

    override fun dispose() {
        scanRepository?.dispose()
    }
}
