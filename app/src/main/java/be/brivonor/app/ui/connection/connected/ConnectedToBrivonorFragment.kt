/*
 * Runs the screen shown after connecting, where the user names the connected item before saving
 * it. Clicking the button checks that the name is not empty, then converts the module held by the
 * shared BrivonorModuleService and passes it to the view model's addBrivonor. The callback posts
 * any returned item back to the service, starts the activity's confetti, and navigates onward. The
 * destination comes from the required parentDestination argument. Errors reported through onError
 * open the error screen, and pausing the screen always stops the confetti.
 */
package be.brivonor.app.ui.connection.connected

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
import be.brivonor.app.databinding.FragmentConnectedToBrivonorBinding
import be.brivonor.app.extensions.toBrivonor
import be.brivonor.app.extensions.validate
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.ui.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectedToBrivonorFragment : BaseBindingVMFragment<FragmentConnectedToBrivonorBinding>() {

    override val layout: Int
        get() = R.layout.fragment_connected_to_brivonor
    override val mViewModel: ConnectedToBrivonorViewModel by viewModel()

    val args: ConnectedToBrivonorFragmentArgs by navArgs()
    val mModuleService: BrivonorModuleService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        // The watcher only fires on later edits, so the suffix is set once here from the current
        // text. The text is trimmed, so a name of "  " counts as empty and hides the suffix.
        toggleSuffix(mBinding.tilBrivonorName.editText?.text?.trim())
    }

    private fun setupListeners() {
        mBinding.btnConnectedToBrivonor.setOnClickListener {
            // If the name is empty, or the module LiveData holds no value yet, the click does
            // nothing.
            if (validate(validation)) {
                mModuleService.module.value?.let { module ->
                    mViewModel.addBrivonor(requireContext(), module.toBrivonor()) {
                        // A null result only skips posting to the service; confetti and navigation
                        // still run.
                        it?.let { brivonor ->
                            mModuleService.brivonor.postValue(brivonor)
                        }

                        (requireActivity() as MainActivity).activateConfetti()
                        // Coming from the empty dashboard leads to the regular dashboard instead
                        // of back to it; any other parent is returned to directly.
                        if (args.parentDestination == R.id.emptyDashboardFragment) {
                            findNavController().navigate(R.id.dashboardFragment)
                        } else {
                            findNavController().navigate(args.parentDestination)
                        }
                    }
                }
            }
        }

        mBinding.tilBrivonorName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Validating on every keystroke shows or clears the error as the user types. Unlike
            // the initial call, this text is untrimmed, so "  " keeps the suffix visible.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validate(validation)
                toggleSuffix(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun toggleSuffix(text: CharSequence?) {
        // A null text counts as non-empty and leaves the suffix visible.
        if (text?.isEmpty() == true) {
            mBinding.tilBrivonorName.suffixTextView.visibility = View.GONE
        } else {
            mBinding.tilBrivonorName.suffixTextView.visibility = View.VISIBLE
        }
    }

    /**
     * The parent destination is forwarded so the error screen can route back the same way; the
     * message may be null.
     */
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        findNavController().navigate(
            ConnectedToBrivonorFragmentDirections.actionConnectedToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
                args.parentDestination,
                throwable.message
            )
        )
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).deactivateConfetti()
    }

    /**
     * The getter builds a new Passport on each access, so each validate call gets fresh rules
     * bound to the current binding.
     */
    private val validation: Passport
        get() = passport {
            validator<TextInputLayout> {
                TextInputLayoutValidator()
            }

            // The only rule is that the name field must not be empty.
            rules<String>(mBinding.tilBrivonorName) {
                notEmpty(getString(R.string.validation_not_empty))
            }
        }
}
