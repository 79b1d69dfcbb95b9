// Stand-in for the in-house be.evrorio core library (no registry serves it): the binding adapters
// the app's generated binding classes call as BindingAdaptersKt.goneUnless / enabledIf.
package be.evrorio.core

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("goneUnless")
fun goneUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("enabledIf")
fun enabledIf(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}
