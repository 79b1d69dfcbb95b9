/*
 * Stores a user's three on/off settings as one Room row.
 */
package be.brivonor.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants

/**
 * The id is a mutable var defaulting to empty, so it can be assigned after construction, apart
 * from userId.
 */
@Entity(tableName = DBConstants.SETTINGS_TABLE)
data class Settings(
    @PrimaryKey
    override var id: String = "",
    val generalEnabled: Boolean,
    val warningsEnabled: Boolean,
    val inviteEnabled: Boolean,
    val userId: String,
) : BaseEntity
