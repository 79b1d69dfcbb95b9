/*
 * Collects an email address and a rights choice in a bottom sheet and sends an invite through
 * AddUserViewModel. The sheet opens fully expanded, and its height is set to the screen height
 * minus the system navigation bar. Typing and rights taps write into the view model and re-run
 * validation of the email field. The send button calls inviteUser only when validation passes,
 * then navigates to the invite-sent screen with the email and dismisses. On dismiss or cancel, the
 * email is emptied and the rights are reset to GUEST.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import be.brivonor.app.R
import be.brivonor.app.databinding.ModalBottomSheetAddUserBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.ValidationMethod
import com.thedeadpixelsociety.passport.email
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import com.thedeadpixelsociety.passport.validate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddUserModalBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mBinding: ModalBottomSheetAddUserBinding

    private val args: AddUserModalBottomSheetArgs by navArgs()

    /**
     * The view model is keyed by brivonorId from the navigation arguments.
     */
    internal val mViewModel: AddUserViewModel by viewModel { parametersOf(args.brivonorId) }

    /**
     * Builds a new rule set on each call and finds tilEmailAddress through view!!, so it throws
     * when no view exists. The field must be non-empty and must be an email address.
     */
    private fun getValidation() = passport {
        view!!.findViewById<TextInputLayout>(R.id.tilEmailAddress).rules<String> {
            notEmpty(getString(R.string.my_brivonor_detail_add_user_email_empty_error))
            email()
        }
    }

    /**
     * With skipCollapsed set, dragging down hides the sheet instead of stopping at a collapsed
     * height. The show listener moves the sheet into STATE_EXPANDED. If design_bottom_sheet is not
     * found, the sheet keeps its default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modalBottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        modalBottomSheet.behavior.skipCollapsed = true
        modalBottomSheet.behavior.disableShapeAnimations()
        modalBottomSheet.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehaviour = BottomSheetBehavior.from<View>(bottomSheet)
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return modalBottomSheet
    }

    /**
     * mBinding is inflated by this point because onCreateView runs first. For example, a 2340 px
     * display and a 126 px navigation bar give a root height of 2214 px.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = Resources.getSystem().displayMetrics
        mBinding.root.layoutParams.height = displayMetrics.heightPixels - getNavigationBarHeight()
        mBinding.root.requestLayout()
    }

    /**
     * getIdentifier returns 0 when the platform has no navigation_bar_height dimen, and then
     * nothing is subtracted.
     */
    private fun getNavigationBarHeight(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier(
            "navigation_bar_height",
            "dimen", "android"
        )
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_bottom_sheet_add_user,
            container,
            false
        )

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validators must be registered before any validate call, and the rights background update
        // needs the view that now exists.
        setupValidation()
        setupListeners()
        updateSelectedRightsBackgrounds()
    }

    private fun setupValidation() {
        // Passport.DEFAULT_VALIDATORS is a global map, so each view creation replaces the factory
        // for every TextInputLayout that Passport validates.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = { TextInputLayoutValidator() }
    }

    private fun setupListeners() {
        // Tapping the background hides the soft keyboard.
        mBinding.clAddUser.setOnClickListener {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        mBinding.tilEmailAddress.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is stored as an empty string, and the field is then validated on every
                // keystroke so that errors appear while typing.
                mViewModel.email = s?.toString() ?: ""
                validate()
            }
        })

        // The listener receives the chosen rights. The keyboard is hidden using clAddUser's window
        // token, and only then is the choice stored, the background refreshed and the form
        // revalidated.
        mBinding.btnGuestRights.setRightsClickListener {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view!!.findViewById<ConstraintLayout>(R.id.clAddUser).windowToken,
                0
            )
            mViewModel.selectedRights = it
            updateSelectedRightsBackgrounds()
            validate()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.btnSendInvite.setOnClickListener {
            if (validate()) {
                // This lambda runs when inviteUser completes. The email is read for navigation
                // before dismiss, because dismiss leads to clearData, which empties
                // mViewModel.email.
                mViewModel.inviteUser {
                    findNavController().navigate(
                        AddUserModalBottomSheetDirections.actionAddUserFragmentToInviteSentFragment(
                            mViewModel.email
                        )
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * IMMEDIATE checks all rules now and returns whether they passed. Only the send button uses
     * that result.
     */
    private fun validate() = getValidation().validate(this, ValidationMethod.IMMEDIATE)

    /**
     * Only btnGuestRights is styled, and it always gets the selected background at full opacity,
     * whatever selectedRights holds.
     */
    private fun updateSelectedRightsBackgrounds() {
        view!!.findViewById<View>(R.id.btnGuestRights)
            .setBackgroundResource(R.drawable.select_brivonor_background)
        view!!.findViewById<View>(R.id.btnGuestRights).alpha = 1f
    }

    /**
     * Clearing the text also fires the text watcher, which writes an empty email again and runs
     * validation.
     */
    private fun clearData() {
        mViewModel.email = ""
        val etEmail = view!!.findViewById<TextInputEditText>(R.id.etEmail)
        etEmail.text?.clear()
        etEmail.clearFocus()
        mViewModel.selectedRights = AddUserViewModel.Rights.GUEST
        updateSelectedRightsBackgrounds()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearData()
    }

    /**
     * A cancel from the back button or an outside touch is normally followed by onDismiss, so
     * clearData can run twice. The second run leaves the same reset state.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clearData()
    }

}
