/*
 * Runs the password step of registration: the user enters a password and its confirmation and must
 * check a terms switch before moving on. onCreateView binds the view model and registers the
 * TextInputLayout validator. onViewCreated then focuses the password field, builds the terms text
 * and wires the listeners. Every edit or switch toggle recomputes whether the button is enabled. A
 * click validates again, copies the incoming user with both trimmed passwords and navigates to the
 * personal-info screen.
 */
package be.brivonor.app.ui.onboarding.register.password

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentRegisterPasswordBinding
import be.brivonor.app.extensions.openBrowser
import be.brivonor.app.extensions.validate
import be.brivonor.app.ui.components.LoadingButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.matches
import com.thedeadpixelsociety.passport.length
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterPasswordFragment : BaseBindingVMFragment<FragmentRegisterPasswordBinding>() {

    override val layout: Int = R.layout.fragment_register_password
    override val mViewModel: RegisterPasswordViewModel by viewModel()

    private val args by navArgs<RegisterPasswordFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel

        // Writes into a map held on Passport itself rather than on this fragment, keyed by
        // TextInputLayout, so it has to run before the first access to validation in the
        // listeners.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = { TextInputLayoutValidator() }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts focus on the password field so entry can start at once.
        mBinding.tilRegisterPassword.requestFocus()
        setTermsAndConditionsSpan()
        setupListeners()
    }

    /**
     * Joins the plain "accept" prefix with a terms label, and only the label is clickable.
     */
    private fun setTermsAndConditionsSpan() {
        val spannableStringBuilder = SpannableStringBuilder()
            .append(getString(R.string.i_accept_the_))

        val termsAndConditions = SpannableString(getString(R.string.terms_and_conditions))
        termsAndConditions.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping does nothing while the view model has no privacyPolicyAndTerms
                    // value, because of the safe-call let.
                    mViewModel.privacyPolicyAndTerms?.let { openBrowser(it.terms) }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Calling super keeps the default link styling, and only the colour is then
                    // replaced with colorPrimary.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                }
            },
            0,
            termsAndConditions.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.append(termsAndConditions)

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        requireView().findViewById<TextView>(R.id.tvTermsAndConditions).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tvTermsAndConditions).text = spannableStringBuilder
    }

    private fun setupListeners() {
        requireView().findViewById<TextInputLayout>(R.id.tilRegisterPassword).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Because && short-circuits, validation is skipped while the switch is off, and
                // the button stays disabled.
                requireView().findViewById<LoadingButton>(R.id.btnRegisterPassword).isEnabled = requireView().findViewById<SwitchMaterial>(R.id.swTermsAndConditions).isChecked && validate(validation)
            }
        })

        requireView().findViewById<TextInputLayout>(R.id.tilRegisterPasswordConfirmation).editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the password field, so editing the confirmation also re-checks the
                // matches rule against the current password.
                requireView().findViewById<LoadingButton>(R.id.btnRegisterPassword).isEnabled = requireView().findViewById<SwitchMaterial>(R.id.swTermsAndConditions).isChecked && validate(validation)
            }
        })

        // Uses the switch's new state from the callback rather than reading the view again.
        requireView().findViewById<SwitchMaterial>(R.id.swTermsAndConditions).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<LoadingButton>(R.id.btnRegisterPassword).isEnabled = isChecked && validate(validation)
        }

        requireView().findViewById<LoadingButton>(R.id.btnRegisterPassword).setOnClickListener {
            // Checked again on click, since the enabled state was decided at the last edit or
            // toggle.
            if (validate(validation)) {
                findNavController().navigate(
                    RegisterPasswordFragmentDirections.actionRegisterPasswordFragmentToRegisterPersonalInfoFragment(
                        args.user.copy(
                            password = requireView().findViewById<TextInputLayout>(R.id.tilRegisterPassword).editText?.text.toString().trim(),
                            confirmPassword = requireView().findViewById<TextInputLayout>(R.id.tilRegisterPasswordConfirmation).editText?.text.toString().trim()
                        )
                    )
                )
            }
        }
    }

    /**
     * A getter rather than a stored value, so each access builds a new Passport that reads the
     * live text of both fields.
     */
    private val validation: Passport
        get() = passport {
            rules(requireView().findViewById<TextInputLayout>(R.id.tilRegisterPassword)) {
                notEmpty(getString(R.string.validation_not_empty))
                // Both fields share the bounds 8 and 32, so a 7-character password fails here even
                // when the two entries are equal.
                length(8, 32)
            }
            rules(requireView().findViewById<TextInputLayout>(R.id.tilRegisterPasswordConfirmation)) {
                notEmpty(getString(R.string.validation_not_empty))
                length(8, 32)
                // The expected value is the password text captured when this Passport is built,
                // untrimmed. For example, "abcdefgh" against a confirmation of "abcdefgx" fails
                // with the mismatch message.
                matches(
                    requireView().findViewById<TextInputLayout>(R.id.tilRegisterPassword).editText?.text.toString(),
                    getString(R.string.validation_passwords_not_match)
                )
            }
        }
}
