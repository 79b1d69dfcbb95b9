/*
 * Both functions treat the receiver as dp or sp and return pixels, using the system-wide display
 * metrics.
 */
package be.brivonor.app.extensions

import android.content.res.Resources
import android.util.TypedValue

fun Float.toDP(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}

fun Float.toSP(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
}
