/*
 * Stores an invitation as a Room row keyed by id, tying an email and role to a Brivonor id with
 * its status.
 */
package be.brivonor.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants
import be.brivonor.app.networking.models.InvitationStatus
import be.brivonor.app.networking.models.UserRole

@Entity(tableName = DBConstants.INVITE_TABLE)
data class Invite(
    @PrimaryKey
    override val id: String,
    val status: InvitationStatus,
    val role: UserRole,
    val email: String,
    val brivonorId: String,
) : BaseEntity
