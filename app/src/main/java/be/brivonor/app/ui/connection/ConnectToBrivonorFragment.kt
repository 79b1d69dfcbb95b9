/*
 * Scans for nearby Bluetooth modules, connects to one, and sends the user to a connected screen or
 * an error screen, each carrying the parentDestination argument. A tap runs setupScan, which asks
 * for missing permissions and then startScan, which asks to turn Bluetooth on if it is off. Once
 * both are settled, the view model scans for up to 30 seconds. Each update of the scanned list
 * either connects to its first device or opens a bottom sheet list whose rows call connect. The
 * view model's autoConnect flag and the bottom sheet reference are the state these paths share.
 */
package be.brivonor.app.ui.connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valberex.bluetooth.library.CMBTModule

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import be.evrorio.core.extensions.navigation.tryNavigate
import be.evrorio.core.extensions.view.hide
import be.evrorio.core.extensions.view.show
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.PERMISSIONS
import be.brivonor.app.R
import be.brivonor.app.adapters.ConnectToBrivonorDeviceAdapter
import be.brivonor.app.databinding.FragmentConnectToBrivonorBinding
import be.brivonor.app.extensions.enableBluetoothLauncher
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.ui.components.LoadingButton
import be.brivonor.app.utils.PermissionUtils

class ConnectToBrivonorFragment : BaseBindingVMFragment<FragmentConnectToBrivonorBinding>() {
    override val mViewModel: ConnectToBrivonorViewModel by viewModel()
    private val mModuleService: BrivonorModuleService by inject()
    private val args: ConnectToBrivonorFragmentArgs by navArgs()

    private var connectionInitialized = false

    /**
     * Created lazily and reused by every bottom sheet; tapping a row connects to that device.
     */
    private val mDeviceAdapter: ConnectToBrivonorDeviceAdapter by lazy {
        ConnectToBrivonorDeviceAdapter {
            connect(it)
        }
    }

    /**
     * Lazy, so requireContext is only called once the fragment is attached and a scan is
     * requested.
     */
    private val mBluetoothAdapter: BluetoothAdapter by lazy {
        val manager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        manager.adapter
    }

    private var mPermissionSettingsDialog: AlertDialog? = null
    private var mBluetoothModalBottomSheet: ConnectToBrivonorModalBottomSheet? = null

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created. The retry runs setupScan with the default autoConnect of
     * true.
     */
    private val mBluetoothLauncher: ActivityResultLauncher<Intent> =
        enableBluetoothLauncher {
            setupScan()
        }

