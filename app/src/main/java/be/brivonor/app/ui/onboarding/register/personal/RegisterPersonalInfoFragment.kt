/*
 * Collects the first and last name during registration and sends them along with the user data
 * passed in from the previous screen. That user comes in through the navigation arguments. Each
 * keystroke in either name field re-runs the validation and enables or disables the button. A tap
 * validates again, then hands the view model a copy of that user with both names trimmed. The next
 * screen is reached only through the callback given to register.
 */
package be.brivonor.app.ui.onboarding.register.personal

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
import be.brivonor.app.databinding.FragmentRegisterPersonalInfoBinding
import be.brivonor.app.extensions.validate
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterPersonalInfoFragment : BaseBindingVMFragment<FragmentRegisterPersonalInfoBinding>() {

    override val layout: Int
        get() = R.layout.fragment_register_personal_info
    override val mViewModel: RegisterPersonalInfoViewModel by viewModel()

    private val args by navArgs<RegisterPersonalInfoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel

        // Sets a TextInputLayout validator in Passport's shared default map, so the rules below
        // can target the layouts. The entry is written again each time a view is created.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = { TextInputLayoutValidator() }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tilRegisterFirstName.requestFocus()
        setupListeners()
    }

    private fun setupListeners() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both names are checked on every keystroke in either field.
                mBinding.btnRegisterPersonalInfo.isEnabled = validate(validation)
            }
        }
        mBinding.tilRegisterFirstName.editText?.addTextChangedListener(textWatcher)
        mBinding.tilRegisterLastName.editText?.addTextChangedListener(textWatcher)

        mBinding.btnRegisterPersonalInfo.setOnClickListener {
            // Validation runs again at tap time, so a tap with either name empty sends nothing.
            if (validate(validation)) {
                // copy keeps every other field of the incoming user and replaces only the two
                // names, trimmed so " Ann " is sent as "Ann".
                mViewModel.register(
                    args.user.copy(
                        firstName = mBinding.tilRegisterFirstName.editText?.text.toString().trim(),
                        lastName = mBinding.tilRegisterLastName.editText?.text.toString().trim()
                    )
                ) {
                    // This navigation runs only if and when register invokes the lambda it was
                    // given.
                    findNavController().navigate(
                        RegisterPersonalInfoFragmentDirections.actionRegisterPersonalInfoFragmentToRegisterInfoFragment()
                    )
                }
            }
        }
    }

    /**
     * Built anew on each read, so the rules always target the current views.
     */
    private val validation: Passport
        get() = passport {
            rules<String>(mBinding.tilRegisterFirstName) {
                notEmpty(getString(R.string.validation_not_empty))
            }
            rules<String>(mBinding.tilRegisterLastName) {
                notEmpty(getString(R.string.validation_not_empty))
            }
        }
}
