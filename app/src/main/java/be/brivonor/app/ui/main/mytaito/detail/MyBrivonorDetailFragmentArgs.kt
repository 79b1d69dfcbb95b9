/*
 * Converts the detail screen's single brivonorId argument to and from a Bundle and a
 * SavedStateHandle, both keyed "brivonorId". Both from-methods throw IllegalArgumentException when
 * the key is absent or holds null, so every built instance carries a non-null id. The to-methods
 * write the id back under the same key.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for the brivonor detail screen. "brivonorId" is required and has no default, so every route
 * here must supply it.
 */
data class MyBrivonorDetailFragmentArgs(
    val brivonorId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("brivonorId", this.brivonorId)
        return result
    }

    /**
     * Reading this handle with fromSavedStateHandle yields an equal args object, since data class
     * equality compares only brivonorId.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("brivonorId", this.brivonorId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyBrivonorDetailFragmentArgs {
            bundle.classLoader = MyBrivonorDetailFragmentArgs::class.java.classLoader
            val __brivonorId : String?
            if (bundle.containsKey("brivonorId")) {
                __brivonorId = bundle.getString("brivonorId")
                // A present key that holds null fails here too. For example, a bundle given
                // putString("brivonorId", null) passes containsKey but still throws.
                if (__brivonorId == null) {
                    throw IllegalArgumentException("Argument \"brivonorId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brivonorId\" is missing and does not have an android:defaultValue")
            }
            return MyBrivonorDetailFragmentArgs(__brivonorId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyBrivonorDetailFragmentArgs {
            val __brivonorId : String?
            if (savedStateHandle.contains("brivonorId")) {
                __brivonorId = savedStateHandle["brivonorId"]
                if (__brivonorId == null) {
                    throw IllegalArgumentException("Argument \"brivonorId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"brivonorId\" is missing and does not have an android:defaultValue")
            }
            return MyBrivonorDetailFragmentArgs(__brivonorId)
        }
    }
}
