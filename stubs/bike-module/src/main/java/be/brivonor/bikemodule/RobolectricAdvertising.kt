// Stands in for the radio between the bike's bluetooth module and the phone while scanning: under
// Robolectric, hands the simulated module's advertisement to the LE scan callbacks registered on
// the shadowed BluetoothAdapter, as the phone's bluetooth stack would on receiving it.
package be.brivonor.bikemodule

import android.bluetooth.BluetoothAdapter
import org.robolectric.Shadows

/**
 * Returns how many scan callbacks received the advertisement; 0 when no scan is running.
 */
fun SimulatedModule.advertiseTo(adapter: BluetoothAdapter, rssi: Int = -60): Int {
    val device = adapter.getRemoteDevice(address.uppercase())
    Shadows.shadowOf(device).setName(name)
    val callbacks = Shadows.shadowOf(adapter).leScanCallbacks.toList()
    callbacks.forEach { it.onLeScan(device, rssi, advertisement()) }
    return callbacks.size
}
