/*
 * Shows a bottom sheet that lists brivonors and marks the one passed in as selected. Tapping a row
 * hands that brivonor to onBrivonorSelected and closes the sheet. The adapter is built in
 * onViewCreated from whatever list connectedTaitos holds at that moment. setupObservers then
 * pushes each later list into the same adapter, so it must run after the adapter is assigned.
 */
package be.brivonor.app.ui.main.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import be.brivonor.app.R
import be.brivonor.app.adapters.SelectBrivonorAdapter
import be.brivonor.app.data.entities.Brivonor

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.collections.emptyList

/**
 * The defaults give the no-argument constructor the fragment manager recreates it with.
 */
class SelectBrivonorModalBottomSheet(
    private val connectedTaitos: LiveData<List<Brivonor>> = MutableLiveData(),
    private val selectedBrivonor: Brivonor? = null,
    private val onBrivonorSelected: (brivonor: Brivonor) -> Unit = {}
) :
    BottomSheetDialogFragment() {

    // Assigned in onViewCreated before setupObservers reads it; any earlier access throws an
    // UninitializedPropertyAccessException.
    private lateinit var mSelectBrivonorAdapter: SelectBrivonorAdapter

    companion object {
        const val TAG = "SelectBrivonorModalBottomSheet"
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
    ): View? {
        return inflater.inflate(R.layout.modal_bottom_sheet_select_brivonor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty list when the LiveData holds no value yet. The observer fills the
        // adapter once a value arrives.
        mSelectBrivonorAdapter = SelectBrivonorAdapter(
            this.connectedTaitos.value ?: emptyList(),
            selectedBrivonor
        ) { brivonor ->
            onBrivonorSelected(brivonor)
            // The callback runs before dismiss, so the caller gets the choice while the sheet is
            // still attached.
            dismiss()
        }

        view.findViewById<RecyclerView>(R.id.rvBrivonorList).apply {
            adapter = mSelectBrivonorAdapter
            layoutManager = LinearLayoutManager(this.context)
        }

        view.findViewById<AppCompatImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }

        // setup observers
        setupObservers()
    }

    // Setup observers which update rv
    private fun setupObservers() {
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed. It
        // receives the current value as soon as it becomes active, which may resend the list the
        // adapter was built with.
        connectedTaitos.observe(viewLifecycleOwner) { list ->
            mSelectBrivonorAdapter.setItems(list)
        }
    }

}
