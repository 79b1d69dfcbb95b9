package com.valberex.bluetooth.library.internal.dataAccess

import java.io.IOException

/**
 * The radio link to the bike's bluetooth module, below CMBTAccessImp. It is handed in from
 * outside through CMBTAccessImp.deviceLink. Registers are lower-case hex ids and values are
 * little-endian bytes. Calls may come from any thread, one at a time.
 */
interface CMBTDeviceLink {
    /**
     * Starts connecting to the module at address. The outcome arrives at
     * events.onConnectionChanged; an address the link can't reach throws.
     */
    @Throws(IOException::class)
    fun connect(address: String, events: Events)

    /**
     * Ends the connection; events.onConnectionChanged(false) follows.
     */
    fun disconnect()

    @Throws(IOException::class)
    fun read(register: String): ByteArray

    /**
     * Returns the value the module holds after the write. A changed value is also pushed to
     * events.onNotification.
     */
    @Throws(IOException::class)
    fun write(register: String, value: ByteArray): ByteArray

    interface Events {
        fun onConnectionChanged(connected: Boolean)

        fun onNotification(register: String, value: ByteArray)
    }
}
