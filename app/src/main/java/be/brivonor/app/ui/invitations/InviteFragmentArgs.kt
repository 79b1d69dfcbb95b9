/*
 * Converts the invitations array between a typed navigation-argument value and a Bundle or
 * SavedStateHandle. All four conversions use the same "invitations" key. The readers copy the
 * stored Parcelable array into a new Array<Invitation>, casting each element. They throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package be.brivonor.app.ui.invitations

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import be.brivonor.app.networking.models.Invitation

data class InviteFragmentArgs(
    val invitations: Array<Invitation>,
) : NavArgs {
    fun toBundle(): Bundle {
        @Suppress("UNCHECKED_CAST")
        return Bundle().apply {
            // putParcelableArray accepts only a Parcelable array, so the Invitation array is
            // passed through an unchecked cast.
            putParcelableArray("invitations", this@InviteFragmentArgs.invitations as Array<out Parcelable>)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("invitations", this@InviteFragmentArgs.invitations)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteFragmentArgs {
            // Unparcelling needs a class loader that can find the app's Invitation class.
            bundle.classLoader = InviteFragmentArgs::class.java.classLoader
            val __invitations : Array<Invitation>
            if (bundle.containsKey("invitations")) {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val __invitationsRaw = bundle.getParcelableArray("invitations")
                if (__invitationsRaw != null) {
                    // getParcelableArray returns Array<Parcelable>, so elements are copied one by
                    // one into a typed array; a stored element that is not an Invitation throws
                    // ClassCastException here.
                    __invitations = Array(__invitationsRaw.size) { idx -> __invitationsRaw[idx] as Invitation }
                } else {
                    throw IllegalArgumentException("Argument \"invitations\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a stored null get separate messages, so a caller can tell
                // whether the argument was omitted or explicitly null.
                throw IllegalArgumentException("Required argument \"invitations\" is missing and does not have an android:defaultValue")
            }
            return InviteFragmentArgs(__invitations)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteFragmentArgs {
            val __invitations : Array<Invitation>?
            if (savedStateHandle.contains("invitations")) {
                // Stored as a Parcelable array; each element is cast back to Invitation
                __invitations = savedStateHandle.get<Array<Parcelable>>("invitations")?.map { it as Invitation }?.toTypedArray()
                // This also catches a key that is present but was stored as null, since the safe
                // calls then yield null.
                if (__invitations == null) {
                    throw IllegalArgumentException("Argument \"invitations\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invitations\" is missing and does not have an android:defaultValue")
            }
            return InviteFragmentArgs(__invitations)
        }
    }
}
