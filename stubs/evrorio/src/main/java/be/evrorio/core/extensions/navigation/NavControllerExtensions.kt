// Stand-in for the in-house be.evrorio core library (no registry serves it): navigation that
// tolerates actions the current destination doesn't know.
package be.evrorio.core.extensions.navigation

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

private const val TAG = "tryNavigate"

/**
 * Navigates like [NavController.navigate], but an action or destination unknown from where the
 * controller is now (a second tap, a callback arriving after the screen changed) is logged and
 * ignored instead of crashing. Returns whether it navigated.
 */
fun NavController.tryNavigate(@IdRes resId: Int, args: Bundle? = null): Boolean =
    attempt { navigate(resId, args) }

/** [tryNavigate] for generated [NavDirections]. */
fun NavController.tryNavigate(directions: NavDirections): Boolean =
    attempt { navigate(directions) }

private inline fun NavController.attempt(navigation: NavController.() -> Unit): Boolean =
    try {
        navigation()
        true
    } catch (e: IllegalArgumentException) {
        Log.w(TAG, "Cannot navigate from ${currentDestination?.displayName}", e)
        false
    } catch (e: IllegalStateException) {
        Log.w(TAG, "Cannot navigate from ${currentDestination?.displayName}", e)
        false
    }
