/*
 * Hosts the onboarding navigation graph. On creation it shows the splash screen, requests the
 * privacy policy, and jumps straight to the main activity when an access token exists and the
 * launching intent has no URI path. The toolbar never shows titles, and its Skip item appears only
 * on registerInfoFragment. Deep links are read in onResume from the current intent, which
 * onNewIntent replaces, so links that reach an already-running activity are handled too. The
 * system font scale is capped at 1.
 */
package be.brivonor.app.ui.onboarding

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import be.evrorio.core.extensions.activity.hideKeyboard
import be.evrorio.core.extensions.navigation.tryNavigate
import be.evrorio.core.ui.base.BaseVMActivity
import be.evrorio.networking.Networking
import be.brivonor.app.R
import be.brivonor.app.databinding.ActivityOnboardingBinding
import be.brivonor.app.ui.onboarding.forgotpassword.ResetPasswordFragmentArgs
import com.google.android.material.appbar.MaterialToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : BaseVMActivity<OnboardingViewModel>() {

    override val mViewModel: OnboardingViewModel by viewModel()
    private var mDataBinding: ActivityOnboardingBinding? = null
    private lateinit var navController: NavController
    private var mOptionsMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        mViewModel.getPrivacyPolicy()

        mDataBinding = DataBindingUtil.setContentView<ActivityOnboardingBinding>(
            this, R.layout.activity_onboarding
        ).apply { lifecycleOwner = this@OnboardingActivity }

        val toolbar: MaterialToolbar = findViewById(R.id.topAppBarOnboarding)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment
        navController = navHostFragment.navController

        // This must run after navController is assigned, because it navigates with it.
        tryNavigateToDashboard()

        val topLevelDestinations =
            setOf(
                R.id.loginEmailFragment,
                R.id.registerInfoFragment
            )
        val skippableDestinations =
            setOf(
                R.id.registerInfoFragment,
            )
        // Top-level destinations get no up arrow. If up navigation cannot be handled, the fallback
        // returning false means nothing else happens.
        val config = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setSupportActionBar(toolbar)
        toolbar.setupWithNavController(navController, config)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.title = null
            // mOptionsMenu stays null until onCreateOptionsMenu runs, and before then this
            // visibility update is skipped.
            mOptionsMenu?.findItem(R.id.actionSkip)?.isVisible =
                skippableDestinations.contains(destination.id)
        }
    }

    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.onboarding_menu, menu)
        // The menu is kept so the destination listener can show or hide Skip later.
        mOptionsMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionSkip -> {
                // Skip acts only on registerInfoFragment. On any other destination the click is
                // still consumed and does nothing.
                navController.currentDestination?.let { currentDest ->
                    if (currentDest.id == R.id.registerInfoFragment) {
                        navController.navigate(R.id.mainActivity)
                        finish()
                    }
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets handleDeeplinks in onResume read the new link instead
        // of the one that first launched the activity.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        handleDeeplinks()
    }

    private fun tryNavigateToDashboard() {
        if (Networking.getAccessToken() != null) {
            // A non-null path marks a deep link, so the activity stays open for handleDeeplinks to
            // route it.
            if (intent.data?.path == null) {
                navController.tryNavigate(R.id.mainActivity)
                finish()
            }
        }
    }

    private fun handleDeeplinks() {
        val uri = intent.data
        val path = uri?.path
        val resetToken = uri?.getQueryParameter("token")
        val resetEmail = uri?.getQueryParameter("email")

        if (path != null) {
            if (resetToken != null && resetEmail != null && (path == "/password/reset")) {
                val args = ResetPasswordFragmentArgs(token = resetToken, email = resetEmail)
                navController.tryNavigate(
                    R.id.action_resetPasswordFragment,
                    args.toBundle()
                )
            } else if (Networking.getAccessToken() != null && (path == "/invites")) {
                navController.tryNavigate(R.id.mainActivity)
                finish()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copying the configuration lets the font scale change without touching the base context's
        // own configuration.
        val overrideConfiguration = Configuration(newBase?.resources?.configuration)
        val fontScale = overrideConfiguration.fontScale
        // A scale of 1.3 becomes 1, while 0.85 is kept, so text can shrink but never grow beyond
        // normal size.
        if (fontScale > 1) {
            overrideConfiguration.fontScale = 1f
        }
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }
}
