/*
 * Shows the confirmation screen after a password-reset mail is sent, putting the email from the
 * navigation arguments into the subtitle. The action bar is hidden while this view exists and
 * shown again when it is destroyed. The system back press is swallowed, which leaves the close
 * icon, navigating to the email login screen, as this screen's own way out.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentMailSentBinding
import be.brivonor.app.extensions.supportActionBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class MailSentFragment : BaseBindingVMFragment<FragmentMailSentBinding>() {
    override val mViewModel: MailSentViewModel by viewModel()
    override val layout: Int = R.layout.fragment_mail_sent
    private val args: MailSentFragmentArgs by navArgs()

    ///////////////////////////////////////////////////////////////////////////
    // Override functions
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's returned view is ignored and mBinding.root is returned instead, so
        // mBinding must be usable once super returns.
        super.onCreateView(inflater, container, savedInstanceState)
        supportActionBar?.hide()
        // Gives the layout's data-binding variable the view model so layout expressions can read
        // it.
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string resource takes the email as a format argument, so a different address changes
        // only the subtitle text.
        mBinding.tvMailSubtitle.text = getString(R.string.subtitle_mail_sent, args.email)

        overrideBackButton()
        setupListeners()
    }

    override fun onDestroyView() {
        // Restores the action bar hidden in onCreateView before the next screen takes over.
        supportActionBar?.show()
        super.onDestroyView()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Functions
    ///////////////////////////////////////////////////////////////////////////

    // overrides the back button so that it disables it
    private fun overrideBackButton() {
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed with this view and back presses
        // work again on other screens; enabled as true, it catches every back press meanwhile.
        dispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { // do nothing}
            }
        })
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listeners
    ///////////////////////////////////////////////////////////////////////////
    private fun setupListeners() {
        mBinding.ivClose.setOnClickListener {
            findNavController().navigate(MailSentFragmentDirections.actionMailSentFragmentToLoginEmailFragment())
        }
    }
}
