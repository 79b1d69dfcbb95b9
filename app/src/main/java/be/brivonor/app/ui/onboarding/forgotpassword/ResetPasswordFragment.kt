/*
 * Lets the user choose a new password, using the email and token from its navigation arguments,
 * and then returns to the login-by-email screen. The subtitle shows the email. One TextWatcher on
 * both password fields runs the validation after each edit and enables the save button only while
 * it passes. A tap validates again and passes the email, the token and both passwords to
 * ResetPasswordViewModel.resetPassword, whose success callback does the navigation.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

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
import be.brivonor.app.databinding.FragmentResetPasswordBinding
import be.brivonor.app.extensions.validate
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.length
import com.thedeadpixelsociety.passport.matches
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : BaseBindingVMFragment<FragmentResetPasswordBinding>() {

    override val layout: Int
        get() = R.layout.fragment_reset_password
    override val mViewModel: ResetPasswordViewModel by viewModel()

    /**
     * Read lazily from the fragment's arguments, so a missing token or email throws on first
     * access, from ResetPasswordFragmentArgs.fromBundle.
     */
    private val args by navArgs<ResetPasswordFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel

        // Puts a TextInputLayoutValidator into Passport's shared default map before any validation
        // can run; the entry stays after this fragment goes.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = { TextInputLayoutValidator() }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string resource takes the email as its format argument.
        mBinding.tvResetPasswordEmail.text = getString(R.string.onboarding_reset_password_subtitle, args.email)
        mBinding.tilNewPassword.requestFocus()
        setupListeners()
    }

    private fun setupListeners() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Either field can make the pair valid or invalid, so both recompute the button.
                mBinding.btnSaveNewPassword.isEnabled = validate(validation)
            }
        }
        // The same watcher object is added to both fields.
        mBinding.tilNewPassword.editText?.addTextChangedListener(textWatcher)
        mBinding.tilNewPasswordConfirmation.editText?.addTextChangedListener(textWatcher)

        mBinding.btnSaveNewPassword.setOnClickListener {
            // Validates again on the click, so nothing is sent while the pair fails the rules,
            // whatever state the button is in.
            if (validate(validation)) {
                // Both passwords are sent as typed, without trimming.
                mViewModel.resetPassword(
                    email = args.email,
                    token = args.token,
                    password = mBinding.tilNewPassword.editText?.text.toString(),
                    confirmation = mBinding.tilNewPasswordConfirmation.editText?.text.toString()
                ) {
                    // Back to the login screen, dropping this screen from the stack.
                    if (!findNavController().popBackStack(R.id.loginEmailFragment, false)) {
                        // popBackStack returns false when loginEmailFragment is not on the back
                        // stack, and then the screen is opened by navigating instead. With false,
                        // loginEmailFragment itself stays and everything above it is popped.
                        findNavController().navigate(R.id.loginEmailFragment)
                    }
                }
            }
        }
    }

    /**
     * Built anew on each read, so the matches rule compares against the password as typed now.
     */
    private val validation: Passport
        get() = passport {
            // Each password must be non-empty and within the 8 to 32 length bounds, and the
            // confirmation must also equal the new password.
            rules<String>(mBinding.tilNewPassword) {
                notEmpty(getString(R.string.validation_not_empty))
                length(8, 32)
            }
            rules<String>(mBinding.tilNewPasswordConfirmation) {
                notEmpty(getString(R.string.validation_not_empty))
                length(8, 32)
                matches(
                    mBinding.tilNewPassword.editText?.text.toString(),
                    getString(R.string.validation_passwords_not_match)
                )
            }
        }
}
