/*
 * Data binding adapters that pass layout attributes on to the app's custom list item, switch and
 * loading button views. A null string becomes empty text, a 0 colour id is ignored, a null icon id
 * clears the icon, and a null check listener removes the old one.
 */
package be.brivonor.app

import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter
import be.brivonor.app.ui.components.BrivonorCheckboxListItem
import be.brivonor.app.ui.components.BrivonorSwitchListItem
import be.brivonor.app.ui.components.LoadingButton

@BindingAdapter("loading")
fun bindingLoading(view: LoadingButton, loading: Boolean) {
    view.setLoading(loading)
}

@BindingAdapter("switchChecked")
fun bindingSwitchChecked(view: BrivonorSwitchListItem, checked: Boolean) {
    view.setSwitchChecked(checked)
}

@BindingAdapter("text")
fun bindingText(view: BrivonorCheckboxListItem, text: String?) {
    // A null binding value shows an empty string instead of passing null on.
    view.setText(text ?: "")
}

@BindingAdapter("trailingText")
fun bindingTrailingText(view: BrivonorCheckboxListItem, trailingText: String?) {
    view.setTrailingText(trailingText ?: "")
}

/**
 * Takes a colour resource id; 0 (no value) leaves the current colour.
 */
@BindingAdapter("trailingColor")
fun bindingTrailingColor(view: BrivonorCheckboxListItem, color: Int) {
    if (color != 0) {
        view.setTrailingColor(color)
    }
}

/**
 * Takes a drawable resource id; null clears the icon.
 */
@BindingAdapter("trailingIcon")
fun bindingTrailingIcon(view: BrivonorCheckboxListItem, icon: Int?) {
    // AppCompatResources turns the id into a Drawable, including vector drawables on older
    // Android; a null id passes null through.
    view.setTrailingIcon(icon?.let { AppCompatResources.getDrawable(view.context, it) })
}

@BindingAdapter("checkboxEnabled")
fun bindingCheckboxEnabled(view: BrivonorCheckboxListItem, enabled: Boolean) {
    view.setCheckboxEnabled(enabled)
}

/**
 * The component has no setter for its checkbox listener, so the checkbox is reached by its id.
 */
@BindingAdapter("onCheckChangedListener")
fun bindingCheckboxOnCheckChangedListener(
    view: BrivonorCheckboxListItem,
    listener: ((CheckBox, Boolean) -> Unit)?
) {
    val checkBox = view.findViewById<AppCompatCheckBox>(R.id.cbSelect)
    if (listener == null) {
        // Null removes the previous listener, so an item that drops its listener keeps no stale
        // callback.
        checkBox?.setOnCheckedChangeListener(null)
    } else {
        // The platform hands over a CompoundButton, and the cast to CheckBox holds because the
        // view found is an AppCompatCheckBox.
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            listener(buttonView as CheckBox, isChecked)
        }
    }
}
