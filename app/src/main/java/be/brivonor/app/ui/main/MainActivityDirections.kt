/*
 * Builds the reset-password navigation action by delegating to NavGraphOnboardingDirections,
 * passing token and email through unchanged.
 */
package be.brivonor.app.ui.main

import androidx.navigation.NavDirections

import be.brivonor.app.NavGraphOnboardingDirections

class MainActivityDirections private constructor() {
  companion object {
    fun actionResetPasswordFragment(token: String, email: String): NavDirections =
        NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
  }
}
