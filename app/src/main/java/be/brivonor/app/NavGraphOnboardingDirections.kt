/*
 * Builds navigation directions for the reset-password action: the companion factory hides a
 * private data class that carries the token and email into a Bundle.
 */
package be.brivonor.app

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphOnboardingDirections private constructor() {
  private data class ActionResetPasswordFragment(
    val token: String,
    val email: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_resetPasswordFragment

    /**
     * A fresh Bundle is built on each read, keyed "token" and "email"; the destination must read
     * the same keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("token", this.token)
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionResetPasswordFragment(token: String, email: String): NavDirections =
        ActionResetPasswordFragment(token, email)
  }
}
