/*
 * Gives the list one shape for two kinds of entries: a registered user with a first and last name,
 * and an invitation that has only an email and a status. Each subclass derives its display name,
 * status text, optional icon and colour resource from its own fields. Callers read these abstract
 * properties without checking which type they hold.
 */
package be.brivonor.app.model

import be.brivonor.app.R
import be.brivonor.app.networking.models.InvitationStatus
import be.brivonor.app.networking.models.UserRole

sealed class MyBrivonorUser(val id: String, val email: String, val role: UserRole?) {
    abstract val displayName: String
    abstract val roleStatus: String
    abstract val roleStatusIcon: Int?
    abstract val roleStatusColor: Int

    class DefaultUser(id: String, email: String, role: UserRole?, val firstName: String, val lastName: String) : MyBrivonorUser(id, email, role) {
        override val displayName: String
            get() = "$firstName $lastName"

        /**
         * A null role yields an empty string, so the status line is blank rather than showing
         * null.
         */
        override val roleStatus: String
            get() = role?.value ?: ""

        override val roleStatusIcon: Int?
            get() = null

        override val roleStatusColor: Int
            get() = R.color.white_75
    }

    /**
     * The email serves as the name because an invitation carries no first or last name.
     */
    class InvitedUser(id: String, email: String, role: UserRole?, val status: InvitationStatus) : MyBrivonorUser(id, email, role) {
        override val displayName: String
            get() = email
        /**
         * An expired invite shows Expired in place of its role; any other status falls back to the
         * role value, or to an empty string when role is null.
         */
        override val roleStatus: String
            get() = when (status) {
                InvitationStatus.EXPIRED -> "Expired"
                else -> role?.value ?: ""
            }
        override val roleStatusIcon: Int?
            get() = when (status) {
                InvitationStatus.PENDING -> R.drawable.ic_pending
                else -> null
            }
        /**
         * This when has no else, so it compiles only while EXPIRED and PENDING cover every
         * InvitationStatus; a new status forces a branch here.
         */
        override val roleStatusColor: Int
            get() = when (status) {
                InvitationStatus.EXPIRED -> R.color.red
                InvitationStatus.PENDING -> R.color.colorPrimary
            }
    }
}
