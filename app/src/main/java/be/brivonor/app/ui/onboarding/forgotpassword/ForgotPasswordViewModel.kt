/*
 * Sends a password reset link for an email under launchAndLoad and runs the caller's callback only
 * after the repository call returns.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.UserRepository

class ForgotPasswordViewModel : BaseViewModel() {
    fun sendResetLink(email: String, onSuccess: () -> Unit) = launchAndLoad {
        UserRepository.sendResetLink(email)
        onSuccess()
    }
}
