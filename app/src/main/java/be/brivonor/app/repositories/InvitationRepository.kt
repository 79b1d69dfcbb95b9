/*
 * Wraps the invitation endpoints of the protected REST service in suspend functions. Each function
 * hands the service call to doCall from BaseRepository and returns what doCall gives back: a list
 * of invitations or a raw JSON object. The invite DAO comes from the app database when the object
 * is first used.
 */
package be.brivonor.app.repositories

import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.dao.InviteDao
import be.brivonor.app.networking.ProtectedRestClient
import be.brivonor.app.networking.models.Invitation

import com.google.gson.JsonObject

object InvitationRepository : BaseRepository {
    val inviteDao: InviteDao = App.database.inviteDao()

    suspend fun getInvitations(): List<Invitation> {
        return doCall(ProtectedRestClient.getService.getInvitations())
    }

    suspend fun acceptInvitation(invitationId: String): JsonObject {
        return doCall(ProtectedRestClient.getService.acceptInvitations(invitationId))
    }

    suspend fun declineInvitation(invitationId: String): JsonObject {
        return doCall(ProtectedRestClient.getService.declineInvitations(invitationId))
    }

    /**
     * The arguments are passed by name, so they match the service parameters whatever their order;
     * role is a plain string here, not a UserRole.
     */
    suspend fun sendInvitation(brivonorId: String, email: String, role: String): JsonObject {
        return doCall(ProtectedRestClient.getService.sendInvitation(brivonorId = brivonorId, email = email, role = role))
    }

    suspend fun resendInvitation(invitationId: String): JsonObject {
        return doCall(ProtectedRestClient.getService.resendInvitation(invitationId))
    }
}
