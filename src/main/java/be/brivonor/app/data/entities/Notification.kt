package be.brivonor.app.data.entities

import be.evrorio.room.BaseEntity
import be.brivonor.app.model.NotificationType
import com.google.gson.annotations.SerializedName

data class Notification(
    override val id: String,
    val message: String,
    @SerializedName("type")
    val type: NotificationType,
    @SerializedName("sent_at")
    val sendAt: Long,
) : BaseEntity {

}
