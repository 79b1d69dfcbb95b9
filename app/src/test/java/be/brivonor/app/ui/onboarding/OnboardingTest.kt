/*
 * Walks through the sign-in, registration, password reset and deep-link paths of
 * OnboardingActivity. start builds and sets up the activity, with an optional intent, and stores
 * it in activity, which destination, type, tap, text and snackbar all read, so start must come
 * first. Each action ends with waitUntil() so that pending work settles before the next check. tap
 * first asserts that its target is enabled, so a disabled button fails the test instead of being
 * clicked. Results are read from the nav controller's destination, the next started activity,
 * Networking's access token, the local database and the backend maps.
 */
package be.brivonor.app.ui.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import be.brivonor.app.App
import be.brivonor.app.AppTest
import be.brivonor.app.R
import be.brivonor.app.ui.components.LoadingButton
import be.brivonor.app.ui.main.MainActivity
import be.evrorio.networking.Networking
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OnboardingTest : AppTest() {

    /**
     * Set only by start; the tests that build their own local activity leave it untouched.
     */
    private lateinit var activity: OnboardingActivity

    @Test
    fun launchShowsTheEmailScreenAndStoresTheLegalLinks() {
        // setup() takes the activity through create, start and resume; storing the legal links
        // happens afterwards, so the test waits for it.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        waitUntil { runBlocking { App.database.privacyPolicyTermsDao().findAllEntities() }.isNotEmpty() }

        assertTrue(activity.findViewById<android.view.View>(R.id.tilLoginEmailAddress).isShown)
        val stored = runBlocking { App.database.privacyPolicyTermsDao().findAllEntities() }.single()
        // The terms link is stored as the backend's base URL followed by "terms".
        assertEquals("${backend.baseUrl}terms", stored.terms)
    }

    @Test
    fun aStoredTokenSkipsOnboarding() {
        // With a token stored before launch, the activity starts MainActivity and finishes itself
        // without showing a screen.
        signIn(newAccount())

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aKnownAddressGreetsTheUserOnThePasswordScreen() {
        val account = newAccount(firstName = "Mia")
        start()
        // The spaces around the address must not stop it from being recognized as known.
        enterEmail(" ${account.email} ")

        assertEquals(R.id.loginPasswordFragment, destination)
        assertEquals("Welcome back, Mia", text(R.id.tvPasswordTitle))
    }

    @Test
    fun theEmailScreenSendsUnknownAddressesToRegistrationAndRefusesMalformedOnes() {
        start()
        // Without an "@" the address is refused, and the button stays disabled.
        type(R.id.etLoginEmailAddress, "nobody.brivonor.test")
        assertFalse(enabled(R.id.btnLoginEmail))

        // A well-formed address that has no account leads to registration instead of the password
        // screen.
        enterEmail("nobody@brivonor.test")
        assertEquals(R.id.registerPasswordFragment, destination)
    }

    @Test
    fun signingInOpensTheMainScreen() {
        val account = newAccount()
        start()
        enterEmail(account.email)
        type(R.id.etLoginPassword, account.password)
        tap(R.id.btnLoginPassword)
        waitUntil { activity.isFinishing }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The stored access token is the last one the backend issued.
        assertEquals(backend.tokens.keys.last(), Networking.getAccessToken()!!.accessToken)
        // The signed-in user is saved locally under the account id.
        assertEquals("Ann", runBlocking { App.database.userDao().findById(account.id) }!!.firstName)
    }

    @Test
    fun thePasswordScreenNeedsEightCharactersAndReportsAWrongPassword() {
        val account = newAccount()
        start()
        enterEmail(account.email)
        // "short12" has seven characters, so the button stays disabled; "wrong-password" has
        // fourteen and is sent, but the server refuses it.
        type(R.id.etLoginPassword, "short12")
        assertFalse(enabled(R.id.btnLoginPassword))

        type(R.id.etLoginPassword, "wrong-password")
        tap(R.id.btnLoginPassword)
        waitUntil { snackbar() != null }

        assertEquals("The user credentials were incorrect.", snackbar())
        assertEquals(R.id.loginPasswordFragment, destination)
        // A refused sign-in stores no token.
        assertNull(Networking.getAccessToken())
    }

    @Test
    fun registeringSignsInAndTheIntroPagesLeadToTheMainScreen() {
        val email = register("Zoe")

        assertEquals("Zoe", backend.state.findByEmail(email)!!.firstName)
        assertTrue(Networking.getAccessToken() != null)
        // Two taps pass the intro pages; on the last one the button reads "Get started" and leads
        // to the main screen.
        repeat(2) { tap(R.id.btnRegisterInfo) }
        assertEquals("Get started", text(R.id.btnRegisterInfo))
        tap(R.id.btnRegisterInfo)

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theToolbarSkipsTheIntroPages() {
        register("Liv")
        val menu = activity.findViewById<MaterialToolbar>(R.id.topAppBarOnboarding).menu
        assertTrue(menu.findItem(R.id.actionSkip).isVisible)

        // The skip action leaves the intro pages straight for the main screen.
        menu.performIdentifierAction(R.id.actionSkip, 0)

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRegistrationPasswordMustMatchItsConfirmationAndTheTermsBeAccepted() {
        start()
        enterEmail("new@brivonor.test")
        // The confirmation differs by one character, so the button stays disabled even with the
        // terms switched on.
        type(R.id.etRegisterPassword, "secret123")
        type(R.id.etRegisterPasswordConfirmation, "secret124")
        tap(R.id.swTermsAndConditions)
        assertFalse(enabled(R.id.btnRegisterPassword))

        type(R.id.etRegisterPasswordConfirmation, "secret123")
        assertTrue(enabled(R.id.btnRegisterPassword))
        // The second tap switches the terms off again, which disables the button although the
        // passwords now match.
        tap(R.id.swTermsAndConditions)
        assertFalse(enabled(R.id.btnRegisterPassword))
    }

    @Test
    fun theTermsLinkOpensTheStoredTermsUrl() {
        start()
        // The terms link uses the stored URL, so the test waits until it is stored before opening
        // the registration screen.
        waitUntil { runBlocking { App.database.privacyPolicyTermsDao().findAllEntities() }.isNotEmpty() }
        enterEmail("new@brivonor.test")
        val terms = activity.findViewById<TextView>(R.id.tvTermsAndConditions)
        // The terms text must hold exactly one clickable span.
        val link = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single()
        link.onClick(terms)
        assertNull("no browser, nothing opens", shadowOf(activity).nextStartedActivity)

        val url = "${backend.baseUrl}terms"
        // Registering a browser for this exact URL makes the same click start a view intent.
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        link.onClick(terms)

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
    }

    @Test
    fun forgotPasswordSendsTheLinkToAWellFormedAddressAndCloseReturnsToTheEmailScreen() {
        val account = newAccount()
        start()
        enterEmail(account.email)
        activity.findViewById<View>(R.id.tvPasswordForgotten).performClick()
        waitUntil { destination == R.id.forgotPasswordFragment }
        // "ann@" is not a well-formed address, so the reset button stays disabled.
        type(R.id.etResetPasswordEmail, "ann@")
        assertFalse(enabled(R.id.btnResetPassword))
        type(R.id.etResetPasswordEmail, account.email)
        tap(R.id.btnResetPassword)
        waitUntil { destination == R.id.mailSentFragment }

        assertEquals("We sent a link to reset your password to ${account.email}.", text(R.id.tvMailSubtitle))
        // The backend now holds a reset token for this address.
        assertTrue(backend.resetTokens.containsKey(account.email))
        // Back does nothing on the mail-sent screen; only its close button returns to the email
        // screen.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil()
        assertEquals(R.id.mailSentFragment, destination)

        activity.findViewById<View>(R.id.ivClose).performClick()
        waitUntil { destination == R.id.loginEmailFragment }
        assertTrue(activity.findViewById<View>(R.id.tilLoginEmailAddress).isShown)
    }

    @Test
    fun theMailedLinkResetsThePassword() {
        val account = newAccount()
        // The link the stand-in prints, as a mail would carry it.
        val printed = mutableListOf<String>()
        // Collects the backend's log lines while the reset is requested, then restores println.
        backend.state.log = { printed += it }
        api("POST", "api/forgot-password", null, "email" to account.email)
        backend.state.log = ::println
        // The link is the text after ": " in the one logged line; single throws if the request
        // logged no lines or several.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(printed.single().substringAfter(": ")))
        // The manifest routes this link to OnboardingActivity.
        assertEquals(OnboardingActivity::class.java.name, application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        start(link)
        assertEquals(R.id.resetPasswordFragment, destination)
        assertEquals("For the account ${account.email}", text(R.id.tvResetPasswordEmail))

        type(R.id.etNewPassword, "brandnew99")
        type(R.id.etNewPasswordConfirmation, "brandnew99")
        tap(R.id.btnSaveNewPassword)
        waitUntil { destination == R.id.loginEmailFragment }

        // Saving the new password uses up the reset token, and signing in with the new password
        // gives a token.
        assertFalse(backend.resetTokens.containsKey(account.email))
        signIn(Account(account.id, account.email, "brandnew99", account.firstName, ""))
        assertTrue(Networking.getAccessToken() != null)
    }

    @Test
    fun aStaleResetTokenIsRefused() {
        val account = newAccount()
        // "stale" was never issued by the backend, so saving ends in the server's error, and the
        // screen stays on the reset form.
        start(resetLink(account.email, "stale"))
        type(R.id.etNewPassword, "brandnew99")
        type(R.id.etNewPasswordConfirmation, "brandnew99")
        tap(R.id.btnSaveNewPassword)
        waitUntil { snackbar() != null }

        assertEquals("This password reset token is invalid.", snackbar())
        assertEquals(R.id.resetPasswordFragment, destination)
    }

    @Test
    fun theInvitesLinkOpensTheMainScreenOnlyWhenSignedIn() {
        val invites = Intent(Intent.ACTION_VIEW, Uri.parse("https://brivonor.example/invites"))
        start(invites)
        // While signed out, the invites link does not leave the email screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.loginEmailFragment, destination)

        signIn(newAccount())
        start(invites)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    private fun start(intent: Intent? = null) {
        activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        waitUntil()
    }

    /**
     * The address is URL-encoded, so characters such as "@" or "+" survive the query string.
     */
    private fun resetLink(email: String, token: String) = Intent(Intent.ACTION_VIEW,
        Uri.parse("https://brivonor.example/password/reset?token=$token&email=${Uri.encode(email)}"))

    /**
     * The !! throws if the layout has no onboarding nav host; the id is null before the graph sets
     * a destination.
     */
    private val destination
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding)!!
            .findNavController().currentDestination?.id

    private fun enterEmail(email: String) {
        type(R.id.etLoginEmailAddress, email)
        tap(R.id.btnLoginEmail)
        // Waits for any destination other than the email screen, so callers assert which one was
        // reached.
        waitUntil { destination != R.id.loginEmailFragment }
    }

    /** Registers a new address through the screens, up to the intro pages; returns the address. */
    private fun register(firstName: String): String {
        // nanoTime keeps each registered address new, so it never matches an existing account.
        val email = "${firstName.lowercase()}.new${System.nanoTime()}@brivonor.test"
        start()
        enterEmail(email)
        type(R.id.etRegisterPassword, "secret123")
        type(R.id.etRegisterPasswordConfirmation, "secret123")
        tap(R.id.swTermsAndConditions)
        tap(R.id.btnRegisterPassword)
        waitUntil { destination == R.id.registerPersonalInfoFragment }
        type(R.id.etRegisterFirstName, firstName)
        type(R.id.etRegisterLastName, "Lee")
        tap(R.id.btnRegisterPersonalInfo)
        waitUntil { destination == R.id.registerInfoFragment }
        return email
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        waitUntil()
    }

    /**
     * A LoadingButton's clickable part is its inner btnLoading; any other view is used as it is.
     */
    private fun button(id: Int): View = activity.findViewById<View>(id).let { (it as? LoadingButton)?.findViewById(R.id.btnLoading) ?: it }

    private fun enabled(id: Int) = button(id).isEnabled

    /** Clicks like a finger would: only an enabled view. */
    private fun tap(id: Int) {
        assertTrue("$id enabled", enabled(id))
        button(id).performClick()
        waitUntil()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun waitUntil() = waitUntil { true }

    /**
     * Returns the text of the first snackbar found, or null while none is shown.
     */
    private fun snackbar(): String? = find(activity.window.decorView) {
        it.id == com.google.android.material.R.id.snackbar_text
    }?.let { (it as TextView).text.toString() }

    /**
     * Searches depth-first in pre-order, checking a view before its children and returning the
     * first match.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
