/*
 * Sends a password change request to UserRepository inside launchAndLoad, then calls the caller's
 * onSuccess callback.
 */
package be.brivonor.app.ui.main.mytaito.password

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.networking.models.ChangePasswordRequest
import be.brivonor.app.repositories.UserRepository

class ChangePasswordViewModel : BaseViewModel() {

    fun changePassword(changePasswordRequest: ChangePasswordRequest, onSuccess: () -> Unit = {}) = launchAndLoad {
        UserRepository.changePassword(changePasswordRequest)
        // Runs only if changePassword returns without throwing; the default callback does nothing.
        onSuccess.invoke()
    }
}
