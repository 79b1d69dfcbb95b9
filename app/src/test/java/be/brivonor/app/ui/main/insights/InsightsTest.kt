/*
 * Exercises the insights tab. Its pager has an "All" tab plus one tab per bike, and cards on the
 * visible page lead to bike details, adding a bike, the bike map and the Intercom help screens.
 * page() picks the single resumed pager fragment, and card() counts a view as present only when it
 * is shown. Bikes are shared with share(), which invites through the API and accepts as the guest.
 * Route and Intercom are checked through the intents the shadowed application records.
 */
package be.brivonor.app.ui.main.insights

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.AppTest
import io.intercom.android.sdk.Injector
import be.brivonor.app.R
import be.brivonor.app.extensions.startGoogleMaps
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.app.ui.main.insights.findmytaito.FindMyBrivonorFragment
import be.brivonor.backend.Location
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class InsightsTest : AppTest() {

    @After
    fun closeScreens() = closeMain()

    private fun openInsights(): MainActivity = startMain().also { it.openTab(R.id.insightsFragment) }

    /** The page of the pager the user sees. */
    private fun MainActivity.page(): View =
        currentFragment().childFragmentManager.fragments.first { it.isResumed }.requireView()

    /**
     * After selecting a tab, waits until exactly one page fragment is resumed and shown, so page()
     * then reads the newly selected page.
     */
    private fun MainActivity.selectTab(position: Int) {
        findViewById<TabLayout>(R.id.tlInsights).getTabAt(position)!!.select()
        waitUntil { currentFragment().childFragmentManager.fragments.count { it.isResumed } == 1 && page().isShown }
    }

    /**
     * Returns null for a card that is missing or not shown, so hidden cards compare the same as
     * absent ones.
     */
    private fun View.card(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    @Test
    fun theOverviewHasATabPerBikeAndTheUsersCardOpensTheSharedBike() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        val shared = newBike(ann, serial = uniqueSerial())
        newBike(ann, "Second", serial = uniqueSerial())
        share(shared, ann, bob)
        signIn(ann)

        val activity = openInsights()
        val tabs = activity.findViewById<TabLayout>(R.id.tlInsights)
        // Two bikes give three tabs: the overview first, then each bike by name.
        waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("All", "Ann's Brivonor", "Second"), (0 until 3).map { tabs.getTabAt(it)!!.text })
        // The overview never shows the users card; the shared bike's page does, for its owner.
        assertNull(activity.page().card(R.id.cvAccessLevel))
        activity.selectTab(1)
        waitUntil { activity.page().card(R.id.cvAccessLevel) != null }
        assertEquals("Ann and Bob", activity.page().findViewById<TextView>(R.id.tvAccessLevelUsers).text.toString())

        activity.page().findViewById<View>(R.id.cvAccessLevel).performClick()
        waitUntil { activity.destination() == R.id.myBrivonorDetailFragment }
        // The card passes the shared bike's id to the detail screen as the brivonorId argument.
        assertEquals(shared, activity.currentFragment().requireArguments().getString("brivonorId"))
    }

    @Test
    fun aSingleSharedBikeGetsItsOwnPageWithUsersForItsOwnerOnly() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        val bike = newBike(ann, serial = uniqueSerial())
        share(bike, ann, bob)

        signIn(ann)
        val owners = openInsights()
        waitUntil { owners.page().card(R.id.cvAccessLevel) != null }
        // With a single bike, the tab strip is gone and its page is shown directly.
        assertEquals(View.GONE, owners.findViewById<View>(R.id.tlInsights).visibility)
        // The owner's screen is closed before the guest signs in, so the next activity loads the
        // guest's view.
        closeMain()

        signIn(bob)
        val guests = openInsights()
        waitUntil { guests.page().card(R.id.cvFindMyBrivonor) != null }
        assertNull(guests.page().card(R.id.cvAccessLevel))
    }

    @Test
    fun theUsersCirclesCountTheUsersTheyLeaveOut() {
        val ann = newAccount()
        val bike = newBike(ann, serial = uniqueSerial())
        // Four guests plus the owner make five users.
        listOf("Bob", "Cid", "Dan", "Eve").forEach { share(bike, ann, newAccount(it)) }
        signIn(ann)
        val activity = openInsights()
        waitUntil { activity.page().card(R.id.cvAccessLevel) != null }
        // Two of the five show; the third circle carries the count of the other three.
        val circles = activity.page().findViewById<View>(R.id.oivAccessLevelUsers)
        waitUntil { circles.allTexts().isNotEmpty() }
        assertEquals(listOf("+3"), circles.allTexts())
    }

    @Test
    fun withNoBikeTheConnectCardLeadsToAddingOne() {
        signIn(newAccount())
        val activity = openInsights()
        waitUntil { activity.page().card(R.id.cvConnectYourBrivonor) != null }
        assertNull(activity.page().card(R.id.cvFindMyBrivonor))

        activity.page().findViewById<View>(R.id.btnConnectYourBrivonor).performClick()
        waitUntil { activity.destination() == R.id.connectToBrivonorFragment3 }
        // The add-bike screen is told which destination opened it through parent_destination.
        assertEquals(R.id.insightsFragment, activity.currentFragment().requireArguments().getInt("parent_destination"))
    }

    @Test
    fun findMyBikeHasAMarkerPerBikeWithAKnownLocationAndRoutesToIt() {
        val ann = newAccount()
        val located = newBike(ann, serial = uniqueSerial())
        newBike(ann, "Second", serial = uniqueSerial())
        // Only this bike gets a location; the second bike has none, so exactly one marker is
        // expected.
        backend.scooters.getValue(located).location = Location(located, 50.85, 4.35, 1_700_000_000, located)
        signIn(ann)

        val activity = openInsights()
        waitUntil { activity.page().card(R.id.cvFindMyBrivonor) != null }
        activity.page().findViewById<View>(R.id.cvFindMyBrivonor).performClick()
        waitUntil { activity.destination() == R.id.findMyBrivonorFragment }

        val screen = activity.currentFragment() as FindMyBrivonorFragment
        // The markers are drawn from this list, one for each bike with a location.
        val markers = screen.mViewModel.taitosWithLocation.filter { it.location != null }
        assertEquals(listOf("Ann's Brivonor" to (50.85 to 4.35)), markers.map { it.brivonor.name to (it.location!!.latitude to it.location!!.longitude) })
        // Without Play services the map fragment shows its own notice and never calls back, so no
        // marker can be tapped: the sheet stays hidden and Route has no marker to route to.
        val mapTexts = screen.childFragmentManager.fragments.single().requireView().allTexts()
        assertTrue(mapTexts.toString(), mapTexts.any { it.contains("Google Play services") })
        val sheet = screen.requireView().findViewById<View>(R.id.bottomSheet)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
        // The first row of the sheet's action list is Route.
        val route = sheet.findViewById<RecyclerView>(R.id.rvActions).getChildAt(0)
        assertEquals("Route", route.findViewById<TextView>(R.id.tvText).text.toString())
        route.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        // What Route hands to the maps app for the selected marker, with the maps app installed.
        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=50.85,4.35")).setPackage(MAPS)
        val maps = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = MAPS; name = "$MAPS.Navigation"; applicationInfo = ApplicationInfo().apply { packageName = MAPS } } }
        shadowOf(application.packageManager).addResolveInfoForIntent(navigation, maps)
        activity.startGoogleMaps(markers[0].location!!.latitude, markers[0].location!!.longitude)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("google.navigation:q=50.85,4.35", started.dataString)
        assertEquals(MAPS, started.`package`)
    }

    @Test
    fun theHelpCardsOpenIntercomForTheSignedInUser() {
        val ann = newAccount()
        signIn(ann)
        // Signing in identifies the user to Intercom before any screen opens.
        assertEquals(ann.id, Injector.get().userIdentity.userId)
        val activity = openInsights()
        waitUntil { activity.page().card(R.id.cvGetToKnowUs) != null }

        activity.page().findViewById<View>(R.id.cvGetToKnowUs).performClick()
        // Each click is awaited until an activity start is recorded, then taken off the queue so
        // the next wait sees only the following start.
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val helpCenter = shadowOf(application).nextStartedActivity
        activity.page().findViewById<View>(R.id.cvHelpdesk).performClick()
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        val messenger = shadowOf(application).nextStartedActivity
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", helpCenter.component?.className)
        assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", messenger.component?.className)
        // Both cards open the same Intercom activity; the scenario class in the bundle tells the
        // help center from the messenger.
        assertEquals(listOf("HelpCenterCollections", "HomeScreen"), listOf(helpCenter, messenger)
            .map { it.getBundleExtra("BUNDLE")!!.get("BUNDLE_SCENARIO")!!.javaClass.simpleName })

        // Another account signs in on this phone: Intercom now identifies that user.
        val bob = newAccount("Bob")
        signIn(bob)
        assertEquals(bob.id, Injector.get().userIdentity.userId)
    }

    /**
     * Invites the guest as the owner, then accepts as the guest using the one invitation matching
     * this bike and email. single throws if there is none or more than one.
     */
    private fun share(bike: String, owner: Account, guest: Account) {
        api("POST", "api/scooter/$bike/invite", owner.token, "email" to guest.email, "role" to "guest")
        api("POST", "api/invites/${backend.invitations.values.single { it.scooterId == bike && it.email == guest.email }.id}/accept", guest.token)
    }

    companion object {
        /**
         * The maps package name, used both to target the navigation intent and to register a
         * resolver for it.
         */
        const val MAPS = "com.google.android.apps.maps"
    }
}
