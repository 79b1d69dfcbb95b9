package be.brivonor.app.data.entities.relations

import android.os.Parcelable
import androidx.room.Entity
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants
import be.brivonor.app.networking.models.UserRole
import kotlinx.parcelize.Parcelize

/**
 * Links a user to a brivonor; role may be null.
 */
@Entity(tableName = DBConstants.USER_BRIVONOR_CROSS_REF_TABLE, primaryKeys = ["userId", "brivonorId"])
@Parcelize
data class UserBrivonorCrossRef(
    override val id: String = "",
    val userId: String,
    val brivonorId: String,
    val role: UserRole? = null
) : BaseEntity, Parcelable
