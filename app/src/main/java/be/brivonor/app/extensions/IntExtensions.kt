/*
 * Rounds dp to whole pixels: 2.dp at density 2.75 gives 5.5, then 6.
 */
package be.brivonor.app.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
