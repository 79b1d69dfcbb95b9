/*
 * Moves the email shown on the mail-sent screen between a Bundle or SavedStateHandle and a typed
 * value, under the key "email". Both from-methods accept the value only when the key exists and is
 * non-null, and throw IllegalArgumentException otherwise.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MailSentFragmentArgs(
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
    fun fromBundle(bundle: Bundle): MailSentFragmentArgs {
      // The class loader is set before the read, so values held in the bundle are unparcelled with
      // the app's classes.
      bundle.setClassLoader(MailSentFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return MailSentFragmentArgs(__email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MailSentFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        // The key check comes first, so a missing key and a stored null fail with different
        // messages.
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return MailSentFragmentArgs(__email)
    }
  }
}
