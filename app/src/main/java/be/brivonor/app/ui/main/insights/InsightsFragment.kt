/*
 * Shows one pager page per taito plus a leading tab, with a tab row kept in step with the view
 * model's taitos list. onCreateView binds the view model and installs the collapsing toolbar as
 * the action bar. onViewCreated builds the adapter from whatever taitos value exists then and
 * creates the tab mediator. Only after both are set does it start observing, because each later
 * emission re-attaches the mediator and passes the new list to the adapter.
 */
package be.brivonor.app.ui.main.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import be.brivonor.app.R
import be.brivonor.app.adapters.InsightsPagerAdapter
import be.brivonor.app.databinding.FragmentInsightsBinding
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.ui.core.CollapsableToolbarFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsightsFragment : CollapsableToolbarFragment<FragmentInsightsBinding>() {
    override val mViewModel: InsightsViewModel by viewModel()
    private lateinit var pagerAdapter: InsightsPagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator

    override val layout: Int = R.layout.fragment_insights

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel

        val toolbar = mBinding.layoutCollapsableToolbar.toolbar
        setSupportActionBar(toolbar)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData may have no value yet, so the adapter starts with an empty list and
        // receives the real data through setModules in the observer.
        pagerAdapter = InsightsPagerAdapter(this, mViewModel.taitos.value ?: emptyList())
        mBinding.vpTaitos.adapter = pagerAdapter
        tabLayoutMediator =
            TabLayoutMediator(mBinding.tlInsights, mBinding.vpTaitos) { tab, position ->
                // The first tab covers all taitos, the following tabs map to taitos[position - 1]
                tab.text = if (position == 0) {
                    getString(R.string.all)
                } else {
                    // With taitos [A, B], position 2 reads taitos[1] and is titled B; if the
                    // LiveData has no value the title is null.
                    mViewModel.taitos.value?.get(position - 1)?.brivonor?.name
                }
            }
        // Must run after pagerAdapter and tabLayoutMediator are assigned, because an already-set
        // LiveData value triggers the observer right away and reading an unset lateinit throws.
        setupObservers()
    }

    private fun setupObservers() {
        mViewModel.taitos.observe(viewLifecycleOwner) {
            // Tabs are shown only with more than one brivonor; with one or none the tab row is hidden
            // and the mediator is left as it is.
            if (it.size > 1) {

                // TabLayoutMediator.attach throws when already attached, so a second emission with
                // several taitos detaches first, which also rebuilds the tabs.
                if (tabLayoutMediator.isAttached) {
                    tabLayoutMediator.detach()
                }
                tabLayoutMediator.attach()
                mBinding.tlInsights.visibility = View.VISIBLE
            } else {
                mBinding.tlInsights.visibility = View.GONE
            }
            // Runs for every emission, including lists of size zero or one, so the pager always
            // shows the latest list.
            pagerAdapter.setModules(it)
        }
    }
}
