/*
 * Forwards scan start and stop and discovery listener changes to the injected BTScannerAccess;
 * inject must run before them, since each dereferences scannerAccess with !!, while dispose checks
 * for null first.
 */
package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.dataAccess.BTScannerAccess
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import javax.inject.Inject

class ScanRepository : Injectable<AppComponent> {
  @JvmField
  @Inject
  var scannerAccess: BTScannerAccess? = null

  override fun inject(component: AppComponent) {
    component.inject(this)
  }

  /**
   * Nothing here catches, so exceptions from scannerAccess.startLeScan reach the caller.
   */
  @Throws(CMBTService.CMBTErrorNoBluetoothHardware::class, CMBTService.CMBTErrorNoBTPermission::class)
  fun startLeScan() {
    scannerAccess!!.startLeScan("")
  }

  fun stopLeScan() {
    scannerAccess!!.stopLeScan()
  }

  fun removeDiscoveryListener() {
    scannerAccess!!.removeDiscoveryListener()
  }

  fun setDiscoveryListener(listener: CMBTDiscoveryListener?) {
    scannerAccess!!.setDiscoveryListener(listener)
  }

  fun dispose() {
    if (scannerAccess != null) scannerAccess!!.dispose()
  }
}
