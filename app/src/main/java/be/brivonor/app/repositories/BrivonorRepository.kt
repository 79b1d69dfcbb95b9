package be.brivonor.app.repositories

import androidx.room.withTransaction

import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.relations.UserBrivonorCrossRef
import be.brivonor.app.extensions.toInviteEntity
import be.brivonor.app.extensions.toBrivonorEntity
import be.brivonor.app.extensions.toUserEntity
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.networking.ProtectedRestClient
import be.brivonor.app.networking.models.DeleteUsersFromBrivonorRequest
import be.brivonor.app.networking.models.BrivonorBatteryRequest
import be.brivonor.app.networking.models.BrivonorLocationRequest
import be.brivonor.app.networking.models.BrivonorNameRequest
import be.brivonor.app.networking.models.BrivonorResponse

object BrivonorRepository : BaseRepository {

    val brivonorDao = App.database.brivonorDao()
    private val userBrivonorCrossRefDao = App.database.userBrivonorCrossRefDao()
    val brivonorRemoteKeysDao = App.database.brivonorRemoteKeysDao()

    private suspend fun insertBrivonorWithUsersAndInvites(brivonor: BrivonorResponse) {
        // Every single-Brivonor call below stores its response through this method, so the local
        // Brivonor, its location, members and invites always follow the server's latest copy.
        App.database.withTransaction {
            brivonorDao.insert(brivonor.toBrivonorEntity())
            brivonor.location?.let {
                // The location gets this Brivonor's id, so it links here whatever brivonorId it carried
                // in the response.
                LocationRepository.locationDao.insert(it.copy(brivonorId = brivonor.id))
            }
            // Links of members the server no longer lists go with the rest of the old copy.
            userBrivonorCrossRefDao.deleteByBrivonorId(brivonor.id)
            brivonor.users.forEach {
                // The current user already exists locally, so it is updated instead of inserted
                if (it.id != HawkManager.currentUserId) {
                    UserRepository.userDao.insert(it.toUserEntity())
                } else {
                    UserRepository.userDao.update(it.toUserEntity())
                }
                // The role lives on the link, so one user can hold a different role per Brivonor.
                userBrivonorCrossRefDao.insert(
                    UserBrivonorCrossRef(
                        userId = it.id,
                        brivonorId = brivonor.id,
                        role = it.role
                    )
                )

            }
            InvitationRepository.inviteDao.insertManyDeleteOthers(
                brivonor.invites.map {
                    it.toInviteEntity(brivonor.id)
                }
            )
        }
    }

    suspend fun addBrivonor(brivonor: Brivonor) {
        val response = doCall(
            ProtectedRestClient.getService.addBrivonor(
                brivonor.serial,
                brivonor.moduleName,
                brivonor.name ?: brivonor.moduleName,
                brivonor.address ?: "",
                brivonor.batteryPercentage
            )
        )
        insertBrivonorWithUsersAndInvites(response)
    }

    suspend fun getBrivonor(brivonorId: String) {
        val response = doCall(ProtectedRestClient.getService.getBrivonor(brivonorId))
        insertBrivonorWithUsersAndInvites(response)
    }

    suspend fun deleteBrivonor(brivonorId: String) {
        doCall(ProtectedRestClient.getService.deleteBrivonor(brivonorId))
        brivonorDao.deleteByBrivonorId(brivonorId)
    }

    suspend fun updateName(brivonorId: String, request: BrivonorNameRequest) {
        val response = doCall(ProtectedRestClient.getService.updateName(brivonorId, request))
        insertBrivonorWithUsersAndInvites(response)
    }

    suspend fun updateLocation(brivonorId: String, request: BrivonorLocationRequest) {
        val response = doCall(ProtectedRestClient.getService.updateLocation(brivonorId, request))
        insertBrivonorWithUsersAndInvites(response)
    }

    suspend fun updateBattery(brivonorId: String, request: BrivonorBatteryRequest) {
        val response = doCall(ProtectedRestClient.getService.updateBattery(brivonorId, request))
        insertBrivonorWithUsersAndInvites(response)
    }

    suspend fun deleteUsers(brivonorId: String, body: DeleteUsersFromBrivonorRequest) {
        val response = doCall(ProtectedRestClient.getService.deleteUsersFromBrivonor(brivonorId, body))
        insertBrivonorWithUsersAndInvites(response)
    }

    suspend fun getTaitos() {
        val response = doCall(ProtectedRestClient.getService.getTaitos())

        // The list call stores only the Brivonor rows, not their users, invites or locations.
        brivonorDao.insertManyDeleteOthers(response.map { it.toBrivonorEntity() })
    }

}
