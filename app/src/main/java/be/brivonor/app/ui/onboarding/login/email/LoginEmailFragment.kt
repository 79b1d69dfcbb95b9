/*
 * Shows an email form, enables its submit button only while the typed address passes a Passport
 * rule set, and on click asks the view model whether the email exists. The view model answers
 * through one of two callbacks: the first, given a first name, opens password login with email and
 * name; the second opens registration with a UserRequest holding the email. onCreateView must run
 * first, so that the binding has its view model and Passport knows how to validate TextInputLayout
 * fields.
 */
package be.brivonor.app.ui.onboarding.login.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentLoginEmailBinding
import be.brivonor.app.extensions.validate
import be.brivonor.app.networking.models.UserRequest
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.email
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginEmailFragment : BaseBindingVMFragment<FragmentLoginEmailBinding>() {

    override val layout: Int
        get() = R.layout.fragment_login_email

    override val mViewModel by viewModel<LoginEmailViewModel>()

    /**
     * Builds a new Passport on each call, so the rules always read the field's current text. The
     * address must be non-empty, using the app's message, and must then pass Passport's email
     * check.
     */
    private fun getValidation() =
        passport {
            val tilEmail = mBinding.tilLoginEmailAddress

            tilEmail rules {
                notEmpty(getString(R.string.validation_not_empty))
                email()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registers how Passport validates a TextInputLayout in its shared default map. The
        // listeners that call getValidation are only set up after the view exists, so this runs
        // before any of them.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = { TextInputLayoutValidator() }

        mBinding.viewModel = mViewModel

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.tilLoginEmailAddress.requestFocus()

        setupListeners()
    }

    private fun setupListeners() {
        mBinding.etLoginEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs the full rule set after every edit, so the button stays disabled while the
                // field is empty or not an email.
                mBinding.btnLoginEmail.isEnabled = validate(getValidation())
            }
        })

        mBinding.btnLoginEmail.setOnClickListener {
            // Validated again on click instead of relying on the button state.
            if (validate(getValidation())) {
                // The trimmed text is what gets sent, so surrounding spaces never reach the view
                // model or the next screen.
                val email = mBinding.tilLoginEmailAddress.editText?.text.toString().trim()

                mViewModel.checkEmailExists(email, { firstName ->
                    // Email exists, login by password
                    findNavController().navigate(
                        LoginEmailFragmentDirections.actionLoginEmailFragmentToLoginPasswordFragment(
                            email,
                            firstName
                        )
                    )
                }, {
                    // Email doesn't exist, redirect user to register
                    findNavController().navigate(
                        LoginEmailFragmentDirections.actionLoginEmailFragmentToRegisterPasswordFragment(
                            UserRequest(email)
                        )
                    )
                })
            }
        }
    }
}
