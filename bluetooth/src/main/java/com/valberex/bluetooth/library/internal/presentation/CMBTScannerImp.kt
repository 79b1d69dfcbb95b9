/*
 * Acts as the scanner entry point: scanModules checks Bluetooth permissions through
 * diagnoseBtPermissions and then asks the injected ScanInteractor to start an LE scan, while
 * stopping and listener changes go to the same interactor. inject must run before any other call,
 * because every method except dispose dereferences the injected fields with !!.
 */
package com.valberex.bluetooth.library.internal.presentation

import android.content.Context
import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTScanner
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.interactor.ScanInteractor
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.diagnoseBtPermissions
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import javax.inject.Inject

class CMBTScannerImp(private val context: Context) : CMBTScanner, Injectable<AppComponent> {
  @JvmField
  @Inject
  var scanInteractor: ScanInteractor? = null
  @JvmField
  @Inject
  var logger: CMBTLogger? = null

  @Throws(CMBTService.CMBTErrorNoBluetoothHardware::class, CMBTService.CMBTErrorNoBTPermission::class)
  override fun scanModules() {
    // If this diagnosis throws, startLeScan is never reached and the exception goes to the caller.
    diagnoseBtPermissions(logger!!, context)
    scanInteractor!!.startLeScan()
  }

  override fun stopScanningModules() {
    scanInteractor!!.stopLeScan()
  }

  override fun inject(component: AppComponent) {
    component.inject(this)
  }

  override fun setDiscoveryListener(listener: CMBTDiscoveryListener) {
    // Report the off state but still register the listener
    if (!bluetoothEnabled()) listener.onError(CMBTService.CMBTErrorBluetoothOff())
    scanInteractor!!.setDiscoveryListener(listener)
  }

  override fun removeDiscoveryListener() {
    scanInteractor!!.removeDiscoveryListener()
  }

  fun dispose() {
    // The null check lets dispose run even if inject was never called.
    if (scanInteractor != null) scanInteractor!!.dispose()
  }
}
