/*
 * Runs Bluetooth LE discovery for supported modules. startLeScan waits two seconds on the main
 * thread, then registers this object as the adapter's scan callback. onLeScan turns each new
 * device address into a CMBTModuleImp keyed by a chip id. Each module with a new serial goes into
 * moduleCache and is reported to the discovery listener. Both found lists are emptied at every
 * scan start, and stopLeScan cancels a pending start and unregisters the callback.
 */
package com.valberex.bluetooth.library.internal.dataAccess

import android.bluetooth.BluetoothAdapter.LeScanCallback
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.text.TextUtils
import android.util.Log

import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTService.CMBTErrorNoBTPermission
import com.valberex.bluetooth.library.CMBTService.CMBTErrorNoBluetoothHardware
import com.valberex.bluetooth.library.internal.presentation.ModuleCache
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Util
import com.valberex.bluetooth.library.internal.types.CMBTModuleImp
import com.valberex.bluetooth.library.internal.types.ScanRecord

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale
import java.util.concurrent.TimeUnit

class BTScannerAccessImp(
    private val bluetoothManager: BluetoothManager,
    private val moduleCache: ModuleCache,
    private val logger: CMBTLogger
) : LeScanCallback, BTScannerAccess {
    /**
     * Counter used as the chip id when a scan record cannot be parsed; the first two such devices
     * get "0" and "1". It is never reset between scans.
     */
    var standInChipId = 0
    /**
     * Set to true only by a successful delayed start.
     */
    var started = false
    private var listener: CMBTDiscoveryListener? = null
    private var logTag = "?"
    private val foundValberexModules = ArrayList<CMBTModuleImp>()
    /**
     * Every address seen in this scan, supported or not, so later advertisements from the same
     * device are skipped at once.
     */
    private val foundDevices = ArrayList<BluetoothDevice>()

    /**
     * Holds the pending two-second start. clear() in stopLeScan cancels it and keeps the container
     * usable. dispose() makes any later start be cancelled as soon as it is added.
     */
    val disposables = CompositeDisposable()

    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecordBytes: ByteArray) {
        // The device is recorded before the support check, so an unsupported device is parsed only
        // once per scan.
        if (!contains(foundDevices, device)) {
            foundDevices.add(device)
            val record = ScanRecord.parseFromBytes(scanRecordBytes)
            if (!Util.isSupportedDevice(record, device.address)) return
            var chipID: String? = null
            if (record != null) {
                val manufacturerSpecificData =
                    Util.getValberexManufacturerSpecificDataFromScanRecord(
                        record,
                        device.address
                    )
                // The chip id comes from the manufacturer data and is lowercased; when none can be
                // read, the device address is used instead.
                chipID = Util.getChipIdFromBytes(manufacturerSpecificData)?.lowercase(Locale.getDefault())
                if (chipID == null) {
                    chipID = device.address
                }
            }
            // Reached only when the scan record could not be parsed.
            if (chipID == null) {
                chipID = standInChipId.toString()
                logger.logLow("$logTag:     can't get chipId")
                standInChipId++
            }
            if (TextUtils.isEmpty(chipID)) return
            val module = CMBTModuleImp(
                device.name ?: "--",
                chipID,
                device.address,
                Util.getNow()
            )
            // Duplicate serials are also filtered inside addModuleToFoundModules.
            if (!foundValberexModules.contains(module)) {
                logger.logLow("$logTag:     module supported, adding")
                addModuleToFoundModules(module)
            }
        }
    }

    // Devices are matched by their address
    private fun contains(devices: ArrayList<BluetoothDevice>, bluetoothDevice: BluetoothDevice): Boolean {
        for (device in devices) {
            if (device.address == bluetoothDevice.address) {
                return true
            }
        }
        return false
    }

    @Synchronized
    @Throws(
        CMBTErrorNoBluetoothHardware::class,
        CMBTErrorNoBTPermission::class
    )
    override fun startLeScan(logTag: String) {
        // Any running scan, and any start still waiting, is stopped at once. The new one starts 2
        // seconds later on the main thread, and started is set only after it succeeds.
        stopLeScan()

        // A CMBTErrorNoBTPermission thrown by startScan is not caught here. Because it is thrown
        // inside the flatMap function, RxJava still passes it to the error callback below.
        disposables.add(Observable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                try {
                    startScan(logTag)
                    Observable.just(true)
                } catch (error: CMBTErrorNoBluetoothHardware) {
                    Observable.error(error)
                }
            }
            .subscribe(
                { started = true },
                { error ->
                    Log.e("CMBT", "$logTag: startLeScan : $error")
                    error.printStackTrace()
                    // Only CMBTError failures reach the listener; any other error is only logged.
                    if (listener != null && error is CMBTError) {
                        listener?.onError(error)
                    }
                }
            )
        )
    }

    @Synchronized
    @Throws(
        CMBTErrorNoBluetoothHardware::class,
        CMBTErrorNoBTPermission::class
    )
    private fun startScan(logTag: String) {
        this.logTag = logTag
        logger.logMid("$logTag: Starting Scan")
        // Clearing comes before the adapter starts, so devices from an earlier scan are found and
        // reported again, after the listener's onModulesCleared.
        clearFoundModules()
        val ba = bluetoothManager.adapter
        try {
            // The result is null only when the manager has no adapter, which is reported as
            // missing hardware. A SecurityException from a missing Bluetooth permission is turned
            // into CMBTErrorNoBTPermission.
            if (ba?.startLeScan(this) == null) {
                throw CMBTErrorNoBluetoothHardware()
            }
        } catch (exception: SecurityException) {
            throw CMBTErrorNoBTPermission()
        }
    }

    override fun removeDiscoveryListener() {
        listener = null
    }

    @Synchronized
    override fun stopLeScan() {
        // A start still waiting for its 2 seconds is cancelled too.
        disposables.clear()
        stopScan()
    }

    @Synchronized
    private fun stopScan() {
        logger.logMid("called stop scan")
        // Log lines written after a stop show "?" until the next start sets a tag.
        logTag = "?"
        bluetoothManager.adapter?.stopLeScan(this)
    }

    override fun setDiscoveryListener(listener: CMBTDiscoveryListener?) {
        this.listener = listener
    }

    override fun dispose() {
        disposables.dispose()
    }

    @Synchronized
    private fun addModuleToFoundModules(module: CMBTModuleImp) {
        // Modules are matched by serial, so two devices with the same chip id give a single module
        // and a single callback.
        for (m in foundValberexModules) {
            if (m.serial == module.serial) {
                logger.logLow("$logTag:     module already in foundValberexModules, filtering")
                return
            }
        }
        //Store module in cache
        moduleCache.addModule(module)

        foundValberexModules.add(module)
        if (listener != null) {
            logger.logLow("$logTag:     calling listener $listener")
            listener!!.onModuleDiscovered(module)
        } else logger.logLow("$logTag:     no listener to call")
    }

    private fun clearFoundModules() {
        logger.logMid("$logTag: Clearing modules")
        foundValberexModules.clear()
        foundDevices.clear()
        // Tells the listener to drop what it showed, so its list matches the emptied found lists.
        if (listener != null) listener!!.onModulesCleared()
    }
}
