package com.valberex.bluetooth.library.internal.dataAccess

import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTService

/**
 * Scans for advertising modules and reports each to the discovery listener.
 */
interface BTScannerAccess {
    @Throws(CMBTService.CMBTErrorNoBluetoothHardware::class, CMBTService.CMBTErrorNoBTPermission::class)
    fun startLeScan(logTag: String)

    fun stopLeScan()

    fun setDiscoveryListener(listener: CMBTDiscoveryListener?)

    fun removeDiscoveryListener()

    fun dispose()
}
