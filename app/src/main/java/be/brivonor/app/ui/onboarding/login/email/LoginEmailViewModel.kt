/*
 * Asks UserRepository whether an email is registered inside launchAndLoad, passing the user's
 * first name to onSuccess and turning an HTTP 404 into onFailure.
 */
package be.brivonor.app.ui.onboarding.login.email

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.UserRepository
import kotlinx.coroutines.Job
import retrofit2.HttpException

class LoginEmailViewModel : BaseViewModel() {

    fun checkEmailExists(
        email: String,
        onSuccess: (firstName: String) -> Unit,
        onFailure: () -> Unit
    ): Job = launchAndLoad {
        try {
            val user = UserRepository.checkEmailExists(email)
            onSuccess(user.firstName)
        } catch (e: HttpException) {
            // Only 404 means no matching account; any other status is rethrown out of this block.
            when (e.code()) {
                404 -> onFailure()
                else -> throw e
            }
        }
    }
}
