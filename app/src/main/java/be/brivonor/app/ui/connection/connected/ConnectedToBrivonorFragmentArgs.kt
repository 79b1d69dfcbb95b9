/*
 * Holds the single required navigation argument of the connected screen, the integer parent
 * destination. It converts this argument to and from a Bundle or a SavedStateHandle. The same
 * "parent_destination" key is used on both sides, so a round trip yields an equal object.
 */
package be.brivonor.app.ui.connection.connected

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectedToBrivonorFragmentArgs(
  val parentDestination: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("parent_destination", this.parentDestination)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("parent_destination", this.parentDestination)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectedToBrivonorFragmentArgs {
      bundle.classLoader = ConnectedToBrivonorFragmentArgs::class.java.classLoader
      val __parentDestination : Int
      // The key is checked first because getInt alone would silently return 0 for a missing
      // argument.
      if (bundle.containsKey("parent_destination")) {
        __parentDestination = bundle.getInt("parent_destination")
      } else {
        throw IllegalArgumentException("Required argument \"parent_destination\" is missing and does not have an android:defaultValue")
      }
      return ConnectedToBrivonorFragmentArgs(__parentDestination)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConnectedToBrivonorFragmentArgs {
      // The handle can store null under a present key, so null is rejected separately from an
      // absent key.
      val __parentDestination : Int?
      if (savedStateHandle.contains("parent_destination")) {
        __parentDestination = savedStateHandle["parent_destination"]
        if (__parentDestination == null) {
          throw IllegalArgumentException("Argument \"parent_destination\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parent_destination\" is missing and does not have an android:defaultValue")
      }
      return ConnectedToBrivonorFragmentArgs(__parentDestination)
    }
  }
}
