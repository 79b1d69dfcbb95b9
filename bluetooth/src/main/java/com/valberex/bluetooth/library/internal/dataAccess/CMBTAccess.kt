package com.valberex.bluetooth.library.internal.dataAccess

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The SDK's lowest access to one module: the connection and the module's registers. Registers are
 * hex ids, values little-endian bytes. Errors are CMBTError instances.
 */
interface CMBTAccess {
    fun connect(address: String): Completable

    /**
     * Replays the current state, then each change.
     */
    fun observeConnected(): Observable<Boolean>

    fun disconnect(): Completable

    fun read(register: String): Single<ByteArray>

    /**
     * Emits the value the module holds after the write.
     */
    fun write(register: String, bytes: ByteArray): Single<ByteArray>

    /**
     * Each value the module pushes for the register, from subscription on.
     */
    fun notifications(register: String): Observable<ByteArray>

    fun dispose()
}