    /**
     * The old settings dialog is dismissed first, so at most one dialog stays referenced.
     */
    private val mPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            mPermissionSettingsDialog?.dismiss()
            // Any denied permission opens the settings dialog, as asking again would be refused at
            // once when the user chose not to be asked again.
            if (it.values.any { granted -> !granted }) {
                mPermissionSettingsDialog =
                    PermissionUtils.showPermissionSettingsDialog(requireContext())
            } else {
                setupScan()
            }
        }

    override val layout: Int = R.layout.fragment_connect_to_brivonor

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupDeviceList()
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        requireView().findViewById<LoadingButton>(R.id.btnConnectToBrivonor).setOnClickListener {
            setupScan()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivBluetooth).setOnClickListener {
            // Taps are ignored while the button shows loading, so a running scan or connect is not
            // restarted.
            if (mBinding.btnConnectToBrivonor.isLoading()) return@setOnClickListener
            setupScan()
        }

        // A long press scans without auto-connect, so results open in the device list instead.
        // Returning true consumes the press, so the normal click does not also fire.
        requireView().findViewById<AppCompatImageView>(R.id.ivBluetooth).setOnLongClickListener {
            if (mBinding.btnConnectToBrivonor.isLoading()) return@setOnLongClickListener true
            setupScan(autoConnect = false)
            true
        }

        mBinding.ivClose.setOnClickListener {
            stopScan()

            // When the previous entry is the error screen, popping would return there, so the
            // fragment navigates to the parent destination instead.
            val previousDestination = findNavController().previousBackStackEntry?.destination

            if (previousDestination?.id == R.id.errorConnectingToBrivonorFragment2) {
                findNavController().navigate(args.parentDestination)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun setupScan(autoConnect: Boolean = true) {
        if (PermissionUtils.hasPermissions(requireContext(), PERMISSIONS)) {
            startScan(autoConnect)
        } else {
            mPermissionLauncher.launch(PERMISSIONS)
        }
    }

    private fun setupObservers() {
        // After handling, the error is reset to null. LiveData redelivers its last value to a new
        // observer, so without the reset the same error would navigate again when the view is
        // recreated.
        mModuleService.error.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mViewModel.isLoading(false)

            findNavController().navigate(
                ConnectToBrivonorFragmentDirections.actionConnectToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
                    parentDestination = args.parentDestination,
                    error = it.message
                )
            )

            mModuleService.error.postValue(null)
        }
    }

    private fun startScan(autoConnect: Boolean) {
        // When Bluetooth is off, only the system enable request is shown. The scan restarts from
        // the launcher's callback.
        if (!mBluetoothAdapter.isEnabled) {
            mBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }

        // Stored before scanning because the device list observer reads it on every update.
        mViewModel.autoConnect = autoConnect
        mBinding.btnConnectToBrivonor.setLoading(true)
        mBinding.lavRippleAnimation.show()

        // Scans for 30000 ms, which is 30 seconds. The block resets the UI. When the list is empty
        // and the fragment is resumed, it closes the sheet and shows a no-devices error. If the
        // list value is null, nothing further happens.
        mViewModel.startScan(30000L) {
            stopScan()

            mViewModel.scannedDevices.value?.let {
                if (it.isEmpty() && this.isResumed) {
                    mBluetoothModalBottomSheet?.dismiss()
                    findNavController().tryNavigate(
                        ConnectToBrivonorFragmentDirections.actionConnectToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
                            parentDestination = args.parentDestination,
                            error = resources.getString(R.string.message_no_devices_found),
                            title = resources.getString(R.string.title_no_devices_found)
                        )
                    )
                }
            }
        }
    }

    /**
     * Undoes what startScan set up: it stops the scan, clears button loading and hides the ripple.
     */
    private fun stopScan() {
        mViewModel.stopScan()
        mBinding.btnConnectToBrivonor.setLoading(false)
        mBinding.lavRippleAnimation.hide()
    }

    private fun setupDeviceList() {
        mViewModel.scannedDevices.observe(viewLifecycleOwner) {
            mDeviceAdapter.setDevices(it!!)

            if (mDeviceAdapter.itemCount > 0) {
                // This fires on every list update. Auto-connect takes the first device, and
                // connect stops the scan. A device list that is open shows the update itself.
                if (mViewModel.autoConnect) {
                    mBluetoothModalBottomSheet?.dismiss()
                    connect(it.first())
                } else if (mBluetoothModalBottomSheet?.dialog?.isShowing != true) {
                    showDeviceList()
                }
            }
        }
    }

    /**
     * showNow commits at once, so the dialog already exists when the dismiss listener is set.
     * Closing the sheet stops the scan and resets the button.
     */
    private fun showDeviceList() {
        mBluetoothModalBottomSheet =
            ConnectToBrivonorModalBottomSheet(mDeviceAdapter).apply {
                showNow(this@ConnectToBrivonorFragment.childFragmentManager, ConnectToBrivonorModalBottomSheet.TAG)
                dialog?.setOnDismissListener {
                    stopScan()
                }
            }
    }

    /**
     * Called by list rows and by auto-connect. Success closes the sheet and opens the connected
     * screen with the same parent destination.
     */
    fun connect(device: CMBTModule) {
        // The button stays loading until connect ends. onTimeout resets it through stopScan.
        mViewModel.stopScan()
        mBinding.lavRippleAnimation.hide()
        connectionInitialized = true

        mViewModel.connect(device, onSuccess = {
            mBluetoothModalBottomSheet?.dismiss()
            findNavController().navigate(
                ConnectToBrivonorFragmentDirections.actionConnectToBrivonorFragment3ToConnectedToBrivonorFragment3(
                    args.parentDestination
                )
            )
        }, onTimeout = {
            stopScan()
        })
    }
}
