/*
 * Hosts the app's navigation graph under a bottom navigation bar and sends readings from the
 * connected module to MainViewModel, keyed by the module's id. onCreate sets up the binding and
 * navigation, then observes the module service. Battery values come from the service's
 * characteristics, and locations come from the fused location client. onResume runs the
 * invitation, notification-extra and Intercom checks each time the activity resumes. The public
 * confetti methods let callers outside the activity start and stop the effect, and
 * attachBaseContext limits the font scale before the base context is attached.
 */
package be.brivonor.app.ui.main

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import be.evrorio.core.extensions.navigation.tryNavigate
import be.evrorio.core.ui.base.BaseVMActivity
import be.brivonor.app.R
import be.brivonor.app.BrivonorKeyConstants
import be.brivonor.app.data.datastore.LocalDatastore
import be.brivonor.app.databinding.ActivityMainBinding
import be.brivonor.app.managers.IntercomManager
import be.brivonor.app.managers.NotificationManager
import be.brivonor.app.model.Location
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.ui.invitations.InviteFragmentArgs
import com.valberex.bluetooth.library.CMBTService
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseVMActivity<MainViewModel>() {

    /**
     * Public and assigned in onCreate, so activateConfetti and deactivateConfetti throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var mDataBinding: ActivityMainBinding
    private lateinit var navController: NavController

    override val mViewModel: MainViewModel by viewModel()
    /**
     * Created lazily, so the client is built only when updateLocation first needs it, after the
     * activity exists.
     */
    private val mFusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    private val mModuleService by inject<BrivonorModuleService>()
    private val localStore by inject<LocalDatastore>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mDataBinding.lifecycleOwner = this

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Destinations that keep the bottom bar visible; every other destination hides it through
        // the listener below.
        val bottomNav = setOf(
            R.id.emptyDashboardFragment,
            R.id.dashboardFragment,
            R.id.insightsFragment,
            R.id.notificationsFragment,
            R.id.myBrivonorFragment
        )

        navView.setupWithNavController(navController)

        // Runs on every destination change, after setupWithNavController has already synced the
        // selected menu item.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // emptyDashboardFragment has no menu item of its own, so the dashboard item is
                // checked by hand.
                R.id.emptyDashboardFragment -> {
                    // The empty dashboard shares the dashboard tab
                    navView.menu.findItem(R.id.dashboardFragment)?.isChecked = true
                }
            }
            navView.visibility = if (destination.id in bottomNav) View.VISIBLE else View.GONE
        }

        handleBrivonorBackgroundTasks()
    }

    override fun onResume() {
        super.onResume()
        // These three checks run again on every resume, not only on first creation.
        handleInvites()
        handleOneSignalNotifications()
        handleIntercomPushes()
    }

    private fun handleInvites() {
        // The block waits until the activity is at least started, marks onboarding as seen, and
        // then hands any invitations to the invite screen as an array argument.
        lifecycleScope.launchWhenStarted {
            localStore.setHasSeenOnboarding(true)
            mViewModel.getInvitations { invitations ->
                navController.tryNavigate(R.id.inviteFragment, InviteFragmentArgs(invitations.toTypedArray()).toBundle())
            }
        }
    }

    private fun handleBrivonorBackgroundTasks() {
        // Each new brivonor value drops the previous status and characteristic observers, so readings
        // are reported only under the current device's id. A null brivonor leaves none attached.
        mModuleService.brivonor.observe(this) { brivonor ->
            mModuleService.status.removeObservers(this)
            mModuleService.characteristics.removeObservers(this)
            brivonor?.let {
                // CONNECTED reports both battery and location, DISCONNECTED reports only a last
                // location, and any other status is ignored.
                mModuleService.status.observe(this) { serviceStatus ->
                    when (serviceStatus) {
                        CMBTService.CMBTServiceStatus.CONNECTED -> {
                            updateBattery(brivonor.id)
                            updateLocation(brivonor.id)
                        }
                        CMBTService.CMBTServiceStatus.DISCONNECTED -> updateLocation(brivonor.id)
                        else -> {}
                    }
                }
            }
        }
    }

    private fun updateBattery(brivonorId: String) {
        // Local to this observer, so the first reading is always forwarded and later ones only
        // when they differ: readings 80, 80, 79 send 80 and 79.
        var deviceBattery: Int? = null
        mModuleService.characteristics.observe(this) {
            // Readings that arrive while the service is disposing or already disposed are dropped
            // without touching deviceBattery.
            if (mModuleService.isDisposing || mModuleService.isDisposed) return@observe
            val battery = mModuleService.getCharacteristicValueByName(BrivonorKeyConstants.BATTERY_LEVEL.value)
            if (deviceBattery == null || battery != deviceBattery) {
                deviceBattery = battery
                mViewModel.updateBattery(brivonorId, battery)
            }
        }
    }

    private fun updateLocation(brivonorId: String) {
        // No location is requested once the service is disposing or disposed.
        if (mModuleService.isDisposing || mModuleService.isDisposed) return
        // lastLocation can succeed with a null location when none is cached, and in that case
        // nothing is reported.
        mFusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            location?.let {
                mViewModel.updateLocation(
                    brivonorId, Location(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                )
            }
        }
    }

    private fun handleOneSignalNotifications() {
        // Only intents that carry a navigation type are handled; the presence check also keeps the
        // pre-33 casts below from seeing a missing extra.
        if (intent.hasExtra(NotificationManager.NAVIGATION_TYPE)) {
            val notificationType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        NotificationManager.NAVIGATION_ID,
                        NotificationManager.NotificationType::class.java
                    )
                } else {
                    intent.getSerializableExtra(NotificationManager.NAVIGATION_ID) as NotificationManager.NotificationType
                }
            // On API 33 and later, the typed overload returns null for a value of another type,
            // which falls to else. The older cast throws ClassCastException instead.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    NotificationManager.NAVIGATION_TYPE,
                    NotificationManager.NotificationType::class.java
                )
            } else {
                intent.getSerializableExtra(NotificationManager.NAVIGATION_TYPE) as NotificationManager.NotificationType
            }
            when (type) {
                // A plain notification opens the notifications tab.
                NotificationManager.NotificationType.NOTIFICATION -> {
                    navController.tryNavigate(R.id.notificationsFragment)
                }
                // onResume opens the pending invitations already (handleInvites); opening them
                // here too would stack a second invitation screen.
                NotificationManager.NotificationType.INVITE -> {}
                else -> {}
            }
        }
    }

    private fun handleIntercomPushes() {
        IntercomManager.handlePushMessage()
    }

    fun activateConfetti() {
        mDataBinding.viewKonfetti.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED, Color.CYAN, Color.BLUE)
            .setPosition(-50f, mDataBinding.viewKonfetti.width + 50f, -50f, -50f)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(12))
            .streamFor(300, 5000L)
    }

    fun deactivateConfetti() {
        // Stops emitting new particles and lets those already shown finish their lifetime.
        mDataBinding.viewKonfetti.stopGracefully()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Caps the font scale at the default size
        val override = Configuration(newBase?.resources?.configuration)
        // A scale of 1.3 becomes 1.0, while scales at or below 1.0 are kept as they are.
        if (override.fontScale > 1.0f) {
            override.fontScale = 1.0f
        }

        // The override has to be applied before the context's resources are first created, which
        // is why it runs ahead of super.attachBaseContext.
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }

}
