/*
 * Shows the current user's names and email from the view model, lets them be edited and saved as a
 * trimmed UserRequest, and deletes the account after a confirmation dialog. Saving goes through a
 * menu provider added to the activity in onViewCreated and removed in onDestroy, and pops back
 * once the view model reports success. The toolbar's up arrow pops back without saving.
 */
package be.brivonor.app.ui.main.mytaito.personalinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.evrorio.networking.Networking
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentPersonalInformationBinding
import be.brivonor.app.extensions.supportActionBar
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.extensions.validate
import be.brivonor.app.networking.models.UserRequest
import be.brivonor.app.ui.components.menuproviders.SaveMenuProvider
import be.brivonor.app.utils.DialogUtils
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Edits the current user's first name, last name and email, and deletes the account.
 */
class PersonalInformationFragment : BaseBindingVMFragment<FragmentPersonalInformationBinding>() {

    override val layout: Int
        get() = R.layout.fragment_personal_information

    override val mViewModel: PersonalInformationViewModel by viewModel()

    /**
     * Lazy, so setupMenu and onDestroy add and remove the same instance.
     */
    private val menuProvider: SaveMenuProvider by lazy {
        SaveMenuProvider(
            onSave = {
                // Nothing is sent while a field is empty; the errors show on the fields instead.
                if (validate(validation)) {
                    // All three fields are trimmed before they are sent, so surrounding spaces
                    // never reach the request.
                    mViewModel.savePersonalInformation(
                        UserRequest(
                            email = mBinding.tilEmail.editText?.text.toString().trim(),
                            firstName = mBinding.tilFirstName.editText?.text.toString().trim(),
                            lastName = mBinding.tilLastName.editText?.text.toString().trim()
                        )
                    ) {
                        // Leaves the screen only after the update succeeded.
                        findNavController().popBackStack()
                    }
                }
            }
        )
    }

    /**
     * A getter, so each access builds a fresh passport bound to the current binding's fields.
     */
    private val validation
        get() = passport {
            // First and last name only need some text; each rule uses the same not-empty message.
            rules(mBinding.tilFirstName) {
                notEmpty(message = getString(R.string.validation_not_empty))
            }
            rules(mBinding.tilLastName) {
                notEmpty(message = getString(R.string.validation_not_empty))
            }
            // Only emptiness is checked for the email, not its form.
            rules(mBinding.tilEmail) {
                notEmpty(message = getString(R.string.validation_not_empty))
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
            // The title is the navigation destination's label, or none without a current
            // destination.
            title = findNavController().currentDestination?.label
        }
        // Leaving by the up arrow discards any edits.
        mBinding.layoutCenteredToolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefill()
        setupMenu()
        // Wires the delete button; saving needs no listener of its own, since it lives in the
        // menu.
        setupListeners()
    }

    override fun onDestroy() {
        // Removed when the fragment is destroyed, not when its view is, so the save action stays
        // registered for the fragment's whole life.
        requireActivity().removeMenuProvider(menuProvider)
        super.onDestroy()
    }

    private fun prefill() {
        // With no user in the view model, the fields stay as the layout left them.
        mViewModel.user?.let { user ->
            mBinding.tilFirstName.editText?.setText(user.firstName)
            mBinding.tilLastName.editText?.setText(user.lastName)
            mBinding.tilEmail.editText?.setText(user.email)
        }
    }

    private fun setupMenu() {
        requireActivity().addMenuProvider(menuProvider)
    }

    private fun setupListeners() {
        mBinding.btnDelete.setOnClickListener {
            // The account is deleted only from the positive button's callback, so the request goes
            // out only after the user confirms.
            DialogUtils.showDialog(
                context = requireContext(),
                title = getString(R.string.personal_information_delete_account_title),
                message = getString(R.string.personal_information_delete_account_message),
                positiveButton = getString(R.string.delete),
                negativeButton = getString(R.string.cancel),
                onPositiveClick = {
                    // Signs out only once the account is gone.
                    mViewModel.deleteUser { Networking.logout() }
                }
            )
        }
    }
}
