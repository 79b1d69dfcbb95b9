/*
 * Invite data access; only insert differs from the base DAO.
 */
package be.brivonor.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.Invite

@Dao
abstract class InviteDao :
    BaseRoomDao<Invite>(DBConstants.INVITE_TABLE) {

    /**
     * REPLACE deletes a row with a clashing key and inserts the new one, returning its rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(invite: Invite): Long
}
