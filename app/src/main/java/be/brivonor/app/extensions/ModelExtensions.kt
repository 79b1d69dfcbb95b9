/*
 * Maps network responses to local entities, and entities to UI models and request bodies. It also
 * converts between the app's Location and the maps LatLng. Most functions pass fields
 * positionally, so the argument order must match the target constructor's parameter order.
 */
package be.brivonor.app.extensions

import be.brivonor.app.data.entities.Invite
import be.brivonor.app.data.entities.Settings
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.User
import be.brivonor.app.data.entities.relations.UserWithRole
import be.brivonor.app.model.Location
import be.brivonor.app.model.MyBrivonorUser
import be.brivonor.app.networking.models.InvitationResponse
import be.brivonor.app.networking.models.SettingsRequest
import be.brivonor.app.networking.models.SettingsResponse
import be.brivonor.app.networking.models.BrivonorResponse
import be.brivonor.app.networking.models.UserResponse
import com.google.android.gms.maps.model.LatLng

fun UserResponse.toUserEntity() = User(
    id, firstName, lastName, email, createdAt
)

fun BrivonorResponse.toBrivonorEntity() : Brivonor {
    return Brivonor(
        id, serial, moduleName, name, address, battery, linkedDate
    )
}

/**
 * The response has no Brivonor id, so the caller supplies the one that links the invite.
 */
fun InvitationResponse.toInviteEntity(brivonorId: String) = Invite(
    id, status, role, email, brivonorId
)

/**
 * Existing users become DefaultUser. Invites become InvitedUser in toInvitedMyBrivonorUser below.
 */
fun UserWithRole.toDefaultMyBrivonorUser() : MyBrivonorUser = MyBrivonorUser.DefaultUser(
    user.id,
    user.email,
    role,
    user.firstName,
    user.lastName
)

/**
 * Uses the invite id as the user id, and carries the status that DefaultUser is not given.
 */
fun Invite.toInvitedMyBrivonorUser() : MyBrivonorUser = MyBrivonorUser.InvitedUser(
    id, email, role, status
)

/**
 * userId is not in the response, so the caller passes the owner the stored settings belong to.
 */
fun SettingsResponse.toSettingsEntity(userId: String): Settings {
    return Settings(
        id,
        generalEnabled,
        warningsEnabled,
        inviteEnabled,
        userId
    )
}

/**
 * With a null receiver, all three flags in the request default to true.
 */
fun Settings?.toSettingsRequest(): SettingsRequest {
    return SettingsRequest(
        this?.generalEnabled ?: true,
        this?.warningsEnabled ?: true,
        this?.inviteEnabled ?: true,
    )
}

fun Location.toLatLng() = LatLng(latitude, longitude)
fun LatLng.toLocation() = Location(latitude = latitude, longitude = longitude)
