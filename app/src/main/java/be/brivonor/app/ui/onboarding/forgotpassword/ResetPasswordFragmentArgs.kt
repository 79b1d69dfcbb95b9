/*
 * Holds the token and email for the reset-password screen and moves them between a Bundle or
 * SavedStateHandle and a typed value, under the keys "token" and "email". Both from-methods
 * require each key to be present and non-null, and throw IllegalArgumentException at the first one
 * that fails. So a built instance always has both strings.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPasswordFragmentArgs(
  val token: String,
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("token", this.token)
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("token", this.token)
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
      // Sets the class loader before any read, so values held in the bundle unparcel with the
      // app's classes.
      bundle.setClassLoader(ResetPasswordFragmentArgs::class.java.classLoader)
      // The token is checked before the email, so when both are absent the error names the token.
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
        // A stored null and a missing key give different messages, which tells a caller that
        // passed null apart from one that passed nothing.
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordFragmentArgs(__token, __email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordFragmentArgs {
      val __token : String?
      if (savedStateHandle.contains("token")) {
        // The same order as the bundle path: the token is read and checked first, then the email.
        __token = savedStateHandle["token"]
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // Arguments go in declaration order, token then email.
      return ResetPasswordFragmentArgs(__token, __email)
    }
  }
}
