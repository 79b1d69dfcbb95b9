// Stand-in for the in-house be.evrorio core library (no registry serves it): an activity that owns
// a BaseViewModel and shows the errors it reports.
package be.evrorio.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    abstract val mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.errors.collect { showError(it) }
            }
        }
    }

    private fun showError(throwable: Throwable) {
        val content = findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(content, throwable.localizedMessage ?: throwable.toString(), Snackbar.LENGTH_LONG).show()
    }
}
