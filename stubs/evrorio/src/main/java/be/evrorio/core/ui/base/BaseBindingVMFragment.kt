// Stand-in for the in-house be.evrorio core library (no registry serves it): a fragment that
// inflates its data-binding layout and reports its view model's errors.
package be.evrorio.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import be.evrorio.core.extensions.fragment.showSnackBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/**
 * Neither [layout] nor [mViewModel] is read before [onCreateView], so subclasses may back them
 * with initialisers and lazy delegates that need the fragment's arguments or host.
 */
abstract class BaseBindingVMFragment<B : ViewDataBinding> : BaseFragment() {

    @get:LayoutRes
    abstract val layout: Int

    abstract val mViewModel: BaseViewModel

    /** Set by [onCreateView]; subclasses read it after calling super. */
    protected lateinit var mBinding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Without an owner the layout's LiveData expressions (loading, edit mode…) never update.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.errors.collect { onError(it) }
            }
        }
    }

    /**
     * Called once per error the view model reports; an error is not delivered again when the view
     * is recreated.
     */
    open fun onError(throwable: Throwable) {
        showSnackBar(throwable.localizedMessage ?: throwable.toString(), Snackbar.LENGTH_LONG)
    }
}
