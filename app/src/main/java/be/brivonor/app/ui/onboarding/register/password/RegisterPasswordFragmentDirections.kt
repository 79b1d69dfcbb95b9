/*
 * Builds the navigation actions the register password screen can take. The outer constructor is
 * private, so actions come only from the companion functions. The personal-info action keeps the
 * UserRequest and builds its Bundle each time arguments is read. The reset-password action is
 * handed on to the onboarding graph's shared directions.
 */
package be.brivonor.app.ui.onboarding.register.password

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import be.brivonor.app.NavGraphOnboardingDirections
import be.brivonor.app.R
import be.brivonor.app.networking.models.UserRequest
import java.io.Serializable

class RegisterPasswordFragmentDirections private constructor() {
  private data class ActionRegisterPasswordFragmentToRegisterPersonalInfoFragment(
    val user: UserRequest
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerPasswordFragment_to_registerPersonalInfoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a UserRequest implementing both is stored as Parcelable.
        // Implementing neither throws when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(UserRequest::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserRequest::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRegisterPasswordFragmentToRegisterPersonalInfoFragment(user: UserRequest):
        NavDirections = ActionRegisterPasswordFragmentToRegisterPersonalInfoFragment(user)

    fun actionResetPasswordFragment(token: String, email: String): NavDirections =
        NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
  }
}
