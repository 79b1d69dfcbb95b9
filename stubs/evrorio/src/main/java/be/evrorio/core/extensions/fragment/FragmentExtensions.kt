// Stand-in for the in-house be.evrorio core library (no registry serves it): fragment helpers.
package be.evrorio.core.extensions.fragment

import android.view.View
import androidx.fragment.app.Fragment
import be.evrorio.core.extensions.activity.hideKeyboard
import com.google.android.material.snackbar.Snackbar

/** Hides the soft keyboard. Safe before the fragment's view exists (it goes through the activity). */
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

/**
 * Shows [message] in a Snackbar on the fragment's view, or on its activity's content while the
 * view is gone; does nothing once the fragment is detached.
 */
fun Fragment.showSnackBar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    val anchor = view ?: activity?.findViewById<View>(android.R.id.content) ?: return
    Snackbar.make(anchor, message, duration).show()
}
