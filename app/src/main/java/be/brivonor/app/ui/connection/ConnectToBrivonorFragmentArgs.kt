/*
 * Carries one required integer, parentDestination, into the connection screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "parent_destination". The to* methods
 * write that key and the from* factories read it back, so both sides must use the same key. A
 * missing key, or a null stored in the handle, throws IllegalArgumentException rather than falling
 * back to a default.
 */
package be.brivonor.app.ui.connection

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ConnectToBrivonorFragmentArgs(
    val parentDestination: Int
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("parent_destination", this.parentDestination)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("parent_destination", this.parentDestination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectToBrivonorFragmentArgs {
            bundle.setClassLoader(ConnectToBrivonorFragmentArgs::class.java.classLoader)
            val __parentDestination : Int
            // The key is checked before reading because getInt returns 0 for an absent key, which
            // would hide the missing argument.
            if (bundle.containsKey("parent_destination")) {
                __parentDestination = bundle.getInt("parent_destination")
            } else {
                throw IllegalArgumentException("Required argument \"parent_destination\" is missing and does not have an android:defaultValue")
            }
            return ConnectToBrivonorFragmentArgs(__parentDestination)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectToBrivonorFragmentArgs {
            val __parentDestination : Int?
            if (savedStateHandle.contains("parent_destination")) {
                __parentDestination = savedStateHandle["parent_destination"]
                // A handle can hold a null under a present key, and the Int field can't take it.
                if (__parentDestination == null) {
                    throw IllegalArgumentException("Argument \"parent_destination\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent_destination\" is missing and does not have an android:defaultValue")
            }
            return ConnectToBrivonorFragmentArgs(__parentDestination)
        }
    }
}
