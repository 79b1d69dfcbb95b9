/*
 * Holds the single optional brivonorId argument of the find-my screen and copies it into and out
 * of a Bundle or a SavedStateHandle, so toBundle pairs with fromBundle and toSavedStateHandle
 * pairs with fromSavedStateHandle.
 */
package be.brivonor.app.ui.main.insights.findmytaito

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both keys read by fromBundle and fromSavedStateHandle must stay "brivonorId". A missing key and a
 * stored null both give a null brivonorId.
 */
data class FindMyBrivonorFragmentArgs(
    val brivonorId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores the key even when brivonorId is null, so fromBundle then finds the key
        // and reads back null, the same result as an absent key.
        result.putString("brivonorId", this.brivonorId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("brivonorId", this.brivonorId)
        return result
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FindMyBrivonorFragmentArgs {
            bundle.setClassLoader(FindMyBrivonorFragmentArgs::class.java.classLoader)
            val __brivonorId : String?
            if (bundle.containsKey("brivonorId")) {
                __brivonorId = bundle.getString("brivonorId")
            } else {
                __brivonorId = null
            }
            return FindMyBrivonorFragmentArgs(__brivonorId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FindMyBrivonorFragmentArgs {
            val __brivonorId : String?
            if (savedStateHandle.contains("brivonorId")) {
                // The handle's indexed get is generic, so the stored value is read here as
                // String?.
                __brivonorId = savedStateHandle["brivonorId"]
            } else {
                __brivonorId = null
            }
            return FindMyBrivonorFragmentArgs(__brivonorId)
        }
    }
}
