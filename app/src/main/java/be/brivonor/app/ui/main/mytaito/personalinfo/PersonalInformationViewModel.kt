/*
 * Loads the stored user once when the view model is built, and offers update and delete actions.
 * Each action runs its UserRepository call inside launchAndLoad and calls onSuccess only after
 * that call completes.
 */
package be.brivonor.app.ui.main.mytaito.personalinfo

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.User
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.networking.models.UserRequest
import be.brivonor.app.repositories.UserRepository
import kotlinx.coroutines.runBlocking

class PersonalInformationViewModel : BaseViewModel() {

    /**
     * Blocks the constructing thread until the database lookup finishes; a missing current user id
     * is replaced by an empty string before the lookup.
     */
    val user: User? = runBlocking { UserRepository.userDao.findById(HawkManager.currentUserId ?: "") }

    fun savePersonalInformation(
        personalInformation: UserRequest, onSuccess: () -> Unit = {},
    ) =
        launchAndLoad {
            UserRepository.updateUser(personalInformation)
            onSuccess.invoke()
        }

    fun deleteUser(onSuccess: () -> Unit) =
        launchAndLoad {
            UserRepository.deleteUser()
            onSuccess.invoke()
        }


}
