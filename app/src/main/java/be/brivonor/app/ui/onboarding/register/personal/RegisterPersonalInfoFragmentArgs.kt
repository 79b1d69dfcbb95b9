/*
 * Carries the single required navigation argument, a UserRequest under the key "user", between a
 * Bundle or SavedStateHandle and a typed object. Writing goes through toBundle or
 * toSavedStateHandle. Reading goes through fromBundle or fromSavedStateHandle, which reject a
 * missing or null value. Every path decides at runtime whether UserRequest is Parcelable or
 * Serializable and throws UnsupportedOperationException when it is neither.
 */
package be.brivonor.app.ui.onboarding.register.personal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import be.brivonor.app.networking.models.UserRequest
import java.io.Serializable

/**
 * The user property is non-null, so every reader must fail rather than build an instance without
 * it.
 */
data class RegisterPersonalInfoFragmentArgs(val user:UserRequest) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserRequest::class.java)) {
            result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRequest::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(UserRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserRequest::class.java)) {
            result.set("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRequest::class.java)) {
            result.set("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(UserRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterPersonalInfoFragmentArgs {
            // Setting the class loader of this class lets the stored Parcelable be read back as
            // UserRequest rather than failing to find the class.
            bundle.classLoader = RegisterPersonalInfoFragmentArgs::class.java.classLoader
            val __user : UserRequest?
            if (bundle.containsKey("user")) {
                // Either interface is enough here, since reading by key does not depend on how the
                // value was written.
                if (Parcelable::class.java.isAssignableFrom(UserRequest::class.java) || Serializable::class.java.isAssignableFrom(UserRequest::class.java)) {
                    __user = bundle.get("user") as UserRequest?
                    if (__user == null) {
                        throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return RegisterPersonalInfoFragmentArgs(__user)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterPersonalInfoFragmentArgs {
            val __user : UserRequest?
            if (savedStateHandle.contains("user")) {
                if (Parcelable::class.java.isAssignableFrom(UserRequest::class.java) || Serializable::class.java.isAssignableFrom(UserRequest::class.java)) {
                    __user = savedStateHandle.get<UserRequest?>("user")
                    if (__user == null) {
                        throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(UserRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            return RegisterPersonalInfoFragmentArgs(__user)
        }
    }
}
