/*
 * Bundles a User with an optional UserRole into one Parcelable value.
 */
package be.brivonor.app.data.entities.relations

import android.os.Parcelable
import be.brivonor.app.data.entities.User
import be.brivonor.app.networking.models.UserRole
import kotlinx.parcelize.Parcelize

/**
 * Role defaults to null when the user has none.
 */
@Parcelize
data class UserWithRole(
    val user: User,
    val role: UserRole? = null
) : Parcelable
