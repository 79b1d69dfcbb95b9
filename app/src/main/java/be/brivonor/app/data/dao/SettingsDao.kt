/*
 * Settings data access with a lookup of one user's row.
 */
package be.brivonor.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.Settings

@Dao
abstract class SettingsDao : BaseRoomDao<Settings>(DBConstants.SETTINGS_TABLE) {

    /**
     * Returns null when the user has no settings row.
     */
    @Query("SELECT * FROM settings WHERE userId = :userId")
    abstract suspend fun findByUserId(userId: String): Settings?
}
