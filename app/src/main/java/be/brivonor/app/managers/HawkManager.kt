/*
 * Exposes the current user's id as a property stored in Hawk, through a delegate that saves
 * non-null values and deletes the key when null is assigned.
 */
package be.brivonor.app.managers

import com.orhanobut.hawk.Hawk
import kotlin.reflect.KProperty

object HawkManager {
    private const val CURRENT_USER = "current_user"

    class HawkValueDelegate<R, T>(private val key: String, private val defaultValue: T) {
        operator fun getValue(thisRef: R, property: KProperty<*>): T {
            // Hawk returns defaultValue when the key is absent.
            return Hawk.get(key, defaultValue)
        }

        operator fun setValue(thisRef: R, property: KProperty<*>, newValue: T) {
            if (newValue != null) {
                Hawk.put(key, newValue)
            } else {
                Hawk.delete(key)
            }
        }
    }

    var currentUserId: String? by HawkValueDelegate(CURRENT_USER, null)

}
