/*
 * Drives the notifications tab and the app's OneSignal push handlers. The list tests add
 * Notification records to backend.notifications, sign in, open the tab through tabOf and read the
 * first text of each row; the checks expect newest first and a capitalized first letter. The push
 * tests build OSNotification objects and hand them to the handlers that OneSignal keeps in static
 * fields, which are read by reflection, so the app must have set a handler before tap or
 * showInForeground runs. A tap is checked through the NAVIGATION_TYPE extra of the next started
 * activity, and a foreground push through the shadow of the system NotificationManager.
 */
package be.brivonor.app.ui.main.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import be.brivonor.app.App
import be.brivonor.app.AppTest
import be.brivonor.app.R
import be.brivonor.app.managers.NotificationManager
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.app.ui.onboarding.OnboardingActivity
import be.brivonor.backend.Notification
import be.brivonor.backend.NotificationType
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NotificationsTest : AppTest() {

    /**
     * JUnit runs this after every test, including failed ones, so no main screen carries over to
     * the next test.
     */
    @After
    fun closeScreens() = closeMain()

    /**
     * A hidden list, as when the empty message is shown, counts as no rows. Otherwise only the
     * attached children are read, in layout order, each through its first text.
     */
    private fun MainActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvNotifications)
        return if (!list.isShown) emptyList() else (0 until list.childCount).map { list.getChildAt(it).allTexts().first() }
    }

    /**
     * The id joins message and account id, so sending the same message twice to one account gives
     * two records with the same id.
     */
    private fun notify(account: Account, message: String, type: NotificationType, sentAt: Long = 1_700_000_000) {
        backend.notifications += Notification("$message-${account.id}", account.id, message, type, sentAt)
    }

    /** [account]'s notifications tab, after the server sent it [messages] a minute apart. */
    private fun tabOf(account: Account, vararg messages: Pair<String, NotificationType>): MainActivity {
        // Index i is sent at 1_700_000_000 + 60·i, so with two messages the second, at
        // 1_700_000_060, is the newest.
        messages.forEachIndexed { i, (message, type) -> notify(account, message, type, 1_700_000_000L + 60 * i) }
        signIn(account)
        // Waits until the row count equals the number of messages; with no messages the hidden
        // list already gives zero rows.
        return startMain().also { it.openTab(R.id.notificationsFragment); waitUntil { it.rows().size == messages.size } }
    }

    /** What the swipe-to-refresh gesture ends in: the listener the screen set on its layout. */
    private fun MainActivity.pullToRefresh() {
        // Reads the private mListener field of SwipeRefreshLayout; getDeclaredField throws
        // NoSuchFieldException if that field does not exist.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * index is a child index among the attached rows, not an adapter position; the click goes to
     * the clNotification view inside the row.
     */
    private fun MainActivity.tapRow(index: Int) =
        findViewById<RecyclerView>(R.id.rvNotifications).getChildAt(index).findViewById<View>(R.id.clNotification).performClick()

    @Test
    fun theTabListsTheNotificationsNewestFirstAndPullToRefreshReloadsThem() {
        val ann = newAccount()
        val activity = tabOf(ann, "your ride is saved" to NotificationType.GENERAL, "battery low" to NotificationType.WARNING)
        // "battery low" was sent 60 seconds later, so it comes first.
        assertEquals(listOf("Battery low", "Your ride is saved"), activity.rows())

        // 1_700_001_200 is later than both earlier messages, so after the reload this row must
        // lead.
        notify(ann, "a new firmware", NotificationType.GENERAL, 1_700_001_200)
        activity.pullToRefresh()
        waitUntil { activity.rows().size == 3 }
        assertEquals("A new firmware", activity.rows().first())
        // The reload also stores all three notifications in the local database.
        assertEquals(3, runBlocking { App.database.notificationDao().findAllEntities() }.size)
    }

    @Test
    fun theFilterLimitsTheListToTheChosenTypesAndShowsTheEmptyMessage() {
        val activity = tabOf(newAccount(), "your ride is saved" to NotificationType.GENERAL, "battery low" to NotificationType.WARNING)
        // With general notifications switched off, only the warning remains; with warnings off
        // too, the list hides and the empty message shows.
        activity.filterOut(R.id.tliGeneral)
        waitUntil { activity.rows() == listOf("Battery low") }
        activity.filterOut(R.id.tliWarning)
        waitUntil { activity.rows().isEmpty() }
        assertTrue(activity.window.decorView.allTexts().contains(activity.getString(R.string.notifications_empty)))

        // The phone rotates with the sheet open: the screen comes back with its filter, without the sheet.
        activity.findViewById<View>(R.id.action_filter).performClick()
        // While the sheet is open, the activity is recreated as a rotation would do it.
        val rotated = recreateMain()
        waitUntil { rotated.destination() == R.id.notificationsFragment && rotated.currentFragment().isResumed }
        // The sheet is not restored, but the empty message shows that the filter survived.
        assertNull(rotated.currentFragment().childFragmentManager.findFragmentByTag(NotificationsModalBottomSheet.TAG))
        assertTrue(rotated.window.decorView.allTexts().contains(rotated.getString(R.string.notifications_empty)))
    }

    /** Opens the filter sheet, switches one type off and applies. */
    private fun MainActivity.filterOut(row: Int) {
        findViewById<View>(R.id.action_filter).performClick()
        // The sheet must be added synchronously by the click, or !! throws; the row's
        // rlItemBrivonor toggles its type, and btnApply closes the sheet with the new filter.
        val sheet = currentFragment().childFragmentManager.findFragmentByTag(NotificationsModalBottomSheet.TAG)!!.requireView()
        sheet.findViewById<View>(row).findViewById<View>(R.id.rlItemBrivonor).performClick()
        sheet.findViewById<View>(R.id.btnApply).performClick()
    }

    @Test
    fun tappingAnInviteNotificationOpensTheInvitationScreen() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        val activity = tabOf(bob, "welcome" to NotificationType.GENERAL)
        // The tab is still shown after this tap, as the later check of the destination confirms.
        activity.tapRow(0) // a general notification does not react to a tap

        // uniqueSerial gives this bike a serial distinct from other bikes.
        val bike = newBike(ann, serial = uniqueSerial())
        // The invitation to Bob makes a second notification, which the refresh shows as the newest
        // row.
        api("POST", "api/scooter/$bike/invite", ann.token, "email" to bob.email, "role" to "guest")
        activity.pullToRefresh()
        waitUntil { activity.rows().size == 2 }
        assertEquals(R.id.notificationsFragment, activity.destination())
        activity.tapRow(0)
        waitUntil { activity.destination() == R.id.inviteFragment }
        assertTrue(activity.window.decorView.allTexts().contains("You have been invited to use Ann's Brivonor."))
    }

    // ---- Pushes: OneSignal's result objects, handed to the app's handlers ----

    private fun push(type: String?, id: String? = "1"): OSNotification {
        // id and type are put into the data only when they are not null, so a push can lack either
        // key.
        val data = JSONObject().apply { id?.let { put("id", it) }; type?.let { put("type", it) } }
        // The notification id and body embed the type, and the sent time is given in whole
        // seconds.
        return OSNotification.OSNotificationBuilder().setNotificationId("os-$type").setTitle("Brivonor").setBody("New $type")
            .setAdditionalData(data).setSenttime(System.currentTimeMillis() / 1000).setTTL(3600).build()
    }

    /** A tap: OneSignal hands the push to the opened handler it holds at that moment. */
    private fun tap(notification: OSNotification) {
        // get(null) reads the static field. If no handler was set, casting null to the non-null
        // handler type throws.
        val handler = OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }.get(null)
        (handler as OneSignal.OSNotificationOpenedHandler)
            .notificationOpened(OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
    }

    @Test
    fun aTappedPushOpensTheNotificationsTabOrTheInvitationsAsItsTypeSays() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        signIn(bob)
        // The app starts at its launcher, which goes on to the main screen of a signed-in user.
        Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)

        tap(push("general"))
        val general = shadowOf(application).nextStartedActivity
        // A general push asks the main screen to open the notifications tab.
        assertEquals(NotificationManager.NotificationType.NOTIFICATION, general.getSerializableExtra(NotificationManager.NAVIGATION_TYPE))
        val activity = startMain(general)
        waitUntil { activity.destination() == R.id.notificationsFragment }

        val bike = newBike(ann, serial = uniqueSerial())
        api("POST", "api/scooter/$bike/invite", ann.token, "email" to bob.email, "role" to "guest")
        tap(push("invite.new"))
        val invite = shadowOf(application).nextStartedActivity
        // An invite push asks for the invitation screen.
        assertEquals(NotificationManager.NotificationType.INVITE, invite.getSerializableExtra(NotificationManager.NAVIGATION_TYPE))
        val second = startMain(invite)
        waitUntil { second.destination() == R.id.inviteFragment }
        // The invitation screen must appear on the back stack once, not once per navigation
        // request.
        assertEquals(1, second.navController().currentBackStack.value.count { it.destination.id == R.id.inviteFragment })

        // A push without an id still opens the notifications tab.
        tap(push("general", id = null))
        // Even without an id in the data, the push still maps to the notifications tab.
        assertEquals(NotificationManager.NotificationType.NOTIFICATION,
            shadowOf(application).nextStartedActivity.getSerializableExtra(NotificationManager.NAVIGATION_TYPE))
    }

    @Test
    fun aPushInTheForegroundIsShownAndReloadsTheNotifications() {
        val ann = newAccount()
        // The tab opens empty; the warning is added on the server only afterwards, so it can
        // appear only through the reload that the push triggers.
        val activity = tabOf(ann)
        notify(ann, "battery low", NotificationType.WARNING)

        fun showInForeground(notification: OSNotification) {
            // Nests the id and the additional data as a JSON string under "custom", in OneSignal's
            // payload shape.
            val payload = JSONObject().put("alert", notification.body).put("title", notification.title)
                .put("custom", JSONObject().put("i", notification.notificationId).put("a", notification.additionalData).toString())
            // OneSignal builds this event itself from the payload it receives; its constructor is not public.
            val controller = Class.forName("com.onesignal.OSNotificationController").declaredConstructors.single { it.parameterCount == 6 }
                .apply { isAccessible = true }.newInstance(application, notification, payload, false, false, System.currentTimeMillis() / 1000)
            // Takes the received event that the controller built for this notification.
            val event = controller.javaClass.getMethod("getNotificationReceivedEvent").invoke(controller) as OSNotificationReceivedEvent
            // Reads the foreground handler from OneSignal's static field, just as tap reads the
            // opened handler.
            val handler = OneSignal::class.java.getDeclaredField("notificationWillShowInForegroundHandler").apply { isAccessible = true }.get(null)
            (handler as OneSignal.OSNotificationWillShowInForegroundHandler).notificationWillShowInForeground(event)
        }
        showInForeground(push("warning"))

        // OneSignal shows it once the handler completes the event, and the list reloads.
        val shown = shadowOf(application.getSystemService(android.app.NotificationManager::class.java))
        // The shown notification and the reloaded list are awaited together.
        waitUntil { shown.allNotifications.isNotEmpty() && activity.rows() == listOf("Battery low") }
        // "android.text" is the extra in which the system notification keeps its body, which push
        // set to "New warning".
        assertEquals("New warning", shown.allNotifications.single().extras.getString("android.text"))

        // One without an id is shown too.
        showInForeground(push("general", id = null))
        // The second push, without an id, adds a second notification alongside the first.
        waitUntil { shown.allNotifications.size == 2 }
    }
}
