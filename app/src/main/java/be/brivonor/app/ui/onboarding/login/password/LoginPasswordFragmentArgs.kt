/*
 * Holds the email and first name passed to the login-password screen. It writes them to a Bundle
 * or SavedStateHandle under "email" and "firstName" and reads them back. Each from-method checks
 * the email first and then the first name. It throws IllegalArgumentException on the first key
 * that is missing or holds null, so a built instance has both values non-null.
 */
package be.brivonor.app.ui.onboarding.login.password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginPasswordFragmentArgs(
  val email: String,
  val firstName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("firstName", this.firstName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    result.set("firstName", this.firstName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
      // The class loader is set before reading, so values in the bundle unparcel with the app's
      // classes.
      bundle.setClassLoader(LoginPasswordFragmentArgs::class.java.classLoader)
      // Checked first: when both keys are missing, the error names the email.
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        // A present key holding null fails with its own message, apart from the missing-key case.
        __firstName = bundle.getString("firstName")
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      // Arguments go in declaration order, email then firstName.
      return LoginPasswordFragmentArgs(__email, __firstName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginPasswordFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __firstName : String?
      if (savedStateHandle.contains("firstName")) {
        __firstName = savedStateHandle["firstName"]
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      return LoginPasswordFragmentArgs(__email, __firstName)
    }
  }
}
