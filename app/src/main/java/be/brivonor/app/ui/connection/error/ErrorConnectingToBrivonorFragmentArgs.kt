/*
 * Holds this screen's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys parent_destination, title and error. Both readers throw
 * IllegalArgumentException when parent_destination or error is absent, while a missing title
 * becomes null. The error key must be present even though its value may be null.
 */
package be.brivonor.app.ui.connection.error

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorConnectingToBrivonorFragmentArgs(
  val parentDestination: Int,
  val error: String?,
  val title: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("parent_destination", this.parentDestination)
    result.putString("title", this.title)
    result.putString("error", this.error)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("parent_destination", this.parentDestination)
    result.set("title", this.title)
    result.set("error", this.error)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorConnectingToBrivonorFragmentArgs {
      bundle.classLoader = ErrorConnectingToBrivonorFragmentArgs::class.java.classLoader
      // A missing key throws. A present key is read with getInt, which gives 0 rather than null if
      // the stored value is not an Int.
      val __parentDestination : Int
      if (bundle.containsKey("parent_destination")) {
        __parentDestination = bundle.getInt("parent_destination")
      } else {
        throw IllegalArgumentException("Required argument \"parent_destination\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __error : String?
      if (bundle.containsKey("error")) {
        __error = bundle.getString("error")
      } else {
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      // The positional arguments follow the constructor order of parentDestination, error, title,
      // not the order in which the keys are read.
      return ErrorConnectingToBrivonorFragmentArgs(__parentDestination, __error, __title
          )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ErrorConnectingToBrivonorFragmentArgs {
      // It is declared nullable because reading from SavedStateHandle returns a nullable value. A
      // key that is present with a null value is rejected below, since the field is a non-null
      // Int.
      val __parentDestination : Int?
      if (savedStateHandle.contains("parent_destination")) {
        __parentDestination = savedStateHandle["parent_destination"]
        if (__parentDestination == null) {
          throw IllegalArgumentException("Argument \"parent_destination\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parent_destination\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      val __error : String?
      if (savedStateHandle.contains("error")) {
        // Unlike parent_destination, a stored null is accepted here, so only the key's presence is
        // required.
        __error = savedStateHandle["error"]
      } else {
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      return ErrorConnectingToBrivonorFragmentArgs(__parentDestination, __error, __title
          )
    }
  }
}
