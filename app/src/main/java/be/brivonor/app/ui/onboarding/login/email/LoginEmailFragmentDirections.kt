/*
 * Turns each navigation out of the email login screen into a NavDirections value holding an action
 * id and a Bundle of arguments. The action classes and the outer constructor are private, so the
 * companion functions are the only way to get these values. The reset-password function delegates
 * to the graph-level directions.
 */
package be.brivonor.app.ui.onboarding.login.email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import be.brivonor.app.NavGraphOnboardingDirections
import be.brivonor.app.R
import be.brivonor.app.networking.models.UserRequest
import java.io.Serializable

class LoginEmailFragmentDirections private constructor() {
  companion object {
    fun actionLoginEmailFragmentToLoginPasswordFragment(
      email: String,
      firstName: String
    ): NavDirections = ActionLoginEmailFragmentToLoginPasswordFragment(email, firstName)

    fun actionLoginEmailFragmentToRegisterPasswordFragment(user: UserRequest): NavDirections =
        ActionLoginEmailFragmentToRegisterPasswordFragment(user)

    fun actionResetPasswordFragment(token: String, email: String):
        NavDirections = NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
  }

  private data class ActionLoginEmailFragmentToLoginPasswordFragment(
    val email: String,
    val firstName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginEmailFragment_to_loginPasswordFragment

    /**
     * The Bundle is rebuilt on every read. Its fixed string keys must match the names the
     * destination reads the arguments under.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("firstName", this.firstName)
      return result
    }
  }

  private data class ActionLoginEmailFragmentToRegisterPasswordFragment(
    val user: UserRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginEmailFragment_to_registerPasswordFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs on every read: a Parcelable UserRequest is stored as Parcelable,
      // otherwise a Serializable one is stored as Serializable, and any other type makes building
      // the Bundle throw.
      if (Parcelable::class.java.isAssignableFrom(UserRequest::class.java)) {
        result.putParcelable("user", user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserRequest::class.java)) {
        result.putSerializable("user", user as Serializable)
      } else {
        throw UnsupportedOperationException(UserRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
