/*
 * Shows a two-column grid of insight cards in one of two modes, chosen by whether a brivonor id
 * argument was passed. A fixed list of four items is built once. The adapter is then given
 * filtered copies of that list, so the observers decide which cards appear. The observers also
 * write new data, such as locations and users, into those same shared item objects. Item clicks
 * either navigate to other screens or open the help center or messenger.
 */
package be.brivonor.app.ui.main.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import be.evrorio.core.data.base.DoubleTrigger
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.adapters.InsightsItemAdapter
import be.brivonor.app.adapters.itemdecorators.ItemMarginDecoration
import be.brivonor.app.databinding.FragmentInsightsTabItemBinding
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.managers.IntercomManager
import be.brivonor.app.networking.models.UserRole
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InsightsTabItemFragment : BaseBindingVMFragment<FragmentInsightsTabItemBinding>() {

    /**
     * The id read from the arguments becomes the view model's constructor parameter, so the view
     * model and the fragment agree on which mode is active.
     */
    override val mViewModel: InsightsTabItemViewModel by viewModel { parametersOf(arguments?.getString(ARG_BRIVONOR_ID)) }

    /**
     * Built lazily because the items need resources and requireContext(), which are only usable
     * once the fragment is attached. The observers mutate these same instances, so this list is
     * the single source that every filtered copy points back to.
     */
    private val insightsItems by lazy {
        mutableListOf(
                InsightsItemAdapter.InsightsItem.UsersItem(resources, mViewModel, listOf(), this@InsightsTabItemFragment::openBrivonorDetails),
                InsightsItemAdapter.InsightsItem.MapsItem(requireContext(), listOf(), this@InsightsTabItemFragment::onMapsClick),
                InsightsItemAdapter.InsightsItem.TutorialsItem(this@InsightsTabItemFragment::openHelpdesk),
                InsightsItemAdapter.InsightsItem.HelpdeskItem(this@InsightsTabItemFragment::openMessenger)
        )
    }
    private val insightsItemAdapter by lazy { InsightsItemAdapter() }

    override val layout: Int get() {
        return R.layout.fragment_insights_tab_item
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Exposes the view model to the layout's data-binding expressions.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        // Letting go of the adapter recycles the rows, so the map view is released with the screen.
        mBinding.rvInsightItems.adapter = null
        super.onDestroyView()
    }

    private fun setupAdapter() {
        with(mBinding.rvInsightItems) {
            // Two cards per row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = insightsItemAdapter
            addItemDecoration(ItemMarginDecoration(4, 0, 4, 16, 2))
        }
        // Starts with all four items; the observers below later replace this with a filtered list
        // once data arrives.
        insightsItemAdapter.items = insightsItems
    }

    private fun setupObservers() {
        // Fires when either source changes. With no brivonorId the map gets every brivonor's location;
        // otherwise it gets only the selected brivonor's location. A missing value gives an empty
        // list.
        DoubleTrigger(mViewModel.brivonor, mViewModel.taitos).observe(viewLifecycleOwner) {
            // Example: with no id and three taitos, one of them lacking a location, the map
            // receives two locations.
            insightsItems.getItem<InsightsItemAdapter.InsightsItem.MapsItem>()?.locations = if (mViewModel.brivonorId == null) it.second?.mapNotNull { brivonor -> brivonor.location }
                    ?: listOf() else listOfNotNull(it.first?.location)
        }

        // A null brivonorId means this tab shows all taitos rather than one.
        if (mViewModel.brivonorId == null) {
            mViewModel.taitos.observe(viewLifecycleOwner) { taitos ->
                if (taitos.isEmpty()) {
                    // With no taitos, only the tutorials and helpdesk cards remain, and the
                    // connect card takes the place of the rest.
                    insightsItemAdapter.items = insightsItems.filter { it is InsightsItemAdapter.InsightsItem.TutorialsItem || it is InsightsItemAdapter.InsightsItem.HelpdeskItem }
                    view!!.findViewById<MaterialCardView>(R.id.cvConnectYourBrivonor).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<MaterialCardView>(R.id.cvConnectYourBrivonor).visibility = View.GONE
                    // In the all-taitos mode the users item is always dropped, while the maps,
                    // tutorials and helpdesk items stay.
                    insightsItemAdapter.items = insightsItems.filterNotItem<InsightsItemAdapter.InsightsItem.UsersItem>()
                }
            }
        } else {
            mViewModel.brivonor.observe(viewLifecycleOwner) { brivonor ->
                view!!.findViewById<MaterialCardView>(R.id.cvConnectYourBrivonor).visibility = View.GONE
                // Example: two users makes this true; if the current user's role among them is
                // OWNER, all four items are shown.
                val showUsers = brivonor.usersWithRole.size > 1
                // The users item appears only for a shared brivonor (more than one user) whose owner
                // is the current user.
                val items = if (showUsers && brivonor.usersWithRole.firstOrNull { it.user.id == HawkManager.currentUserId }?.role == UserRole.OWNER)
                    insightsItems
                else
                    insightsItems.filterNotItem<InsightsItemAdapter.InsightsItem.UsersItem>()

                // Users are set whenever the brivonor is shared, even when the item is filtered out.
                if (showUsers) insightsItems.getItem<InsightsItemAdapter.InsightsItem.UsersItem>()?.users = brivonor.usersWithRole.map { it.user }
                insightsItemAdapter.items = items
            }
        }
    }

    /**
     * getItem returns the first item of the requested type, or null if there is none.
     * filterNotItem returns a new list without that type and leaves the source list untouched.
     */
    private inline fun <reified T : InsightsItemAdapter.InsightsItem> List<InsightsItemAdapter.InsightsItem>.getItem(): T? = firstOrNull { it is T } as T?
    private inline fun <reified T : InsightsItemAdapter.InsightsItem> List<InsightsItemAdapter.InsightsItem>.filterNotItem(): List<InsightsItemAdapter.InsightsItem> = filterNot { it is T }

    //region OnClicks
    private fun setupListeners() {
        mBinding.btnConnectYourBrivonor.setOnClickListener {
            // Looks up the insights destination in the current graph and passes its id as the
            // argument to the connect screen.
            findNavController().navigate(InsightsFragmentDirections.actionInsightsFragmentToConnectToBrivonorFragment3(findNavController().findDestination(R.id.insightsFragment)!!.id))
        }
    }

    private fun openHelpdesk() {
        IntercomManager.openHelpCenter()
    }

    private fun openMessenger() {
        IntercomManager.openMessenger()
    }

    private fun onMapsClick() {
        // Passes brivonorId as it is, so the find screen receives null in the all-taitos mode.
        findNavController().navigate(InsightsFragmentDirections.actionInsightsFragmentToFindMyBrivonorFragment(mViewModel.brivonorId))
    }

    private fun openBrivonorDetails() {
        // The users item that triggers this is kept in the adapter by the observers only when
        // brivonorId is set.
        findNavController().navigate(InsightsFragmentDirections.actionInsightsFragmentToMyBrivonorDetailFragment(mViewModel.brivonorId!!))
    }
    //endregion

    companion object {
        const val ARG_BRIVONOR_ID = "brivonor_id"
        /**
         * Leaving brivonorId null opens the all-taitos overview.
         */
        fun newInstance(brivonorId: String? = null) = InsightsTabItemFragment().apply {
            // The key is written even when the id is null, and reading it back then yields null,
            // which selects the all-taitos mode.
            arguments = Bundle().apply { putString(ARG_BRIVONOR_ID, brivonorId) }
        }
    }
}
