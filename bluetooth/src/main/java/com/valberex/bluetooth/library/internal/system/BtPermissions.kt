package com.valberex.bluetooth.library.internal.system

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.valberex.bluetooth.library.CMBTService

/**
 * Throws before a scan when the phone has no bluetooth adapter, or when the app lacks the
 * permissions a scan needs: BLUETOOTH_SCAN and BLUETOOTH_CONNECT from Android 12, fine location
 * before.
 */
@Throws(CMBTService.CMBTErrorNoBluetoothHardware::class, CMBTService.CMBTErrorNoBTPermission::class)
fun diagnoseBtPermissions(logger: CMBTLogger, context: Context) {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    if (bluetoothManager?.adapter == null) {
        logger.errorHigh("diagnoseBtPermissions no bluetooth adapter", null)
        throw CMBTService.CMBTErrorNoBluetoothHardware()
    }
    val required = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    val missing = required.filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isNotEmpty()) {
        logger.errorHigh("diagnoseBtPermissions missing $missing", null)
        throw CMBTService.CMBTErrorNoBTPermission()
    }
    logger.logLow("diagnoseBtPermissions ok")
}
