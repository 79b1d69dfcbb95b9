/*
 * Runs the account calls (login, registration, password reset, profile fetch and edits, deletion)
 * against public or token-protected REST services, and mirrors the fetched profile into the local
 * Room database. Most calls go through doCall from BaseRepository, so if it throws, the follow-up
 * steps chained after it never run. Login saves the access token and then calls getUser.
 * Registration ends by logging in, and updateUser refetches the profile, so getUser is the one
 * place that updates HawkManager.currentUserId and the stored user, Brivonor, location, link and
 * settings rows.
 */
package be.brivonor.app.repositories

import androidx.room.withTransaction

import be.evrorio.networking.Networking
import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.entities.relations.UserBrivonorCrossRef
import be.brivonor.app.extensions.toSettingsEntity
import be.brivonor.app.extensions.toBrivonorEntity
import be.brivonor.app.extensions.toUserEntity
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.managers.IntercomManager
import be.brivonor.app.networking.ProtectedRestClient
import be.brivonor.app.networking.PublicRestClient
import be.brivonor.app.networking.models.ChangePasswordRequest
import be.brivonor.app.networking.models.UserExisting
import be.brivonor.app.networking.models.UserRequest

import com.google.gson.JsonObject
import com.onesignal.OneSignal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

object UserRepository : BaseRepository {

    /**
     * Both DAOs are read from App.database when this object is first touched, so the database must
     * already exist by then.
     */
    val userDao = App.database.userDao()
    private val userBrivonorCrossRefDao = App.database.userBrivonorCrossRefDao()

    //region Authentication
    suspend fun login(email: String, password: String) {
        // getUser goes through the protected client, so the token from this response is saved
        // before it runs.
        doCall(
            PublicRestClient.getService.login(
                email,
                password,
                clientId = Networking.clientIdValue,
                clientSecret = Networking.clientSecretValue
            )
        ).also { connection ->
            Networking.saveAccessToken(connection)
            getUser()
            // This runs only if getUser stored a user id, and any earlier OneSignal external id is
            // removed before the new one is set.
            HawkManager.currentUserId?.let {
                // One signal
                OneSignal.removeExternalUserId()
                OneSignal.setExternalUserId(it)
            }
        }
    }

    suspend fun register(user: UserRequest) {
        doCall(
            PublicRestClient.getService.register(
                email = user.email,
                password = user.password,
                passwordConfirmation = user.confirmPassword,
                firstName = user.firstName,
                lastName = user.lastName
            )
        )
        // The register call only creates the account; logging in with the same credentials then
        // fetches the token and the profile.
        login(user.email, user.password)
    }

    suspend fun sendResetLink(email: String) {
        doCall(
            PublicRestClient.getService.sendResetLink(email)
        )
    }

    suspend fun resetPassword(email: String, token: String, newPassword: String, confirmNewPassword: String) {
        doCall(
            PublicRestClient.getService.resetPassword(email, token, newPassword, confirmNewPassword)
        )
    }

    suspend fun logout() : JsonObject {
        return doCall(
            ProtectedRestClient.getService.logout()
        )
    }

    //endregion

    //region Profile
    suspend fun getUser() {
        doCall(
            ProtectedRestClient.getService.getUser()
        ).also { userResponse ->
            val oldUserId = HawkManager.currentUserId
            // The previous id is read before it is overwritten so the check below can tell whether
            // a different user is now signed in.
            HawkManager.currentUserId = userResponse.id
            // The user, Brivonor, location, link and settings writes are committed together in one
            // transaction.
            App.database.withTransaction {
                // User
                userDao.insert(userResponse.toUserEntity())

                // Brivonor
                BrivonorRepository.brivonorDao.insertManyDeleteOthers(userResponse.taitos.map {
                    it.toBrivonorEntity()
                })
                // Location
                LocationRepository.locationDao.insertManyDeleteOthers(userResponse.taitos.mapNotNull { brivonor ->
                    brivonor.location?.copy(brivonorId = brivonor.id)
                })
                // Link user to brivonor
                userBrivonorCrossRefDao.insertManyDeleteOthers(userResponse.taitos.map {
                    UserBrivonorCrossRef(
                        userId = userResponse.id,
                        brivonorId = it.id,
                        // Keeps the role a bike's copy stored for this user (owner-only screens read it).
                        role = it.users.orEmpty().find { user -> user.id == userResponse.id }?.role
                    )
                })
                // Settings
                userResponse.settings?.let {
                    SettingsRepository.settingsDao.insert(it.toSettingsEntity(userResponse.id))
                }
            }
            // Intercom is reset on a first sign-in or when the id changes. For example, "a" to "b"
            // re-registers, while "a" to "a" skips this. The user is read back after the
            // transaction has committed.
            if(HawkManager.currentUserId != oldUserId || oldUserId == null) {
                IntercomManager.logout()
                IntercomManager.register(userDao.findById(HawkManager.currentUserId ?: "")!!)
            }
        }
    }

    suspend fun updateUser(user: UserRequest) {
        doCall(
            ProtectedRestClient.getService.updateUser(user)
        ).also {
            getUser()
        }
    }

    suspend fun deleteUser() {
        doCall(
            ProtectedRestClient.getService.deleteUser()
        ).also {
            // The local row is removed only after the server call returns, and currentUserId is
            // left unchanged.
            userDao.deleteByUserId(HawkManager.currentUserId ?: "")
        }
    }

    /**
     * This call skips doCall and runs the blocking execute on the IO dispatcher. Any non-2xx
     * response is thrown as HttpException.
     */
    suspend fun checkEmailExists(email: String) : UserExisting = withContext(Dispatchers.IO) {
        val response = PublicRestClient.getService.checkEmailExists(email).execute()
        if (response.isSuccessful) {
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        doCall(
            ProtectedRestClient.getService.changePassword(
                changePasswordRequest.oldPassword,
                changePasswordRequest.newPassword,
                changePasswordRequest.newPasswordConfirmation
            )
        )
    }
    //endregion
}
