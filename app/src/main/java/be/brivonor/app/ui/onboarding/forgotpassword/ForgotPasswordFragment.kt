/*
 * Shows the forgot-password screen: it checks the typed email, asks the view model to send a reset
 * link, and then navigates to the mail-sent screen. The Passport rules for the single email field
 * are used in two places: on each text change they decide whether the reset button is enabled, and
 * on click they must pass again before anything is sent. The fragment hands the trimmed email to
 * ForgotPasswordViewModel.sendResetLink and navigates only from the success callback, so a failed
 * request leaves the user on this screen.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentForgotPasswordBinding
import be.brivonor.app.extensions.validate
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.email
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseBindingVMFragment<FragmentForgotPasswordBinding>() {

    override val layout: Int = R.layout.fragment_forgot_password
    override val mViewModel: ForgotPasswordViewModel by viewModel()

    // Rebuilt on every access so it always targets the current binding
    private val validation: Passport
        get() = passport {
            val til = mBinding.tilResetPasswordEmail
            rules<String>(til) {
                notEmpty(getString(R.string.validation_not_empty))
                email()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // This writes into Passport's shared static validator map, so the TextInputLayout entry
        // applies to every later Passport use in the process, not just this screen; it must be in
        // place before the first validation runs.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = {
            TextInputLayoutValidator()
        }

        // Gives the layout's data binding the view model so bound expressions can read its state.
        mBinding.viewModel = mViewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

    }

    private fun setupListeners() {
        with(mBinding) {
            tilResetPasswordEmail.editText?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each keystroke rebuilds the rules through the validation getter and
                    // re-checks them, so the button tracks the current text (for example, "a@b"
                    // fails the email rule until it becomes a full address).
                    btnResetPassword.isEnabled = validate(validation)
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            btnResetPassword.setOnClickListener {
                // Validation runs again on click because the button state alone does not guard
                // against a click made before the state is refreshed.
                if (validate(validation)) {
                    // Trimming lets an address typed with surrounding spaces be sent and shown as
                    // a clean value.
                    val email = tilResetPasswordEmail.editText?.text.toString().trim()
                    // Navigation sits inside the callback, so it happens only after the repository
                    // call completes inside launchAndLoad.
                    mViewModel.sendResetLink(email) {
                        findNavController().navigate(
                            ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToMailSentFragment(
                                email
                            )
                        )
                    }
                }
            }
        }
    }
}
