/*
 * Turns a drawable resource into a BitmapDescriptor for map markers by drawing it onto a bitmap of
 * the drawable's own size.
 */
package be.brivonor.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object BitmapHelper {
    /**
     * Draws the drawable at its intrinsic size, since map markers take bitmaps only.
     */
    fun vectorToBitmap(context: Context, @DrawableRes id: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, id)!!
        // createBitmap needs a width and height above zero, so the drawable must report a positive
        // intrinsic size.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        // A drawable's bounds start empty, so without this line draw paints nothing.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
