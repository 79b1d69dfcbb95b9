package be.brivonor.app.ui.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import be.brivonor.app.adapters.ConnectToBrivonorDeviceAdapter
import be.brivonor.app.databinding.ModalBottomSheetBluetoothBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the scanned devices through the adapter the caller owns, so its updates show here while
 * the sheet is open. The default gives the no-argument constructor the fragment manager recreates
 * it with.
 */
class ConnectToBrivonorModalBottomSheet(
    private val adapter: ConnectToBrivonorDeviceAdapter = ConnectToBrivonorDeviceAdapter {}
) : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ConnectToBrivonorModalBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the fragment manager after a recreation, the sheet has lost its caller, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ModalBottomSheetBluetoothBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ModalBottomSheetBluetoothBinding.bind(view)

        binding.rvBluetoothDevices.apply {
            adapter = this@ConnectToBrivonorModalBottomSheet.adapter
            layoutManager = LinearLayoutManager(this.context)
        }

        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // The adapter outlives this sheet, so the list lets go of it.
        view?.let { ModalBottomSheetBluetoothBinding.bind(it).rvBluetoothDevices.adapter = null }
        super.onDestroyView()
    }
}
