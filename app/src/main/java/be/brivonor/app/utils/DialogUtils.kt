/*
 * Shows a Material alert dialog in one call and returns it. Each button first dismisses the dialog
 * and then runs its optional callback. A null message falls back to the default error string, and
 * a null callback only closes the dialog.
 */
package be.brivonor.app.utils

import android.content.Context
import android.graphics.drawable.Drawable

import be.brivonor.app.R

import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogUtils {
    /**
     * Display a material dialog
     */
    fun showDialog(
        context: Context,
        title: String?,
        message: String? = null,
        icon: Drawable? = null,
        negativeButton: String = "",
        positiveButton: String = "OK",
        onNegativeClick: (() -> Unit)? = null,
        onPositiveClick: (() -> Unit)? = null
    ) = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message ?: context.getString(R.string.error_default))
        .setIcon(icon)
        .setNegativeButton(negativeButton) { dialog, _ ->
            dialog.dismiss()
            // The callback runs only after dismiss() is called, so it can open a new screen or
            // dialog without this one staying on top.
            onNegativeClick?.invoke()
        }
        .setPositiveButton(positiveButton) { dialog, _ ->
            dialog.dismiss()
            onPositiveClick?.invoke()
        }
        .show()
}
