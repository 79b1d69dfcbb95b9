/*
 * Reads the current password, a new one and its confirmation, checks them with a Passport built on
 * each save, and sends a ChangePasswordRequest through the view model, popping back once it
 * succeeds. The save action is a menu provider added to the activity in onViewCreated and removed
 * in onDestroy; the toolbar's up arrow pops back without saving. Validation relies on the
 * TextInputLayout validator that onCreateView registers before the first save.
 */
package be.brivonor.app.ui.main.mytaito.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentChangePasswordBinding
import be.brivonor.app.extensions.supportActionBar
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.extensions.validate
import be.brivonor.app.networking.models.ChangePasswordRequest
import be.brivonor.app.ui.components.menuproviders.SaveMenuProvider
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.length
import com.thedeadpixelsociety.passport.matches
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Changes the current user's password: the current one, the new one and its confirmation.
 */
class ChangePasswordFragment : BaseBindingVMFragment<FragmentChangePasswordBinding>() {

    override val layout: Int
        get() = R.layout.fragment_change_password

    override val mViewModel: ChangePasswordViewModel by viewModel()

    /**
     * Lazy, so setupMenu and onDestroy add and remove the same instance.
     */
    private val menuProvider: SaveMenuProvider by lazy {
        SaveMenuProvider(
            onSave = {
                if (validate(validation)) {
                    // The current password is sent as typed, while the new one and its
                    // confirmation are trimmed first.
                    mViewModel.changePassword(
                        ChangePasswordRequest(
                            oldPassword = mBinding.tilOldPassword.editText?.text.toString(),
                            newPassword = mBinding.tilNewPassword.editText?.text.toString().trim(),
                            newPasswordConfirmation = mBinding.tilNewPasswordConfirmation.editText?.text.toString().trim()
                        )
                    ) {
                        // Leaves the screen only after the change succeeded.
                        findNavController().popBackStack()
                    }
                }
            }
        )
    }

    /**
     * A getter, so each access builds a new Passport and the matches rule reads the new password
     * as typed at that moment.
     */
    private val validation: Passport
        get() = passport {
            // The current password only has to be non-empty; its length isn't checked.
            rules(mBinding.tilOldPassword) {
                notEmpty(getString(R.string.validation_not_empty))
            }
            rules(mBinding.tilNewPassword) {
                notEmpty(getString(R.string.validation_not_empty))
                // No message is passed, so a length outside 8 to 32 shows the library's default
                // message.
                length(8, 32)
            }
            rules(mBinding.tilNewPasswordConfirmation) {
                notEmpty(getString(R.string.validation_not_empty))
                length(8, 32)
                matches(
                    mBinding.tilNewPassword.editText?.text.toString(),
                    getString(R.string.validation_passwords_not_match)
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Gives the layout's data binding expressions the view model.
        mBinding.viewModel = mViewModel
        setupToolbar()

        // Registers the validator before any save can call validate.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = {
            TextInputLayoutValidator()
        }
        return mBinding.root
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.layoutCenteredToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is the navigation destination's label, or none when there is no current
            // destination.
            title = findNavController().currentDestination?.label
        }
        mBinding.layoutCenteredToolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        // Puts the cursor in the first field when the screen opens.
        mBinding.tilOldPassword.requestFocus()
    }

    override fun onDestroy() {
        // Removed when the fragment is destroyed, not when its view is, so the save action stays
        // registered for the fragment's whole life.
        requireActivity().removeMenuProvider(menuProvider)
        super.onDestroy()
    }

    private fun setupMenu() {
        requireActivity().addMenuProvider(menuProvider)
    }
}
