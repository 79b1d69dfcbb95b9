package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.internal.types.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ConnectRepository {
    /**
     * A non-null key is sent to the module right after connecting.
     */
    fun connect(address: String, privateKey: ByteArray?): Completable

    fun readDeviceInfo(serial: String): Single<DeviceInfo>

    fun observeConnected(): Observable<Boolean>

    fun disconnect(): Completable

    fun dispose()
}
