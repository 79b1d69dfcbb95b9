/*
 * Lets Room store three enum types as text by writing each constant's name and reading it back
 * with valueOf; null passes through unchanged both ways.
 */
package be.brivonor.app.data

import androidx.room.TypeConverter
import be.brivonor.app.model.NotificationType
import be.brivonor.app.networking.models.InvitationStatus
import be.brivonor.app.networking.models.UserRole
import com.google.gson.Gson

class DBConverters {

    private val gson by lazy { Gson() }

    /**
     * valueOf throws IllegalArgumentException for a stored string that matches no constant, as do
     * the other readers below, so renaming or removing a constant breaks reading rows saved
     * earlier.
     */
    @TypeConverter
    fun toUserRole(value: String?): UserRole? {
        return if (value == null) null else UserRole.valueOf(value)
    }

    @TypeConverter
    fun fromUserRole(userRole: UserRole?): String? {
        return userRole?.name
    }

    @TypeConverter
    fun toInvitationStatus(value: String?): InvitationStatus? {
        return if (value == null) null else InvitationStatus.valueOf(value)
    }

    @TypeConverter
    fun fromInvitationStatus(invitationStatus: InvitationStatus?): String? {
        return invitationStatus?.name
    }

    @TypeConverter
    fun toNotificationType(value: String?): NotificationType? {
        return if (value == null) null else NotificationType.valueOf(value)
    }

    @TypeConverter
    fun fromNotificationType(notificationType: NotificationType?): String? {
        return notificationType?.name
    }
}
