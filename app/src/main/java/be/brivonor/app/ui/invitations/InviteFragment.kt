/*
 * Shows the invitations passed in the navigation arguments and lets the user accept or decline
 * them, then leaves the screen once none remain. A copy of the argument list is wrapped in a
 * MutableStateFlow and handed to the view model. The fragment collects the view model's
 * invitations flow while its view is started. Each emission switches the screen between list mode,
 * used for more than one invitation, and single-invite mode with its own buttons. An empty list,
 * like the close button, refreshes the user before popping the back stack.
 */
package be.brivonor.app.ui.invitations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.adapters.InviteAdapter
import be.brivonor.app.adapters.itemdecorators.ItemMarginDecoration
import be.brivonor.app.databinding.FragmentInviteBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InviteFragment : BaseBindingVMFragment<FragmentInviteBinding>() {
    private val args by navArgs<InviteFragmentArgs>()

    /**
     * The arguments are read only when mViewModel is first accessed, and the resulting flow is
     * passed as a Koin parameter.
     */
    override val mViewModel: InviteViewModel by viewModel {
        parametersOf(MutableStateFlow(args.invitations.toMutableList()))
    }
    override val layout = R.layout.fragment_invite

    /**
     * The adapter receives the view model's accept and decline functions as references, so each
     * row acts through the same methods as the single-invite buttons.
     */
    private val mInviteAdapter by lazy {
        InviteAdapter(mViewModel::acceptInvitation, mViewModel::declineInvitation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // This lets layout expressions read from the view model.
        mBinding.viewModel = mViewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvInvites.adapter = mInviteAdapter
        mBinding.rvInvites.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvInvites.addItemDecoration(
            ItemMarginDecoration(top = 8, bottom = 8)
        )
        // Closing by hand takes the same refresh-then-pop path as running out of invitations.
        mBinding.ivClose.setOnClickListener { closeAndRefreshUser() }

        // Collection is tied to the view lifecycle and suspends while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an older list when a newer one arrives.
            mViewModel.invitations.collectLatest { invitations ->
                when {
                    invitations.isEmpty() -> closeAndRefreshUser()
                    // For example, with 3 invitations the adapter gets all three and the
                    // subtitle's format argument is 3.
                    invitations.size > 1 -> {
                        mInviteAdapter.setInvitations(invitations)
                        mBinding.tvInviteSubtitleMulti.text =
                            HtmlCompat.fromHtml(
                                String.format(
                                    getText(R.string.subtitle_brivonor_invite_multi).toString(),
                                    invitations.size
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )

                    }
                    else -> {
                        // With exactly one invitation, the buttons are re-bound on every emission,
                        // so they always act on the current first item.
                        mBinding.tvInviteDescription.text = getString(
                            R.string.message_brivonor_invite,
                            invitations.first().brivonor.name
                        )
                        mBinding.btnAccept.setOnClickListener {
                            mViewModel.acceptInvitation(invitations.first())
                        }
                        mBinding.btnDecline.setOnClickListener {
                            mViewModel.declineInvitation(invitations.first())
                        }
                    }
                }
            }
        }
    }

    private fun closeAndRefreshUser() {
        // popBackStack is passed as a callback, so navigation happens only when refreshUser
        // invokes it.
        mViewModel.refreshUser {
            findNavController().popBackStack()
        }
    }
}
