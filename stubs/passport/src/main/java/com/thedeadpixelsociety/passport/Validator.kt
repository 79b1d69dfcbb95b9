// Stand-in for the Passport form-validation library (com.thedeadpixelsociety.passport), which no
// registry serves: how a kind of view gives its value and shows a failed rule.
package com.thedeadpixelsociety.passport

import android.view.View
import com.google.android.material.textfield.TextInputLayout

interface Validator<T> {
    fun getValue(view: View): T

    /** Shows [error] on [view], or clears it when null. */
    fun showError(view: View, error: String?)
}

/** Validates a [TextInputLayout]'s text and shows a failed rule as the layout's error. */
class TextInputLayoutValidator : Validator<String> {

    override fun getValue(view: View): String = (view as TextInputLayout).editText?.text?.toString().orEmpty()

    override fun showError(view: View, error: String?) {
        (view as TextInputLayout).error = error
    }
}
