/*
 * Shows the confirmation after an invitation is sent, with a title built from the invited email in
 * the navigation arguments. The screen hides the action bar while its view exists, and the close
 * icon pops it off the back stack.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentInviteSentBinding
import be.brivonor.app.extensions.supportActionBar
import be.brivonor.app.ui.onboarding.forgotpassword.MailSentViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteSentFragment : BaseBindingVMFragment<FragmentInviteSentBinding>() {
    override val layout: Int
        get() = R.layout.fragment_invite_sent

    override val mViewModel: MailSentViewModel by viewModel()

    private val args: InviteSentFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The hide is undone in onDestroyView, so the two calls must stay paired or later screens
        // keep a hidden bar.
        supportActionBar?.hide()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email argument fills the placeholder in the title_invite_sent format string.
        mBinding.tvInviteSentTitle.text = getString(R.string.title_invite_sent, args.email)

        setupListeners()
    }

    override fun onDestroyView() {
        // Restores the bar hidden in onCreateView before this view is torn down.
        supportActionBar?.show()
        super.onDestroyView()
    }

    private fun setupListeners() {
        mBinding.ivClose.setOnClickListener {
            // Pops only this screen and returns to whatever destination is below it.
            findNavController().popBackStack()
        }
    }
}
