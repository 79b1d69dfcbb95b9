/*
 * Builds NavDirections for leaving the forgot-password screen, either to the mail-sent screen with
 * an email argument or, through graph-level directions, to reset password.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForgotPasswordFragmentToMailSentFragment(email: String): NavDirections =
        ActionForgotPasswordFragmentToMailSentFragment(email)

    /**
     * Delegates to the onboarding graph's directions, so the action id and argument keys come from
     * there.
     */
    fun actionResetPasswordFragment(token: String, email: String): NavDirections =
        be.brivonor.app.NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
  }

  private data class ActionForgotPasswordFragmentToMailSentFragment(
    val email: String
  ) : NavDirections {
        override val actionId: Int =
            be.brivonor.app.R.id.action_forgotPasswordFragment_to_mailSentFragment

        /**
         * A new Bundle is built on every read; the "email" key must match the destination's
         * argument name, or the value will not arrive.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
  }
}
