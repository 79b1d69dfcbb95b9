/*
 * Covers the account screens reached from the My Brivonor tab: personal information, account
 * deletion, password, notification switches, privacy and terms links, and sign-out. Each test
 * opens the tab for a new account, moves to a screen with open(), edits fields or switches and
 * saves through the menu. It then checks the backend's user record and, where the app keeps a
 * copy, the Room tables. Flows that end the session finish with assertBackAtSignIn, which consumes
 * the next started activity.
 */
package be.brivonor.app.ui.main.mytaito

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import be.brivonor.app.App
import be.brivonor.app.R
import be.brivonor.app.ui.components.BrivonorSwitchListItem
import be.brivonor.app.ui.onboarding.OnboardingActivity
import be.evrorio.networking.Networking
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccountSettingsTest : MyBrivonorScreenTest() {

    private fun field(id: Int) = activity.findViewById<TextInputLayout>(id)

    /**
     * Sets each field's text through its EditText, applying the pairs in order.
     */
    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> field(id).editText!!.setText(text) }

    /**
     * Taps a row and waits until navigation reaches the given destination.
     */
    private fun open(row: Int, screen: Int) {
        tap(row)
        waitUntil { destination == screen }
    }

    private fun switch(id: Int) = activity.findViewById<BrivonorSwitchListItem>(id).isSwitchChecked()

    /** The app the phone starts next is the launcher's, and it opens on the sign-in screen. */
    private fun assertBackAtSignIn() {
        // Takes the next recorded start off the queue, so callers can wait on
        // peekNextStartedActivity first and this still sees that start.
        val next = shadowOf(application).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // Robolectric does not launch the recorded intent by itself, so the onboarding activity is
        // built from it to check that the sign-in email field shows.
        val start = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        waitUntil { true }
        assertTrue(start.findViewById<View>(R.id.tilLoginEmailAddress).isShown)
    }

    @Test
    fun personalInformationIsSavedButNotWithAnEmptyField() {
        val ann = newAccount()
        openMyBrivonor(ann)
        open(R.id.tliPersonalInfo, R.id.personalInformationFragment)
        assertEquals(listOf("Ann", "Lee", ann.email), listOf(R.id.tilFirstName, R.id.tilLastName, R.id.tilEmail).map { field(it).editText!!.text.toString() })

        // An empty last name blocks the save on the client: the field shows its error and the
        // backend keeps the old value.
        fill(R.id.tilLastName to "")
        menu(R.id.action_save)
        assertEquals("This field is required", field(R.id.tilLastName).error)
        assertEquals("Lee", backend.users.getValue(ann.id).lastName)

        fill(R.id.tilFirstName to "Annie", R.id.tilLastName to "Smith", R.id.tilEmail to "annie@brivonor.test")
        menu(R.id.action_save)
        waitUntil { destination == R.id.myBrivonorFragment }
        // The new values reach the backend, and reopening the screen shows them, so the screen
        // reloads what was saved.
        assertEquals(listOf("Annie", "Smith", "annie@brivonor.test"), backend.users.getValue(ann.id).run { listOf(firstName, lastName, email) })
        open(R.id.tliPersonalInfo, R.id.personalInformationFragment)
        assertEquals("Annie", field(R.id.tilFirstName).editText!!.text.toString())
    }

    @Test
    fun deletingTheAccountAfterConfirmingReturnsToSignIn() {
        val ann = newAccount()
        openMyBrivonor(ann)
        open(R.id.tliPersonalInfo, R.id.personalInformationFragment)

        tap(R.id.btnDelete)
        // The negative answer cancels, and the user still exists.
        answerDialog(android.content.DialogInterface.BUTTON_NEGATIVE)
        assertTrue(ann.id in backend.users)

        tap(R.id.btnDelete)
        // Confirming removes the user on the backend, empties the local user table and starts the
        // onboarding activity.
        answerDialog()
        waitUntil { ann.id !in backend.users && shadowOf(application).peekNextStartedActivity() != null }
        assertTrue(runBlocking { App.database.userDao().findAllEntities() }.isEmpty())
        assertBackAtSignIn()
    }

    @Test
    fun thePasswordChangesOnlyWithTheRightOldOneAndAMatchingConfirmation() {
        val ann = newAccount()
        openMyBrivonor(ann)
        open(R.id.tliPassword, R.id.changePasswordFragment)

        // The form rejects this new password itself, setting an error on the new-password field
        // before any request is sent.
        fill(R.id.tilOldPassword to ann.password, R.id.tilNewPassword to "short1", R.id.tilNewPasswordConfirmation to "short1")
        menu(R.id.action_save)
        assertTrue(field(R.id.tilNewPassword).error != null)

        fill(R.id.tilNewPassword to "newsecret1", R.id.tilNewPasswordConfirmation to "newsecret2")
        menu(R.id.action_save)
        assertEquals("Passwords do not match", field(R.id.tilNewPasswordConfirmation).error)

        // A wrong old password passes the form checks but is refused by the server; the refusal
        // appears in a snackbar and the screen stays open.
        fill(R.id.tilOldPassword to "wrongpass1", R.id.tilNewPasswordConfirmation to "newsecret1")
        menu(R.id.action_save)
        waitUntil { snackbarText() == "The current password is incorrect." }
        assertEquals(R.id.changePasswordFragment, destination)

        fill(R.id.tilOldPassword to ann.password)
        menu(R.id.action_save)
        waitUntil { destination == R.id.myBrivonorFragment }
        // Requests a token through the OAuth password grant with the new password, as a check that
        // the backend took the change.
        api("POST", "oauth/token", null, "username" to ann.email, "password" to "newsecret1", "grant_type" to "password",
            "client_id" to backend.clientId, "client_secret" to backend.clientSecret)
    }

    @Test
    fun notificationPreferencesShowTheStoredOnesAndSaveTheSwitches() {
        val ann = newAccount()
        // Warnings are turned off on the backend before the screen opens, so the switches must
        // show the stored values.
        backend.users.getValue(ann.id).settings.warnings = false
        openMyBrivonor(ann)
        open(R.id.tliNotifications, R.id.notificationSettingsFragment)
        assertEquals(listOf(true, false, true), listOf(R.id.tliGeneral, R.id.tliWarning, R.id.tliInvite).map(::switch))

        // Tapping a row toggles its switch: general goes off and warnings go on.
        tap(R.id.tliGeneral)
        tap(R.id.tliWarning)
        menu(R.id.action_save)

        waitUntil { destination == R.id.myBrivonorFragment }
        backend.users.getValue(ann.id).settings.run { assertEquals(listOf(false, true, true), listOf(general, warnings, invite)) }
        val stored = runBlocking { App.database.settingsDao().findByUserId(ann.id) }!!
        // The saved settings also land in the local settings table.
        assertEquals(listOf(false, true, true), listOf(stored.generalEnabled, stored.warningsEnabled, stored.inviteEnabled))
    }

    @Test
    fun privacyPolicyAndTermsOpenTheirStoredAddresses() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers a browser activity for http VIEW intents so the links resolve to something
        // that can be started.
        shadowOf(application.packageManager).addActivityIfNotPresent(browser)
        shadowOf(application.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        // Nothing is stored yet when the tab opens: its refresh stores the addresses.
        openMyBrivonor(newAccount())
        waitUntil { runBlocking { App.database.privacyPolicyTermsDao().findAllEntities() }.isNotEmpty() }
        // Starts recorded while the tab opened are cleared, so the next two reads are the link
        // openings.
        shadowOf(application).clearNextStartedActivities()

        tap(R.id.tliPrivacy)
        assertEquals("${backend.baseUrl}privacy-policy", shadowOf(application).nextStartedActivity.dataString)
        tap(R.id.tliTerms)
        assertEquals("${backend.baseUrl}terms", shadowOf(application).nextStartedActivity.dataString)
    }

    @Test
    fun signingOutReleasesTheModuleAndForgetsTheSession() {
        val ann = newAccount()
        newBike(ann)
        openMyBrivonor(ann, connected = true)

        tap(R.id.btnSignOut)

        // Sign-out clears the module service's module, disconnects the bike and removes the stored
        // access token before the sign-in screen returns.
        waitUntil { moduleService.module.value == null }
        assertFalse(module.isConnected)
        assertNull(Networking.getAccessToken())
        assertBackAtSignIn()
    }
}
