/*
 * Shown while the current user has no connected brivonor. The layout is bound to the view model,
 * and the get-started button opens the connect flow, passing this screen's destination id as the
 * parent. An observer on the view model's live list navigates on to the full dashboard as soon as
 * that list is non-empty.
 */
package be.brivonor.app.ui.main.dashboard.empty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentEmptyDashboardBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class EmptyDashboardFragment :
    BaseBindingVMFragment<FragmentEmptyDashboardBinding>() {

    override val mViewModel: EmptyDashboardViewModel by viewModel()

    override val layout = R.layout.fragment_empty_dashboard

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is read straight after this call, so the base class must have created it by
        // then.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        mBinding.btnGetStarted.setOnClickListener {
            // findDestination returns null if the graph has no emptyDashboardFragment entry, and
            // the !! then throws. Otherwise the id passed is R.id.emptyDashboardFragment itself.
            findNavController()
                .navigate(
                    EmptyDashboardFragmentDirections
                        .actionEmptyDashboardFragmentToConnectToBrivonorFragment3(
                            findNavController().findDestination(R.id.emptyDashboardFragment)!!.id
                        )
                )
        }
    }

    private fun setupObservers() {
        // navigate to the dashboard once the user has a connected brivonor
        mViewModel.connectedTaitos.observe(this.viewLifecycleOwner) {
            // An empty list keeps the user here. Any list with at least one entry triggers the
            // dashboard action.
            if (it.isNotEmpty()) findNavController().navigate(EmptyDashboardFragmentDirections.actionEmptyDashboardFragmentToDashboardFragment())
        }
    }

}
