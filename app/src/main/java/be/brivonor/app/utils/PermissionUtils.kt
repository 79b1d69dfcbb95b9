/*
 * Checks runtime permissions and, when they are refused, shows a dialog whose Settings button
 * opens this app's system details page, where the user can grant them by hand. Cancel only closes
 * the dialog.
 */
package be.brivonor.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

import be.brivonor.app.R

object PermissionUtils {
    /**
     * Check if we have permissions
     */
    fun hasPermissions(context: Context, permissions: Array<String>) = permissions.all {
        // Every permission must be granted for a true result, so one missing permission makes it
        // false; an empty array gives true.
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Show permissions dialog telling the user to enable permission settings
     */
    fun showPermissionSettingsDialog(context: Context) = DialogUtils.showDialog(
        context = context,
        title = context.resources.getString(R.string.title_permission_denied),
        message = context.resources.getString(R.string.message_permission_denied),
        onNegativeClick = null,
        negativeButton = context.resources.getString(R.string.cancel),
        positiveButton = context.resources.getString(R.string.settings),
        onPositiveClick = {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's package name makes the settings screen show
                // this app, not a list of all apps.
                data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(this)
            }
        }
    )
}
