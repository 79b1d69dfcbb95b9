/*
 * Drives the flow of adding a bike over Bluetooth through MainActivity's connect screens.
 * Simulated modules advertise to the shadow Bluetooth adapter, and the backend and local database
 * are checked for what was saved. Most tests reach the connect screen through connectScreen. From
 * there they tap the Bluetooth icon, long-press it to open a bottom-sheet list of found modules,
 * or press the connect button. Each then follows the destinations the nav controller reaches. Scan
 * time-outs are tested by moving the main looper's clock forward instead of waiting in real time.
 */
package be.brivonor.app.ui.connection

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.App
import be.brivonor.app.BikeTest
import be.brivonor.app.R
import be.brivonor.app.ui.components.LoadingButton
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.bikemodule.SimulatedModule
import be.brivonor.bikemodule.StandIns
import be.brivonor.bikemodule.advertiseTo
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ConnectToBrivonorTest : BikeTest() {

    /** A signed-in user with Bluetooth ready on the connect screen, reached from the empty dashboard's "Get started". */
    private fun connectScreen(): MainActivity {
        // The account is new and owns no bike, which is why the empty dashboard with its Get
        // started button appears.
        signIn(newAccount("Ann"))
        bluetoothReady()
        val activity = startMain()
        waitUntil { activity.destination() == R.id.emptyDashboardFragment }
        activity.click(R.id.btnGetStarted)
        waitUntil { activity.destination() == R.id.connectToBrivonorFragment3 }
        return activity
    }

    /** A LoadingButton takes its clicks on the button inside it. */
    private fun MainActivity.press(id: Int) = check(findViewById<View>(id).findViewById<View>(R.id.btnLoading).performClick())

    /**
     * Walks from the nav host to the current screen's child fragments to find the bottom sheet by
     * its tag. The result is null until the sheet is shown.
     */
    private fun MainActivity.deviceList() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        .fragments.first().childFragmentManager.findFragmentByTag("ConnectToBrivonorModalBottomSheet")
        ?.let { (it as ConnectToBrivonorModalBottomSheet).dialog?.findViewById<RecyclerView>(R.id.rvBluetoothDevices) }

    /**
     * Advancing the looper clock by 30 s lets the scan's time-out fire at once, after which the
     * app moves to the error screen.
     */
    private fun MainActivity.timeOutScan() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil { destination() == R.id.errorConnectingToBrivonorFragment2 }
    }

    @Test
    fun getStartedFindsTheBikeAndRegistersItUnderTheChosenName() {
        val activity = connectScreen()
        activity.click(R.id.ivBluetooth)
        advertiseUntil { activity.destination() == R.id.connectedToBrivonorFragment3 }
        assertTrue(module.isConnected)
        val name = activity.findViewById<EditText>(R.id.etBrivonorName)
        assertEquals("Ann's Brivonor", name.text.toString())

        // An empty name must block registration: an error shows under the field and the backend
        // gets no bike with this serial.
        name.setText("")
        activity.press(R.id.btnConnectedToBrivonor)
        // Runs the main looper once so the click's effects are visible before the assertions.
        waitUntil { true }
        assertEquals("This field is required", activity.findViewById<TextInputLayout>(R.id.tilBrivonorName).error)
        assertTrue(backend.scooters.values.none { it.serialNumber == module.serial })

        name.setText("Blue bike")
        activity.press(R.id.btnConnectedToBrivonor)
        waitUntil { activity.destination() == R.id.dashboardFragment }
        val saved = backend.scooters.values.single { it.serialNumber == module.serial }
        assertEquals(listOf(module.name, "Blue bike", module.address), listOf(saved.moduleName, saved.name, saved.macAddress))
        assertEquals("Blue bike", runBlocking { App.database.brivonorDao().findBySerial(module.serial) }?.name)
        assertTrue(activity.mDataBinding.viewKonfetti.isActive())
        waitUntil { activity.text(R.id.tvSelectedBrivonorName) == "Blue bike" && activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" }
        assertEquals("${module.value("state_of_charge")}%", activity.text(R.id.tvBatteryLevel)) // live, not the 0 it was registered with
        waitUntil { saved.battery == 80 } // the connected bike's battery, sent once it is registered
    }

    @Test
    fun noBikeBeforeTheTimeOutLeadsToTheErrorScreenWhichTriesAgainOrGoesBack() {
        val activity = connectScreen()
        activity.press(R.id.btnConnectToBrivonor)
        activity.timeOutScan()
        assertEquals("No Brivonor found", activity.text(R.id.tvErrorTitle))
        assertEquals(activity.getString(R.string.message_no_devices_found), activity.text(R.id.tvErrorMessage))

        // The error screen has two ways out. Try again returns to the connect screen, where a
        // second scan times out the same way. Close returns to the empty dashboard.
        activity.click(R.id.btnTryAgain)
        waitUntil { activity.destination() == R.id.connectToBrivonorFragment3 }
        activity.press(R.id.btnConnectToBrivonor)
        activity.timeOutScan()
        activity.click(R.id.ivClose)
        waitUntil { activity.destination() == R.id.emptyDashboardFragment }
    }

    @Test
    fun aScanStartedAgainGetsItsOwnTimeOut() {
        val activity = connectScreen()
        activity.findViewById<View>(R.id.ivBluetooth).performLongClick()
        waitUntil(20_000) { module.advertiseTo(bluetooth); activity.deviceList() != null }
        activity.deviceList()!!.rootView.findViewById<View>(R.id.ivCloseDialog).performClick()
        // This 20 s runs from the first scan, started by the long press, so its 30 s time-out is
        // about 10 s away when the second scan starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        activity.press(R.id.btnConnectToBrivonor)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15)) // the first scan's 30 s are over
        waitUntil { true }
        // By now about 35 s have passed since the first scan, so its time-out would already have
        // shown the error screen. Staying here means only the second scan's own 30 s counts, and
        // it is at 15.
        assertEquals(R.id.connectToBrivonorFragment3, activity.destination())
        activity.timeOutScan()
    }

    @Test
    fun closingRightAfterStartingTheScanLeavesNoScanRunning() {
        val activity = connectScreen()
        activity.press(R.id.btnConnectToBrivonor)
        // Closing follows the press directly, before the SDK's delayed scan start.
        activity.click(R.id.ivClose)
        val end = System.currentTimeMillis() + 3000 // the SDK starts a scan 2 s after it is asked to
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(R.id.emptyDashboardFragment, activity.destination())
        // Checked after the delayed start time has passed: no LE scan callback may remain
        // registered with the adapter.
        assertTrue(shadowOf(bluetooth).leScanCallbacks.isEmpty())
    }

    @Test
    fun aModuleThatCanNotBeReachedLeadsToTheErrorScreenWithTheSdksMessage() {
        val stranger = SimulatedModule("0badc0ffee01", "Brivonor X", "C0:FF:EE:00:00:99") // not the module in range
        val activity = connectScreen()
        activity.findViewById<View>(R.id.ivBluetooth).performLongClick()
        // Only the stranger advertises at first, so the list opens with a single row.
        waitUntil(20_000) { stranger.advertiseTo(bluetooth); activity.deviceList() != null }
        // A bike found later joins the open list, and the scan goes on.
        val list = activity.deviceList()
        val other = SimulatedModule("0badc0ffee02", "Brivonor Y", "C0:FF:EE:00:00:98")
        waitUntil { other.advertiseTo(bluetooth); activity.deviceList()?.adapter?.itemCount == 2 }
        assertSame(list, activity.deviceList())
        assertTrue(activity.findViewById<LoadingButton>(R.id.btnConnectToBrivonor).isLoading())
        // The app tries a module other than the one handed to the SDK, so the connection fails and
        // the SDK's message naming that address reaches the error screen.
        activity.deviceList()!!.clickRow("Brivonor X")
        waitUntil(20_000) { activity.destination() == R.id.errorConnectingToBrivonorFragment2 }
        assertEquals("Connection failed", activity.text(R.id.tvErrorTitle))
        assertTrue(activity.text(R.id.tvErrorMessage)!!, activity.text(R.id.tvErrorMessage)!!.contains("no module at C0:FF:EE:00:00:99"))
    }

    @Test
    fun fromMyBrivonorTheListLeavesRegisteredBikesOutAndThePickedOneIsAdded() {
        val fresh = SimulatedModule("f7e5c0ffee02", "Brivonor S3", "C0:FF:EE:00:00:03")
        val owner = newAccount("Ann")
        // The owner already has a bike with the in-range module's serial, so the main screen
        // connects to it before the add flow starts.
        newBike(owner, name = "Blue bike")
        signIn(owner)
        bluetoothReady()
        val activity = startMain()
        advertiseUntil { activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" }
        activity.click(R.id.myBrivonorFragment)
        waitUntil { activity.destination() == R.id.myBrivonorFragment }
        // Adding a bike is reached through a row of the My Brivonor list, found by its title text.
        activity.findViewById<RecyclerView>(R.id.rvTaitos).clickRow(activity.getString(R.string.my_brivonor_add_brivonor_title))
        waitUntil { activity.destination() == R.id.connectToBrivonorFragment3 }

        activity.findViewById<View>(R.id.ivBluetooth).performLongClick()
        // Both the registered module and the fresh one advertise, so the list is given a module to
        // leave out.
        waitUntil(20_000) { module.advertiseTo(bluetooth); fresh.advertiseTo(bluetooth); activity.deviceList() != null }
        assertEquals(1, activity.deviceList()!!.adapter!!.itemCount) // the registered module is left out
        // Hands the fresh module to the SDK in place of the first, so connecting to its row can
        // succeed.
        StandIns.install(fresh)
        // The rows show each module's serial, which is why the row is found by it.
        activity.deviceList()!!.clickRow(fresh.serial)
        waitUntil(20_000) { activity.destination() == R.id.connectedToBrivonorFragment3 }
        activity.press(R.id.btnConnectedToBrivonor)
        waitUntil { activity.destination() == R.id.myBrivonorFragment }
        // The name field was left unchanged, so the suggested "Ann's Brivonor" is the name saved.
        // The flow returns to My Brivonor, where it started, not to the dashboard.
        assertEquals("Ann's Brivonor", backend.scooters.values.single { it.serialNumber == fresh.serial }.name)
    }
}
