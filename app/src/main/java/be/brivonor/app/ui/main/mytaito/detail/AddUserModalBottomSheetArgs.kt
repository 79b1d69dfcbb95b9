package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the add-user sheet. The "brivonorId" key must be spelled the same in all four
 * conversion methods, or the id will not survive a round trip.
 */
data class AddUserModalBottomSheetArgs(
    val brivonorId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("brivonorId", this.brivonorId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("brivonorId", this.brivonorId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddUserModalBottomSheetArgs {
            // The class loader is set before reading so the bundle can unpack values of this app's
            // own classes.
            bundle.classLoader = AddUserModalBottomSheetArgs::class.java.classLoader
            val __brivonorId : String?
            if (bundle.containsKey("brivonorId")) {
                __brivonorId = bundle.getString("brivonorId")
                // A key that is present but holds null is rejected just like a missing key,
                // because brivonorId is non-null.
                if (__brivonorId == null) {
                    throw IllegalArgumentException("Argument \"brivonorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brivonorId\" is missing and does not have an android:defaultValue")
            }
            return AddUserModalBottomSheetArgs(__brivonorId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddUserModalBottomSheetArgs {
            val __brivonorId : String?
            if (savedStateHandle.contains("brivonorId")) {
                __brivonorId = savedStateHandle["brivonorId"]
                if (__brivonorId == null) {
                    throw IllegalArgumentException("Argument \"brivonorId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brivonorId\" is missing and does not have an android:defaultValue")
            }
            return AddUserModalBottomSheetArgs(__brivonorId)
        }
    }
}
