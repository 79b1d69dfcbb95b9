/*
 * Logs in through UserRepository.login inside launchAndLoad, then calls back into the screen.
 */
package be.brivonor.app.ui.onboarding.login.password

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.UserRepository

class LoginPasswordViewModel : BaseViewModel() {

    /**
     * onSuccess runs only after login returns normally.
     */
    fun login(email: String, password: String, onSuccess: () -> Unit) = launchAndLoad {
        UserRepository.login(email, password)
        onSuccess()
    }
}
