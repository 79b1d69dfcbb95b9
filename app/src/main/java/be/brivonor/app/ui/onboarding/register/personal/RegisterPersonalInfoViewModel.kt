/*
 * Registers a user through UserRepository inside launchAndLoad; onSuccess runs only once register
 * returns without throwing.
 */
package be.brivonor.app.ui.onboarding.register.personal

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.networking.models.UserRequest
import be.brivonor.app.repositories.UserRepository

class RegisterPersonalInfoViewModel : BaseViewModel() {

    fun register(user: UserRequest, onSuccess: () -> Unit) = launchAndLoad {
        UserRepository.register(user)
        onSuccess()
    }

}
