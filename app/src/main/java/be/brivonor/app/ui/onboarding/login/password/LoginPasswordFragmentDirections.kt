/*
 * Builds the navigation actions that leave the login-password screen. The action to
 * forgot-password carries no arguments. The reset-password action forwards the token and email to
 * the onboarding graph's directions.
 */
package be.brivonor.app.ui.onboarding.login.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.brivonor.app.NavGraphOnboardingDirections
import be.brivonor.app.R

class LoginPasswordFragmentDirections private constructor() {
  companion object {
    fun actionLoginPasswordFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPasswordFragment_to_forgotPasswordFragment)

    fun actionResetPasswordFragment(token: String, email: String): NavDirections =
        NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
  }
}
