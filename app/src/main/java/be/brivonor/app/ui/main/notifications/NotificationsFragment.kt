/*
 * Shows the user's notifications in a RecyclerView fed by the view model's notifications LiveData,
 * and lets the toolbar menu open NotificationsModalBottomSheet, whose chosen types are written
 * back to mViewModel.filterTypes. Tapping an invite notification asks the view model for the
 * invitations and navigates to the invite screen with them as arguments. Pulling to refresh calls
 * loadNotifications. The menu provider is registered on the activity in onViewCreated and must be
 * removed in onDestroyView, so the two calls stay paired across view recreations.
 */
package be.brivonor.app.ui.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import be.evrorio.core.extensions.navigation.tryNavigate
import be.brivonor.app.R
import be.brivonor.app.adapters.NotificationsAdapter
import be.brivonor.app.databinding.FragmentNotificationsBinding
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.model.NotificationType
import be.brivonor.app.ui.core.CollapsableToolbarFragment
import be.brivonor.app.ui.invitations.InviteFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : CollapsableToolbarFragment<FragmentNotificationsBinding>() {
    override val mViewModel by viewModel<NotificationsViewModel>()
    override val layout: Int
        get() = R.layout.fragment_notifications
    /**
     * Starts empty and is filled by the notifications observer; being lazy, the same adapter is
     * reattached to each new RecyclerView. Only INVITE notifications react to a click, and
     * navigation waits for getInvites to deliver the list.
     */
    private val mAdapter by lazy {
        NotificationsAdapter(
            emptyList(),
            onNotificationClick = { notification ->
                if (notification.type == NotificationType.INVITE) {
                    mViewModel.getInvites { invitations ->
                        findNavController().tryNavigate(
                            R.id.inviteFragment,
                            InviteFragmentArgs(invitations.toTypedArray()).toBundle()
                        )
                    }
                }
            }
        )
    }

    /**
     * Lazy so that addMenuProvider and removeMenuProvider receive the very same object, which
     * removal requires.
     */
    private val mMenuProvider by lazy {
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.notifications_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for any other item leaves it to other menu handlers.
                return if (menuItem.itemId == R.id.action_filter) {
                    // The sheet opens preset with the current filter, and its callback replaces
                    // that filter with the types the user checks.
                    NotificationsModalBottomSheet(
                        mViewModel.filterTypes,
                        onFilter = { types ->
                            mViewModel.filterTypes = types
                        }).showNow(
                        childFragmentManager,
                        NotificationsModalBottomSheet.TAG
                    )
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel
        val toolbar = mBinding.layoutCollapsableToolbar.toolbar
        setSupportActionBar(toolbar)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapters()
        setupObservers()
        setOptionsMenu()
        setupSwipeRefresh()
    }
    override fun onDestroyView() {
        // The provider sits on the activity rather than the view lifecycle, so without this it
        // would outlive the view and be added a second time when the view is recreated.
        requireActivity().removeMenuProvider(mMenuProvider)
        super.onDestroyView()
    }
    private fun setUpAdapters() {
        mBinding.rvNotifications.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner so updates stop reaching the adapter once the view is
        // destroyed.
        mViewModel.notifications.observe(viewLifecycleOwner) { list ->
            mAdapter.setItems(list)
        }
    }

    private fun setOptionsMenu() {
        requireActivity().addMenuProvider(mMenuProvider)
    }
    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.loadNotifications()
            // The spinner is cleared as soon as loadNotifications returns, not when new data
            // arrives.
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
