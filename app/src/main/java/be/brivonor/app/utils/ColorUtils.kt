/*
 * Builds a grayscale filter; the getter creates a fresh zero-saturation ColorMatrixColorFilter on
 * every access.
 */
package be.brivonor.app.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

object ColorUtils {
    val grayScaleFilter: ColorMatrixColorFilter
        get() {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            return ColorMatrixColorFilter(matrix)
        }
}
