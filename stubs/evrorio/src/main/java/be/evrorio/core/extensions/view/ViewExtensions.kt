// Stand-in for the in-house be.evrorio core library (no registry serves it): visibility shorthands.
package be.evrorio.core.extensions.view

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
