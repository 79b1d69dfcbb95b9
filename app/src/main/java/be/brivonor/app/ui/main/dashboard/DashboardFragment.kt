/*
 * Runs the dashboard for one selected Brivonor. It decides which Brivonor to show, gets
 * permissions and Bluetooth turned on, scans for the module and passes it to the module service to
 * connect, then mirrors that service's LiveData onto the speedometer, lights, assist-mode and
 * battery views. Control flows from the taitos list to selectedBrivonor, whose observer either
 * scans for the first known module or starts a connection-flow collector and calls connect().
 * Light, assist-mode and lock clicks send the next value through the view model and show a
 * snackbar on error. hasTriedReconnecting in the view model is shared by connect() and the status
 * observer, which together allow one automatic reconnect.
 */
package be.brivonor.app.ui.main.dashboard

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import be.evrorio.core.extensions.fragment.hideKeyboard
import be.evrorio.core.extensions.fragment.showSnackBar
import be.evrorio.core.extensions.navigation.tryNavigate
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.PERMISSIONS
import be.brivonor.app.R
import be.brivonor.app.BrivonorKeyConstants
import be.brivonor.app.BrivonorValueConstants
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.databinding.FragmentDashboardBinding
import be.brivonor.app.extensions.enableBluetoothLauncher
import be.brivonor.app.extensions.toCMBTModule
import be.brivonor.app.service.ScanStatus
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.service.BrivonorScanService
import be.brivonor.app.utils.BluetoothUtils
import be.brivonor.app.utils.ConnectionHelper
import be.brivonor.app.utils.PermissionUtils
import com.valberex.bluetooth.library.CMBTService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : BaseBindingVMFragment<FragmentDashboardBinding>() {

    override val layout = R.layout.fragment_dashboard
    override val mViewModel: DashboardViewModel by viewModel()
    /**
     * Koin supplies the scan service. It is used to start scans, and its status decides whether
     * the manual reconnect link shows.
     */
    internal val mScanService by inject<BrivonorScanService>()

    /**
     * Holds the connected module, its status and characteristics, and the Brivonor posted once
     * connected. Several observers below compare against these values.
     */
    internal val mModuleService by inject<BrivonorModuleService>()

    private val mConnectionHelper: ConnectionHelper by inject()

    /**
     * Resolved on first use, because requireContext() needs an attached fragment. A null adapter
     * makes connect() skip the Bluetooth-enabled check.
     */
    private val mBluetoothAdapter: BluetoothAdapter? by lazy { BluetoothUtils.getAdapter(requireContext()) }

    private val mBluetoothLauncher: ActivityResultLauncher<Intent> =
        enableBluetoothLauncher {
            connect()
        }

    /**
     * Set up as a property initializer because activity-result launchers must be registered before
     * the fragment is created.
     */
    private val mPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            mPermissionSettingsDialog?.dismiss()

            // If all PERMISSIONS are granted, connect() is retried. Otherwise the settings dialog
            // opens only when some permission was denied; an empty result map opens nothing.
            if (PermissionUtils.hasPermissions(requireContext(), PERMISSIONS)) {
                connect()
            } else if (map.isNotEmpty() && map.values.any { !it }) mPermissionSettingsDialog =
                PermissionUtils.showPermissionSettingsDialog(requireContext())
        }

    private var mPermissionSettingsDialog: AlertDialog? = null

    /**
     * Collector for the selected Brivonor's connection flow. It is replaced each time a Brivonor
     * is selected.
     */
    private var mConnectionFlowJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base call comes first because the binding is read right after it. The view model is
        // then assigned for the layout's binding expressions before the root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel
        hideKeyboard()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler only shows a snackbar. It is set again each time the view is created.
        mModuleService.setTransportationModeHandler {
            showSnackBar(getString(R.string.transport_mode_enabled))
        }

        setListeners()
        setObservers()
    }

    private fun setListeners() {
        // The lock button sits inside the speedometer view. The value sent is the target state, so
        // a click while locked asks for unlocked.
        mBinding.speedometer
            .findViewById<RelativeLayout>(R.id.rlLockButton)
            .setOnClickListener {
                if (mViewModel.isLocked) {
                    toggleLockState(BrivonorValueConstants.LOCK_STATE_UNLOCKED.value)
                } else {
                    toggleLockState(BrivonorValueConstants.LOCK_STATE_LOCKED.value)
                }
            }

        // Passes isReconnect = true, so connect() still scans even when this Brivonor's module is
        // already the service's module.
        mBinding.tvReconnectManually.setOnClickListener { connect(true) }

        mBinding.llSelectedBrivonor.setOnClickListener {
            // The sheet gets a LiveData derived from taitos that holds only each entry's brivonor,
            // plus the current selection and a callback that posts the choice. The
            // selectedBrivonor observer then does the connecting.
            SelectBrivonorModalBottomSheet(
                mViewModel.taitos.map { brivonorList -> brivonorList.map { it.brivonor } },
                mViewModel.selectedBrivonor.value,
                { selectedBrivonor ->
                    mViewModel.selectedBrivonor.postValue(selectedBrivonor)
                }
            ).show(childFragmentManager, SelectBrivonorModalBottomSheet.TAG)
        }

        mBinding.dcbLights.setOnClickListener {
            val lightModes = BrivonorValueConstants.getLightModes()
            // Cycles to the light mode after the current one. With three modes and the current one
            // at index 2, it wraps to the first. If no mode matches, indexOfFirst gives -1, which
            // is below size - 1, so index 0 is chosen.
            val currentLightModeIndex =
                lightModes.indexOfFirst { it.value.toInt() == mViewModel.getLightMode() }
            val newLightMode =
                if (currentLightModeIndex < lightModes.size - 1)
                    lightModes[currentLightModeIndex + 1]
                else
                    lightModes.first()
            mViewModel.setLights(
                value = newLightMode.value,
                onError = { message -> showSnackBar(message ?: getString(R.string.something_went_wrong)) }
            )
        }

        mBinding.dcbAssistModes.setOnClickListener {
            val assistModes = BrivonorValueConstants.getAssistModes(false)
            // Cycles the same way as the lights, over getAssistModes(false). A current index of -1
            // likewise picks the first mode.
            val currentAssistModeIndex =
                assistModes.indexOfFirst { it.value.toInt() == mViewModel.getAssistMode() }
            val newAssistMode =
                if (currentAssistModeIndex < assistModes.size - 1)
                    assistModes[currentAssistModeIndex + 1]
                else
                    assistModes.first()
            mViewModel.setAssistMode(
                value = newAssistMode.value,
                onError = { message -> showSnackBar(message ?: getString(R.string.something_went_wrong)) }
            )
        }
    }

    private fun setObservers() {
        // An empty list leaves the dashboard. Otherwise the connected Brivonor is reselected unless it
        // already is selected, or null is posted, which starts the scan for the first known module.
        mViewModel.taitos.observe(viewLifecycleOwner) { taitos ->
            if (taitos.isEmpty()) {
                findNavController().tryNavigate(DashboardFragmentDirections.actionDashboardFragmentToEmptyDashboardFragment())
            } else if (mModuleService.status.value == CMBTService.CMBTServiceStatus.CONNECTED) {
                if (mViewModel.selectedBrivonor.value?.serial != mModuleService.brivonor.value?.serial)
                    mViewModel.selectedBrivonor.postValue(mModuleService.brivonor.value)
            } else {
                mViewModel.selectedBrivonor.postValue(null)
            }
        }

        mModuleService.characteristics.observe(viewLifecycleOwner) {
            // Updates run only while the service status is CONNECTED. The status is read at the
            // moment the characteristics change.
            if (mModuleService.status.value == CMBTService.CMBTServiceStatus.CONNECTED) {

                mModuleService.characteristics.value?.find { it.name == BrivonorKeyConstants.LIGHTS.value }
                    ?.let { lightsCharacteristic ->
                        mBinding.dcbLights.apply {
                            // The level count equals the number of available states. indexOf gives
                            // -1 when currentState is null or not in the list.
                            this.setLevelCount(
                                lightsCharacteristic.availableStates.size,
                                lightsCharacteristic.availableStates.indexOf(lightsCharacteristic.currentState),
                                false
                            )
                            // Uses the icon of the light mode whose value equals the current
                            // state's value, or null when none matches.
                            lightsCharacteristic.currentState?.let { currentState ->
                                this.setIcon(
                                    BrivonorValueConstants.getLightModes()
                                        .find { it.value == currentState.value }?.icon
                                )
                            }
                        }
                    }

                mModuleService.characteristics.value?.find { it.name == BrivonorKeyConstants.ASSIST_MODES.value }
                    ?.let { assistModeCharacteristic ->
                        mBinding.dcbAssistModes.apply {
                            // The assist-mode level count is one below the number of states, so
                            // five states give four levels.
                            this.setLevelCount(
                                assistModeCharacteristic.availableStates.size - 1,
                                assistModeCharacteristic.availableStates.indexOf(assistModeCharacteristic.currentState)
                            )
                            // Unlike the lights, an assist value with no match falls back to the
                            // unknown-mode icon.
                            assistModeCharacteristic.currentState?.let { currentState ->
                                this.setIcon(
                                    BrivonorValueConstants.getAssistModes()
                                        .find { it.value == currentState.value }?.icon
                                        ?: R.drawable.ic_assist_mode_unknown
                                )
                            }
                        }
                    }

                mBinding.batteryLevelCard.setBatteryPercentage(mViewModel.getBatteryLevel())

                // locked is first set from isLocked, then overwritten when a lock characteristic
                // exists. It becomes true only when that characteristic's value equals
                // LOCK_STATE_LOCKED.
                mViewModel.locked.value = mViewModel.isLocked
                mModuleService.characteristics.value?.find { it.name == BrivonorKeyConstants.LOCK_STATE.value }
                    ?.let { lockStatusCharacteristic ->
                        mViewModel.locked.value =
                            lockStatusCharacteristic.currentState?.value == BrivonorValueConstants.LOCK_STATE_LOCKED.value
                    }

                // Speed is pushed only while unlocked, so a locked speedometer keeps its locked
                // display.
                if (!mViewModel.isLocked) {
                    mViewModel.getSpeed()?.let(mBinding.speedometer::setSpeed)
                }
            }
        }

        // Observe service status
        mModuleService.status.observe(viewLifecycleOwner) {
            // CONNECTED shows the current speed, and DISCONNECTED marks the Brivonor locked. Any
            // other status locks the speedometer and disables the lock button.
            when (it) {
                CMBTService.CMBTServiceStatus.CONNECTED -> {
                    mViewModel.getSpeed()?.let(mBinding.speedometer::setSpeed)
                }
                CMBTService.CMBTServiceStatus.DISCONNECTED -> {
                    mViewModel.locked.value = true

                    // The automatic reconnect runs at most once while hasTriedReconnecting stays
                    // true. After that, the user uses the manual reconnect link. A module the
                    // service let go of, as when another Brivonor is being connected, is not lost.
                    if (!mViewModel.hasTriedReconnecting && mModuleService.module.value != null) {
                        mViewModel.hasTriedReconnecting = true
                        connect(true)
                    }
                }
                else -> {
                    mBinding.speedometer.lock()
                    mBinding.speedometer.setLockButtonEnabled(false)
                }
            }
        }

        // Observe is locked
        mViewModel.locked.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.speedometer.lock()
            } else {
                mBinding.speedometer.unlock()
            }

            // Whichever way locked changes, the lock button stays enabled only while the service
            // is CONNECTED.
            mBinding.speedometer.setLockButtonEnabled(mModuleService.status.value == CMBTService.CMBTServiceStatus.CONNECTED)
        }

        // Observe selected brivonor
        mViewModel.selectedBrivonor.observe(viewLifecycleOwner) {
            // Start the scan if we don't have a brivonor selected
            if (it == null) {
                // Start scan for first known module
                mScanService.startScanForFirstKnownModule(
                    mViewModel.taitos.value?.map { brivonor -> brivonor.brivonor } ?: listOf(),
                    { brivonor: Brivonor -> mViewModel.selectedBrivonor.postValue(brivonor) })
            }

            // The speedometer stays locked and shows the stored battery value until live
            // characteristics arrive. Observation starts before connect() so the connection views
            // follow this Brivonor.
            if (it != null) {
                mBinding.speedometer.lock()

                // Update battery with the stored value, unless this is the connected module's live one
                if (it.serial != mModuleService.module.value?.serial || mModuleService.status.value != CMBTService.CMBTServiceStatus.CONNECTED)
                    mBinding.batteryLevelCard.setBatteryPercentage(it.batteryPercentage)

                observeBrivonorConnection(it)
                connect()
            }
        }
    }

    /**
     * Runs its checks in order and returns at the first one that fails: permissions, then
     * Bluetooth on, then a selected Brivonor, then, for a first connect, that its module is not
     * already the service's module. The launcher callbacks call it again with isReconnect false.
     */
    private fun connect(isReconnect: Boolean = false) {
        if (!PermissionUtils.hasPermissions(requireContext(), PERMISSIONS)) {
            mPermissionLauncher.launch(PERMISSIONS)
            return
        }

        // Check if Bluetooth is turned on
        if (mBluetoothAdapter?.isEnabled?.not() == true) {
            mBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }

        // There is nothing to connect until a Brivonor is selected. The selectedBrivonor observer
        // calls connect() again once one is.
        val brivonor = mViewModel.selectedBrivonor.value ?: return

        // Don't connect to the same module
        if (!isReconnect && brivonor.serial == mModuleService.module.value?.serial) {
            return
        }

        if (!isReconnect) {
            // Setting this on the main thread notifies the status observer. Its DISCONNECTED
            // branch marks the Brivonor locked; its one automatic reconnect is kept for a later
            // loss of the connection, as this connect scans already.
            val hasTriedReconnecting = mViewModel.hasTriedReconnecting
            mViewModel.hasTriedReconnecting = true
            mModuleService.status.value = CMBTService.CMBTServiceStatus.DISCONNECTED
            mViewModel.hasTriedReconnecting = hasTriedReconnecting
        }

        // Start scan for selected module
        mScanService.startScanForModule(
            brivonor.toCMBTModule(),

            // Connect to service
            onFound = {
                mModuleService.createService(
                    brivonor.toCMBTModule(),
                    onConnected = {
                        // Fire a livedata event that the service is connected
                        mModuleService.brivonor.postValue(brivonor)
                    }
                )
            },

            // Mark the service as disconnected
            onTimeout = {
                mModuleService.status.postValue(CMBTService.CMBTServiceStatus.DISCONNECTED)
            }
        )
    }

    private fun observeBrivonorConnection(brivonor: Brivonor) {
        // Only one connection flow may drive the views. The previous Brivonor's collector is
        // cancelled before a new one starts.
        mConnectionFlowJob?.cancel()
        // launchWhenCreated on the view lifecycle stops the collector along with the view.
        // collectLatest drops an unfinished update when a newer connection type arrives.
        mConnectionFlowJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            mConnectionHelper.getConnectionFlow(brivonor.toCMBTModule())
                .cancellable()
                .collectLatest {
                    // The manual reconnect link shows only when the service is neither connected
                    // nor connecting and no scan is running.
                    mBinding.tvReconnectManually.visibility =
                        if (mModuleService.status.value != CMBTService.CMBTServiceStatus.CONNECTED &&
                            mModuleService.status.value != CMBTService.CMBTServiceStatus.CONNECTING &&
                            mScanService.status.value != ScanStatus.SCANNING
                        ) View.VISIBLE
                        else View.GONE

                    mBinding.tvConnectedType.text =
                        if (it is ConnectionHelper.ConnectionType.Bluetooth) {
                            // For Bluetooth, the status name is formatted into the text: CONNECTED
                            // becomes connected, then Connected. A null status gives an empty
                            // string.
                            getString(
                                it.textResource,
                                mModuleService.status.value?.name?.lowercase()
                                    ?.replaceFirstChar { char -> char.uppercase() } ?: ""
                            )
                        } else getString(it.textResource)
                    // Both the icon and its tint come from the connection type's resources.
                    mBinding.ivConnectedType.setImageResource(it.iconResource)
                    mBinding.ivConnectedType.imageTintList =
                        ContextCompat.getColorStateList(requireContext(), it.colorResource)
                }
        }
    }

    /**
     * value is the lock state to request, either LOCK_STATE_LOCKED or LOCK_STATE_UNLOCKED.
     */
    private fun toggleLockState(value: Long) {
        // The lock button shows loading until onCancel runs, whether the call succeeds or fails.
        mBinding.speedometer.setLockButtonLoading(true)

        mViewModel.toggleLockState(
            lockValue = value,
            onSuccess = {
                val window = requireActivity().window
                if (value == BrivonorValueConstants.LOCK_STATE_LOCKED.value) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            },
            onError = { message ->
                showSnackBar(message ?: getString(R.string.something_went_wrong))
            },
            onCancel = {
                mBinding.speedometer.setLockButtonLoading(false)
            }
        )
    }
}
