/*
 * Runs a password reset through UserRepository.resetPassword inside launchAndLoad from
 * BaseViewModel, then hands control back through the caller's callback.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.UserRepository

class ResetPasswordViewModel : BaseViewModel() {

    /**
     * onSuccess runs only after the reset call returns normally.
     */
    fun resetPassword(
        email: String,
        token: String,
        password: String,
        confirmation: String,
        onSuccess: () -> Unit
    ) = launchAndLoad {
        UserRepository.resetPassword(email, token, password, confirmation)
        onSuccess()
    }
}
