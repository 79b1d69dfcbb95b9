/*
 * Stores a notification as a Room row that Gson can also fill from JSON.
 */
package be.brivonor.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants
import be.brivonor.app.model.NotificationType
import com.google.gson.annotations.SerializedName

/**
 * Gson reads sendAt from the JSON key sent_at, while Room's column keeps the property name.
 */
@Entity(tableName = DBConstants.NOTIFICATIONS_TABLE)
data class Notification(
    @PrimaryKey
    override val id: String,
    val message: String,
    @SerializedName("type")
    val type: NotificationType,
    @SerializedName("sent_at")
    val sendAt: Long,
) : BaseEntity {

}
