/*
 * Handles the password step of login. It shows the first name from the navigation arguments and
 * enables the login button only while the password field passes its rules. On click, it asks the
 * view model to log in with the email from the arguments and the typed password. On success, it
 * opens the main activity and finishes this one. The forgotten-password link navigates to password
 * recovery.
 */
package be.brivonor.app.ui.onboarding.login.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentLoginPasswordBinding
import be.brivonor.app.extensions.validate
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.length
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginPasswordFragment :
    BaseBindingVMFragment<FragmentLoginPasswordBinding>() {

    override val mViewModel: LoginPasswordViewModel by viewModel()
    private val args: LoginPasswordFragmentArgs by navArgs()

    override val layout: Int = R.layout.fragment_login_password

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel
        // Registers the TextInputLayout validator factory on Passport's global defaults before any
        // rule runs, so rules bound to a TextInputLayout can be checked; this happens on every
        // view creation.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = { TextInputLayoutValidator() }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvPasswordTitle.text = getString(R.string.title_password, args.firstName)
        mBinding.tilLoginPassword.requestFocus()
        setupListeners()
    }

    private fun setupListeners() {
        mBinding.etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-runs the rules on every keystroke, so a 5-character password keeps the button
                // disabled and a 10-character one enables it.
                mBinding.btnLoginPassword.isEnabled = validate(validation)
            }
        })
        mBinding.tvPasswordForgotten.setOnClickListener {
            findNavController().navigate(LoginPasswordFragmentDirections.actionLoginPasswordFragmentToForgotPasswordFragment())
        }
        mBinding.btnLoginPassword.setOnClickListener {
            // Checks the rules again on click instead of relying on the button state.
            if (validate(validation)) {
                mViewModel.login(
                    email = args.email,
                    password = mBinding.tilLoginPassword.editText?.text.toString()
                ) {
                    // Runs only as login's success callback; finishing the activity keeps Back
                    // from returning to this screen.
                    findNavController().navigate(R.id.mainActivity)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Rebuilt on each read and uses requireView, so it must be read only while the view exists, as
     * both listeners do.
     */
    val validation: Passport
        get() = passport {
            val loginPassword = requireView().findViewById<TextInputLayout>(R.id.tilLoginPassword)
            rules(loginPassword) {
                notEmpty(getString(R.string.validation_not_empty))
                length(8, 32)
            }
        }
}
