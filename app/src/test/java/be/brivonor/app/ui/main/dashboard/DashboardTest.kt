/*
 * Checks the dashboard's Bluetooth flow end to end. A simulated bike module advertises to the
 * shadowed adapter, the app finds it and connects, and the screen's texts, level dots and lock
 * layouts are compared with the module's values. connectedDashboard is the shared setup: it stores
 * the owner and bike id in fields the tests read later. It then waits until the screen matches the
 * module and the view model holds the battery stored after upload. Screen actions are checked
 * against module.value and the backend's scooter records.
 */
package be.brivonor.app.ui.main.dashboard

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.BikeTest
import be.brivonor.app.PERMISSIONS
import be.brivonor.app.R
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.bikemodule.SimulatedModule
import be.brivonor.bikemodule.StandIns
import be.brivonor.bikemodule.advertiseTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DashboardTest : BikeTest() {

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).isShown

    /** The battery of the module's bike in the dashboard's list of bikes, as stored after the server's answer. */
    private fun MainActivity.storedBattery() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        .fragments.first() as DashboardFragment).mViewModel.taitos.value?.find { it.brivonor.serial == module.serial }?.brivonor?.batteryPercentage

    /** The level dots lit under a dashboard button. */
    private fun MainActivity.litDots(id: Int): List<Int> {
        // The dots sit in the button's last child, and a dot counts as lit only at full alpha. The
        // result is the list of lit indexes. With lights at 1, only the second dot is lit, giving
        // [1]; with assist at 3, three dots are lit, so the size is 3.
        val button = findViewById<ViewGroup>(id)
        val dots = button.getChildAt(button.childCount - 1) as ViewGroup
        return (0 until dots.childCount).filter { dots.getChildAt(it).alpha == 1f }
    }

    /**
     * Kotlin gives the infix `and` higher precedence than `!=`, so this reads as (flags and
     * FLAG_KEEP_SCREEN_ON) != 0.
     */
    private fun MainActivity.keepsScreenOn() = window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    private fun MainActivity.snackbar() = text(com.google.android.material.R.id.snackbar_text)

    /**
     * Set by connectedDashboard; tests and setUp lambdas read it afterwards.
     */
    private lateinit var owner: Account
    /**
     * Stays empty until connectedDashboard creates the bike.
     */
    private var bikeId = ""

    /** A signed-in owner of the simulated module's bike ([setUp] adds to it), on the dashboard, connected to it. */
    private fun connectedDashboard(setUp: () -> Unit = {}): MainActivity {
        // The owner is kept in the field so a setUp lambda, such as the one adding a second bike,
        // can post with the owner's token.
        owner = newAccount()
        bikeId = newBike(owner, name = "Blue bike")
        setUp()
        signIn(owner)
        bluetoothReady()
        val activity = startMain()
        // Advertising continues until all four readings match the module's current values, so each
        // test starts with the screen in sync rather than merely connected.
        advertiseUntil {
            activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" &&
                activity.text(R.id.tvBatteryLevel) == "${module.value("state_of_charge")}%" &&
                activity.litDots(R.id.dcbLights) == listOf(module.value("lights").toInt()) &&
                activity.litDots(R.id.dcbAssistModes).size == module.value("assist_level").toInt()
        }
        waitUntil { activity.storedBattery() == module.value("state_of_charge").toInt() } // uploaded and stored again
        return activity
    }

    @Test
    fun aUserWithoutBikesSeesTheEmptyDashboard() {
        signIn(newAccount())
        val activity = startMain()
        waitUntil { activity.destination() == R.id.emptyDashboardFragment }
        assertTrue(activity.shown(R.id.btnGetStarted))
        assertEquals("Get started", activity.text(R.id.btnGetStarted))
    }

    @Test
    fun theDashboardConnectsToTheKnownBikeAndReconnectsOnRequest() {
        val owner = newAccount()
        newBike(owner, name = "Blue bike")
        // Set before start so the live 64 differs from the stored 80% that the screen shows while
        // it is still searching.
        module.setValue("state_of_charge", 64)
        signIn(owner)
        bluetoothReady()
        val activity = startMain()
        waitUntil { activity.destination() == R.id.dashboardFragment }

        // Found by the scan for known bikes: selected and its stored battery shown while it is searched for.
        waitUntil { module.advertiseTo(bluetooth) > 0 }
        waitUntil { activity.text(R.id.tvConnectedType) == "Searching for your Brivonor…" }
        assertEquals("Blue bike", activity.text(R.id.tvSelectedBrivonorName))
        assertEquals("80%", activity.text(R.id.tvBatteryLevel))
        advertiseUntil { activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" && activity.text(R.id.tvBatteryLevel) == "64%" }
        assertTrue(module.isConnected)
        waitUntil { activity.storedBattery() == 64 }
        assertTrue(activity.shown(R.id.llLockedLayout))

        // Lost once: the dashboard searches for the bike by itself and reconnects. Lost again: the
        // user reconnects by hand.
        module.simulateConnectionLoss()
        module.setValue("state_of_charge", 63)
        waitUntil { activity.text(R.id.tvConnectedType) == "Searching for your Brivonor…" }
        advertiseUntil { activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" }
        // The uploads, and the list reloads they cause, end while connected: a reload after the
        // loss would start the search for the first known bike.
        waitUntil { activity.storedBattery() == 63 && activity.mViewModel.loading.value == false }
        Thread.sleep(500) // the database reloads the list a moment after an upload is stored
        waitUntil { true }
        // The second loss comes only after the reloads have settled, so the dashboard stops in the
        // no-connection state instead of starting a new search.
        module.simulateConnectionLoss()
        waitUntil { activity.text(R.id.tvConnectedType) == "No Bluetooth connection" }
        assertTrue(activity.shown(R.id.tvReconnectManually))

        activity.click(R.id.tvReconnectManually)
        waitUntil { activity.text(R.id.tvConnectedType) == "Searching for your Brivonor…" }
        advertiseUntil { activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" }
        assertTrue(module.isConnected)
    }

    @Test
    fun refusedPermissionsShowTheSettingsDialogAndBluetoothOffAsksToSwitchItOn() {
        val owner = newAccount()
        newBike(owner, name = "Blue bike")
        signIn(owner)
        // Bluetooth starts off; the second half of the test relies on this to reach the enable
        // request.
        shadowOf(bluetooth).setEnabled(false)
        val activity = startMain()
        waitUntil { activity.destination() == R.id.dashboardFragment }

        // Without permissions the scan for known bikes can't start; picking the bike asks for them.
        pickInSheet(activity, "Blue bike")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(PERMISSIONS.toList(), request.requestedPermissions.toList())
        // Every requested permission is denied, in request order, which leads the app to show the
        // settings dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(PERMISSIONS.size) { PackageManager.PERMISSION_DENIED })
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Permission needed", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())

        // Allowed in the settings, with Bluetooth off: reconnecting asks to switch it on, then finds the bike.
        ShadowDialog.getLatestDialog().dismiss()
        // Granting through the application shadow stands for allowing the permissions in the
        // system settings after the dialog.
        shadowOf(application).grantPermissions(*PERMISSIONS)
        activity.click(R.id.tvReconnectManually)
        // The reconnect starts the system enable request for a result. The adapter is switched on
        // before the result arrives, so the scan that follows can run.
        val enable = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.action)
        shadowOf(bluetooth).setEnabled(true)
        shadowOf(activity).receiveResult(enable, Activity.RESULT_OK, null)
        advertiseUntil { activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" }
    }

    @Test
    fun pickingAnotherBikeInTheSheetConnectsToIt() {
        // A second module with its own serial, name and address. It is registered on the backend
        // inside setUp, so it is in the bike list before the dashboard loads.
        val other = SimulatedModule("5e1ec7ed0b1e", "Brivonor S2", "C0:FF:EE:00:00:02")
        val activity = connectedDashboard {
            api("POST", "api/scooter", owner.token, "serial_number" to other.serial, "module_name" to other.name,
                "name" to "Red bike", "mac_address" to other.address, "battery" to "30")
        }
        // The bike already connected: nothing changes.
        pickInSheet(activity, "Blue bike")
        assertEquals("Bluetooth: Connected", activity.text(R.id.tvConnectedType))
        assertTrue(module.isConnected)

        pickInSheet(activity, "Red bike")
        // The red bike's stored battery of 30, sent with its registration, is shown as soon as it
        // is picked, before any connection.
        assertEquals("30%", activity.text(R.id.tvBatteryLevel))
        StandIns.install(other) // the red bike is the one in range now
        advertiseUntil(other) { other.isConnected && activity.text(R.id.tvConnectedType) == "Bluetooth: Connected" }
        assertEquals("Red bike", activity.text(R.id.tvSelectedBrivonorName))
        // Connecting to the new pick drops the old connection.
        assertFalse(module.isConnected)
    }

    /**
     * Opens the bike-selection sheet, taps the row with the given name and waits for the sheet to
     * close, so callers see the state after the pick.
     */
    private fun pickInSheet(activity: MainActivity, name: String) {
        activity.click(R.id.llSelectedBrivonor)
        waitUntil { sheet(activity) != null }
        sheet(activity)!!.dialog!!.findViewById<RecyclerView>(R.id.rvBrivonorList).clickRow(name)
        waitUntil { sheet(activity) == null }
    }

    /**
     * The sheet is looked up by tag in the child fragment manager of the current screen inside the
     * nav host. This returns null while the sheet is not showing.
     */
    private fun sheet(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("SelectBrivonorModalBottomSheet") as SelectBrivonorModalBottomSheet?

    @Test
    fun theLockButtonLocksAndUnlocksTheBikeWhileItStandsStill() {
        val activity = connectedDashboard()
        // From the locked start, a press unlocks: lock_state becomes 0 and the screen is kept on
        // while the bike is unlocked.
        activity.click(R.id.rlLockButton)
        waitUntil { activity.shown(R.id.llUnlockedLayout) && activity.keepsScreenOn() }
        assertEquals(0L, module.value("lock_state"))

        // Riding: the button is disabled, so a press changes nothing.
        module.setValue("speed", 12)
        waitUntil { activity.text(R.id.tvSpeed) == "12" }
        assertFalse(activity.findViewById<View>(R.id.rlLockButton).isEnabled)

        module.setValue("speed", 0)
        // The button is enabled again only once the module reports speed 0.
        waitUntil { activity.findViewById<View>(R.id.rlLockButton).isEnabled }
        activity.click(R.id.rlLockButton)
        waitUntil { activity.shown(R.id.llLockedLayout) && !activity.keepsScreenOn() }
        assertEquals(1L, module.value("lock_state"))
    }

    @Test
    fun eachLightsPressCyclesOffOnAuto() {
        val activity = connectedDashboard()
        // The expected sequence means the module starts at 0 and the level wraps after 2. The lit
        // dot's index always equals the level.
        for (next in listOf(1, 2, 0)) {
            activity.click(R.id.dcbLights)
            waitUntil { activity.litDots(R.id.dcbLights) == listOf(next) }
            assertEquals(next.toLong(), module.value("lights"))
        }

        shadowOf(bluetooth).setEnabled(false)
        activity.click(R.id.dcbLights) // Bluetooth off: the SDK refuses, nothing changes
        waitUntil { activity.snackbar() == "Error: Bluetooth off." }
        assertEquals(listOf(0), activity.litDots(R.id.dcbLights))
        assertEquals(0L, module.value("lights"))
        // Bluetooth is switched back on so the check below covers only the out-of-reach case.
        shadowOf(bluetooth).setEnabled(true)

        module.simulateConnectionLoss()
        waitUntil { activity.text(R.id.tvConnectedType) == "Searching for your Brivonor…" }
        activity.click(R.id.dcbLights) // out of reach: nothing changes
        waitUntil { true }
        assertEquals(listOf(0), activity.litDots(R.id.dcbLights))
        assertEquals(0L, module.value("lights"))
    }

    @Test
    fun eachAssistPressStepsToTheNextLevel() {
        val activity = connectedDashboard()
        // The levels run 2, 3, 4 and back to 1, so the module starts at 1 and there is no level 0.
        // The count of lit dots equals the level.
        for (next in listOf(2, 3, 4, 1)) {
            activity.click(R.id.dcbAssistModes)
            waitUntil { activity.litDots(R.id.dcbAssistModes).size == next }
            assertEquals(next.toLong(), module.value("assist_level"))
        }
    }

    @Test
    fun liveValuesFollowTheModule() {
        val activity = connectedDashboard()
        activity.click(R.id.rlLockButton)
        waitUntil { activity.shown(R.id.llUnlockedLayout) }

        module.setValue("speed", 23)
        module.setValue("state_of_charge", 57)
        waitUntil { activity.text(R.id.tvSpeed) == "23" && activity.text(R.id.tvBatteryLevel) == "57%" }
        module.setValue("speed", 45) // beyond what the speedometer takes: ignored
        module.setValue("state_of_charge", 56)
        waitUntil { activity.text(R.id.tvBatteryLevel) == "56%" }
        assertEquals("23", activity.text(R.id.tvSpeed))

        module.setValue("speed", 0)
        module.setValue("lock_state", 1)
        waitUntil { activity.shown(R.id.llLockedLayout) }
        // Transport mode is reported with a snackbar rather than a layout change.
        module.setValue("transportation_mode", 1)
        waitUntil { activity.snackbar() == "Transport mode is on" }
    }

    @Test
    fun theConnectedBikesBatteryGoesToTheServer() {
        // Set before connecting so the first upload carries 64, which is already on the backend
        // when setup returns.
        module.setValue("state_of_charge", 64)
        val activity = connectedDashboard()
        assertEquals(64, backend.scooters.getValue(bikeId).battery)
        module.setValue("state_of_charge", 50)
        // A later change is uploaded again and also comes back into the stored list.
        waitUntil { backend.scooters.getValue(bikeId).battery == 50 && activity.storedBattery() == 50 }
        assertEquals("50%", activity.text(R.id.tvBatteryLevel))
    }
}
