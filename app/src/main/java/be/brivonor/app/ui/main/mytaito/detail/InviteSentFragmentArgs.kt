/*
 * Carries the one email argument between a navigation Bundle or SavedStateHandle and a typed
 * value. The two to-methods write it under the key "email", and the two from-methods read it back.
 * A from-method throws IllegalArgumentException when the key is absent or holds null, so any
 * instance built there has a non-null email.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the invite-sent screen. "email" is required and has no default; it is the key
 * AddUserModalBottomSheetDirections writes.
 */
data class InviteSentFragmentArgs(
    val email: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteSentFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // unparcelling uses the app's classes.
            bundle.classLoader = InviteSentFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two messages tell the cases apart.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return InviteSentFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteSentFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                __email = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return InviteSentFragmentArgs(__email)
        }
    }
}
