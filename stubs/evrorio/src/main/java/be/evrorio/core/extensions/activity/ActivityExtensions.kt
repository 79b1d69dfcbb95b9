// Stand-in for the in-house be.evrorio core library (no registry serves it): activity helpers.
package be.evrorio.core.extensions.activity

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

/** Hides the soft keyboard; does nothing when it isn't shown. */
fun Activity.hideKeyboard() {
    val token = (currentFocus ?: window.decorView).windowToken
    getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(token, 0)
}
