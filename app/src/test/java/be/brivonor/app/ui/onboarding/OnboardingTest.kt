package be.brivonor.app.ui.onboarding

import be.brivonor.app.App
import be.brivonor.app.AppTest
import be.brivonor.app.R
import be.brivonor.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OnboardingTest : AppTest() {

    @Test
    fun launchShowsTheEmailScreenAndStoresTheLegalLinks() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        waitUntil { runBlocking { App.database.privacyPolicyTermsDao().findAllEntities() }.isNotEmpty() }

        assertTrue(activity.findViewById<android.view.View>(R.id.tilLoginEmailAddress).isShown)
        val stored = runBlocking { App.database.privacyPolicyTermsDao().findAllEntities() }.single()
        assertEquals("${backend.baseUrl}terms", stored.terms)
    }

    @Test
    fun aStoredTokenSkipsOnboarding() {
        signIn(newAccount())

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
