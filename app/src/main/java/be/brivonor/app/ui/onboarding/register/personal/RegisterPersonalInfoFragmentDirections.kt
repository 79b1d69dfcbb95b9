/*
 * Supplies the navigation actions that leave the personal-info registration screen: a move to the
 * info screen that takes no arguments, and a reset-password action that takes a token and email
 * and hands them to the onboarding graph's directions.
 */
package be.brivonor.app.ui.onboarding.register.personal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.brivonor.app.NavGraphOnboardingDirections
import be.brivonor.app.R

class RegisterPersonalInfoFragmentDirections private constructor() {
    companion object {
        fun actionRegisterPersonalInfoFragmentToRegisterInfoFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_registerPersonalInfoFragment_to_registerInfoFragment)

        fun actionResetPasswordFragment(token: String, email: String): NavDirections = NavGraphOnboardingDirections.actionResetPasswordFragment(token, email)
    }
}
