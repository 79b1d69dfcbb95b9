package com.valberex.bluetooth.library.internal.system

import android.os.Looper
import android.util.Log
import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.internal.types.ScanRecord
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import java.net.NetworkInterface
import java.net.SocketException
import java.util.concurrent.TimeUnit

object Util {
    private const val TAG = "CMBT"

    /**
     * Company id under which a module advertises its manufacturer specific data. The data starts
     * with the module's chip id, CHIP_ID_LENGTH bytes, which is the module's serial.
     */
    const val VALBEREX_COMPANY_ID = 0x0b57
    const val CHIP_ID_LENGTH = 6

    /**
     * Errors with a TimeoutException when the first item does not arrive in time; later items
     * are not timed.
     */
    fun <T> timeoutOnce(timeout: Long, unit: TimeUnit): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.timeout(Observable.timer(timeout, unit), Function<T, Observable<Long>> { Observable.never() })
        }

    fun readable(accessType: CMBTProperty.CMAccessType): Boolean =
        accessType != CMBTProperty.CMAccessType.CMAccessTypeWriteOnly

    /**
     * Only logs: work that blocks should not run on the main thread.
     */
    fun checkRunningOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w(TAG, "running on the main thread: " + Thread.currentThread().name)
        }
    }

    /**
     * True when a network interface other than loopback is up. It does not prove that a server
     * can be reached.
     */
    fun haveInternet(): Boolean =
        try {
            NetworkInterface.getNetworkInterfaces()?.toList()?.any { it.isUp && !it.isLoopback } ?: false
        } catch (e: SocketException) {
            false
        }

    /**
     * Seconds since the epoch.
     */
    fun getNow(): Long = System.currentTimeMillis() / 1000

    /**
     * A record that could not be parsed can't be ruled out; the scanner gives such a module a
     * stand-in chip id.
     */
    fun isSupportedDevice(record: ScanRecord?, address: String): Boolean {
        if (record == null) {
            Log.d(TAG, "$address: scan record not readable")
            return true
        }
        return getValberexManufacturerSpecificDataFromScanRecord(record, address) != null
    }

    fun getValberexManufacturerSpecificDataFromScanRecord(record: ScanRecord, address: String): ByteArray? =
        record.getManufacturerSpecificData(VALBEREX_COMPANY_ID)

    /**
     * Null when the data is missing or too short to hold a chip id.
     */
    fun getChipIdFromBytes(bytes: ByteArray?): String? {
        if (bytes == null || bytes.size < CHIP_ID_LENGTH) return null
        return BitWiseUtil.bytesToHex(bytes.copyOfRange(0, CHIP_ID_LENGTH))
    }
}
