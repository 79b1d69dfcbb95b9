package be.brivonor.app

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.bikemodule.SimulatedModule
import be.brivonor.bikemodule.advertiseTo
import org.robolectric.Shadows.shadowOf

/** Base of the tests that reach the bike: MainActivity, its screens and the module over Bluetooth. */
abstract class BikeTest : AppTest() {
    val bluetooth: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()

    /** Grants the permissions the app asks for and switches Bluetooth on. */
    fun bluetoothReady() {
        shadowOf(application).grantPermissions(*PERMISSIONS)
        shadowOf(bluetooth).setEnabled(true)
    }

    fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    fun MainActivity.click(id: Int) = check(findViewById<View>(id).performClick())

    /** Advertises [bike] to the app's running scans until [condition] holds. */
    fun advertiseUntil(bike: SimulatedModule = module, condition: () -> Boolean) =
        waitUntil(20_000) { bike.advertiseTo(bluetooth); condition() }

    /** Clicks the row of a list (in a bottom sheet) that shows [text]. */
    fun RecyclerView.clickRow(text: String) {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        val rows = (0 until childCount).map { getChildAt(it) }
        check(clickable(rows.first { row -> texts(row).contains(text) })!!.performClick())
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
