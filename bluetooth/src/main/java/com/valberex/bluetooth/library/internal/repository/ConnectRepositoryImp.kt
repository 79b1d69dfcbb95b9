/*
 * connect opens the link through CMBTAccess and, when a key is given, writes it before the
 * Completable finishes, so work chained after connect runs only on an authenticated link.
 * readDeviceInfo nests its four register reads in flatMap, so each read starts only after the
 * previous one succeeds, and then decodes them with littleEndian and version. Any failure in that
 * chain is logged and replaced with CMBTErrorReadingFirmware. access and logger must be injected
 * before any call.
 */
package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccess
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The connection to one module and its device-info registers. The registers are read one after
 * the other: firmware type (2 bytes), vehicle type (1 byte), then the BLE and STM versions (3
 * bytes each, major.minor.patch).
 */
class ConnectRepositoryImp : ConnectRepository, Injectable<AppComponent> {
    @Inject @JvmField var access: CMBTAccess? = null
    @Inject @JvmField var logger: CMBTLogger? = null

    override fun inject(component: AppComponent) = component.inject(this)

    override fun connect(address: String, privateKey: ByteArray?): Completable {
        // A null key skips the write, and the connect Completable finishes right after the link
        // opens.
        val authenticate = if (privateKey == null) {
            Completable.complete()
        } else {
            // The bytes returned by the write are dropped, and any write error is replaced by
            // CMBTErrorNotAuthenticated.
            access!!.write(SECURITY_KEY_REGISTER, privateKey).ignoreElement()
                .onErrorResumeNext { Completable.error(CMBTService.CMBTErrorNotAuthenticated()) }
        }
        return access!!.connect(address).andThen(authenticate)
    }

    /**
     * An empty firmware-type read gives null rather than 0; vehicle type has no such case, so an
     * empty read of it gives 0.
     */
    override fun readDeviceInfo(serial: String): Single<DeviceInfo> =
        access!!.read(DeviceInfo.FIRMWARE_TYPE_REGISTER).flatMap { firmwareType ->
            access!!.read(DeviceInfo.VEHICLE_TYPE_REGISTER).flatMap { vehicleType ->
                access!!.read(DeviceInfo.BTLE_VERSION_REGISTER).flatMap { btleVersion ->
                    access!!.read(DeviceInfo.STM_VERSION_REGISTER).map { stmVersion ->
                        DeviceInfo(
                            serial,
                            if (firmwareType.isEmpty()) null else littleEndian(firmwareType, 2).toInt(),
                            littleEndian(vehicleType, 1).toInt(),
                            version(btleVersion),
                            version(stmVersion)
                        )
                    }
                }
            }
        }.onErrorResumeNext { error ->
            logger!!.errorHigh("readDeviceInfo failed", error)
            Single.error(CMBTService.CMBTErrorReadingFirmware())
        }

    override fun observeConnected(): Observable<Boolean> = access!!.observeConnected()

    override fun disconnect(): Completable = access!!.disconnect()

    override fun dispose() {
        access?.dispose()
    }

    /**
     * Example: bytes [0x34, 0x12] with length 2 give 0x1234 = 4660; bytes beyond length are
     * ignored, and missing bytes count as zero.
     */
    private fun littleEndian(bytes: ByteArray, length: Int): Long {
        var value = 0L
        for (i in 0 until minOf(length, bytes.size)) {
            // The 0xff mask stops sign extension: byte 0xF0 is -16 and would otherwise set every
            // upper bit of the Long.
            value = value or ((bytes[i].toLong() and 0xff) shl (8 * i))
        }
        return value
    }

    /**
     * Example: bytes [1, 2, 200] give "1.2.200"; the mask keeps 200 from printing as -56, and
     * fewer than three bytes give a shorter string.
     */
    private fun version(bytes: ByteArray): String = bytes.take(3).joinToString(".") { (it.toInt() and 0xff).toString() }

    companion object {
        /**
         * The register that connect writes a non-null private key to.
         */
        const val SECURITY_KEY_REGISTER = "ff00"
    }
}
