/*
 * Shows a connection-failure screen whose title and message come from navigation arguments, with
 * string-resource fallbacks. The Try again button either returns to the connecting screen or pops
 * back, depending on the previous back-stack entry. The close icon navigates to the id passed in
 * as parentDestination.
 */
package be.brivonor.app.ui.connection.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentErrorConnectingToBrivonorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorConnectingToBrivonorFragment :
  BaseBindingVMFragment<FragmentErrorConnectingToBrivonorBinding>() {

  override val mViewModel: ErrorConnectingToBrivonorViewModel by viewModel()
  private val args: ErrorConnectingToBrivonorFragmentArgs by navArgs()

  override val layout = R.layout.fragment_error_connecting_to_brivonor

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The base call's return value is discarded and the root of mBinding is returned instead, so
    // the binding must exist once super returns.
    super.onCreateView(inflater, container, savedInstanceState)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupListeners()
  }

  private fun setupListeners() {
    mBinding.btnTryAgain.setOnClickListener {
      // Coming from the connected screen: go back to connecting instead of popping
      if (findNavController().previousBackStackEntry?.destination?.id == R.id.connectedToBrivonorFragment3) {
        findNavController().navigate(
          ErrorConnectingToBrivonorFragmentDirections.actionErrorConnectingToBrivonorFragment2ToConnectToBrivonorFragment3(
            args.parentDestination
          )
        )
      } else {
        // When the previous entry is any other destination, or there is none, this screen is
        // simply popped off the stack.
        findNavController().popBackStack()
      }
    }

    // A null title or error falls back to the generic connection-failed texts. This includes an
    // error that was passed explicitly as null.
    mBinding.tvErrorTitle.text = args.title ?: getString(R.string.connection_failed)
    mBinding.tvErrorMessage.text =
      args.error ?: getString(R.string.connection_failed_description)
    mBinding.ivClose.setOnClickListener {
      findNavController().navigate(args.parentDestination)
    }
  }
}
