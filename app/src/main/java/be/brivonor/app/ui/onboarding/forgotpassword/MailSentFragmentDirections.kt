/*
 * Builds the navigation directions for leaving the mail-sent screen. The first is a fixed action
 * to the email login screen. The second hands token and email on to the onboarding graph's
 * reset-password action.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.brivonor.app.NavGraphOnboardingDirections
import be.brivonor.app.R

class MailSentFragmentDirections private constructor() {
  companion object {
    fun actionMailSentFragmentToLoginEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mailSentFragment_to_loginEmailFragment)

    fun actionResetPasswordFragment(token: String, email: String): NavDirections =
        NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
  }
}
