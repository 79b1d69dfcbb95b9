/*
 * Shows the user's modules in a horizontal list with dot indicators, above account rows that open
 * settings screens or the privacy and terms links. Lists from the view model's taitos flow go into
 * the adapter. After each submission the fragment looks for the item whose serial matches the
 * module held by the module service and starts collecting that module's connection state. Each new
 * state is written back into the list. At most one such collector runs, since every new list
 * cancels the previous job before starting another. Sign out disposes the module service and then
 * calls the network logout.
 */
package be.brivonor.app.ui.main.mytaito

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import be.evrorio.networking.Networking
import be.brivonor.app.R
import be.brivonor.app.adapters.MyBrivonorAdapter
import be.brivonor.app.adapters.itemdecorators.DotsIndicatorDecoration
import be.brivonor.app.extensions.openBrowser
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.extensions.toCMBTModule
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.ui.core.CollapsableToolbarFragment
import be.brivonor.app.utils.ConnectionHelper
import be.brivonor.app.databinding.FragmentMyBrivonorBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Fragment for displaying the list of available taitos
 */
class MyBrivonorFragment : CollapsableToolbarFragment<FragmentMyBrivonorBinding>() {

    override val mViewModel: MyBrivonorViewModel by viewModels()

    private val mModuleService: BrivonorModuleService by inject()
    private val mConnectionHelper: ConnectionHelper by inject()
    /**
     * Lets the running connection collector be cancelled when a new list arrives; stays null until
     * a matching module has been found once.
     */
    private var mConnectionFlowJob: Job? = null

    private lateinit var mLayoutManager: LinearLayoutManager

    override val layout: Int = R.layout.fragment_my_brivonor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is read right after this call, so the superclass is expected to have inflated
        // it by the time it returns.
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding.viewModel = mViewModel

        val toolbar = mBinding.layoutCollapsableToolbar.toolbar
        setSupportActionBar(toolbar)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupAdapters()
        setupObservers()
        setupSwipeRefresh()
    }

    private fun setupListeners() {
        // General details
        mBinding.apply {
            tliPersonalInfo.setOnClickListener {
                findNavController().navigate(MyBrivonorFragmentDirections.actionMyBrivonorFragmentToPersonalInformationFragment())
            }
            tliPassword.setOnClickListener {
                findNavController().navigate(MyBrivonorFragmentDirections.actionMyBrivonorFragmentToChangePasswordFragment())
            }
            tliNotifications.setOnClickListener {
                findNavController().navigate(MyBrivonorFragmentDirections.actionMyBrivonorFragmentToNotificationSettingsFragment())
            }
            tliPrivacy.setOnClickListener {
                // Nothing happens while privacyPolicyAndTerms is still null in the view model; the
                // terms row below behaves the same way.
                mViewModel.privacyPolicyAndTerms?.let { openBrowser(it.privacy) }
            }
            tliTerms.setOnClickListener {
                mViewModel.privacyPolicyAndTerms?.let { openBrowser(it.terms) }
            }
        }

        // Sign out button
        mBinding.btnSignOut.setOnClickListener {
            mModuleService.dispose()
            Networking.logout()
        }
    }

    private fun setupAdapters() {
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mBinding.rvTaitos.apply {
            // Disable animations on changes
            itemAnimator = null
            layoutManager = mLayoutManager
            adapter = mAdapter

            // One decoration adds margins from the adapter's shared object; the other draws page
            // dots in the mine_shaft and colorPrimary colours.
            addItemDecoration(MyBrivonorAdapter.MarginItemDecoration)
            addItemDecoration(
                DotsIndicatorDecoration(
                    ContextCompat.getColor(requireContext(), R.color.mine_shaft),
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
            )
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view is below STARTED and resumes it
            // afterwards; collectLatest drops an unfinished submission when a newer list arrives.
            mViewModel.taitos.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // Each element is unwrapped to its brivonor property before it reaches the
                    // adapter.
                    mAdapter.submitData(it.map { brivonor -> brivonor.brivonor })
                    // Runs after every submission so the tracked list item is taken from the
                    // newest list.
                    handleConnectionFlow()
                }
        }
    }

    /**
     * Observes the connection state of the currently connected brivonor module
     */
    private fun handleConnectionFlow() {
        // Cancelling first means an early return below leaves no collector still updating an item
        // from an older list.
        mConnectionFlowJob?.cancel()

        // Example: if the service's module serial is "A1" and one list item has serial "A1", that
        // item is tracked; if no item matches, the function returns with nothing collecting.
        val moduleListItem =
            mAdapter.items.firstOrNull { it is MyBrivonorAdapter.ListItem.BrivonorListItem && it.brivonor.serial == mModuleService.btModule?.serial }
                ?: return
        // The cast holds because the filter above accepts only BrivonorListItem entries.
        val brivonor = (moduleListItem as MyBrivonorAdapter.ListItem.BrivonorListItem).brivonor

        mConnectionFlowJob = viewLifecycleOwner.lifecycleScope.launch {
            mConnectionHelper.getConnectionFlow(brivonor.toCMBTModule())
                .cancellable()
                .collectLatest {
                    // The brivonor object is changed in place, then wrapped in a new BrivonorListItem so
                    // the adapter receives a different item in place of the old one.
                    brivonor.connectionType = it
                    mAdapter.replaceItem(
                        moduleListItem,
                        MyBrivonorAdapter.ListItem.BrivonorListItem(brivonor)
                    )
                }
        }
    }

    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.refresh()
            // The refresh spinner is hidden at once rather than when the reload finishes.
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Lazy and owned by the fragment, so the same adapter is reused if the view is recreated while
     * the fragment lives.
     */
    private val mAdapter: MyBrivonorAdapter by lazy {
        MyBrivonorAdapter(brivonorClickListener = { brivonor ->
            findNavController().navigate(
                MyBrivonorFragmentDirections.actionMyBrivonorFragmentToMyBrivonorDetailFragment(
                    brivonor.id
                )
            )
        }, addBrivonorClickListener = {
            findNavController().navigate(MyBrivonorFragmentDirections.actionMyBrivonorFragmentToConnectToBrivonorFragment3(R.id.myBrivonorFragment))
        })
    }
}
