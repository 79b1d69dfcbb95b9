/*
 * Stores the links between users and brivonors. Inserting a link that already exists overwrites
 * it, and all links of one brivonor can be removed in one call.
 */
package be.brivonor.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.relations.UserBrivonorCrossRef

@Dao
abstract class UserBrivonorCrossRefDao :
    BaseRoomDao<UserBrivonorCrossRef>(DBConstants.USER_BRIVONOR_CROSS_REF_TABLE) {

    /**
     * REPLACE makes re-inserting an existing user-brivonor link overwrite it instead of failing;
     * returns the rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(userBrivonorCrossRef: UserBrivonorCrossRef): Long

    /**
     * Removes every user's link to that brivonor, so the per-user brivonor queries stop returning
     * it. An unknown id deletes nothing.
     */
    @Query("DELETE FROM user_brivonor_cross_ref WHERE brivonorId = :brivonorId")
    abstract suspend fun deleteByBrivonorId(brivonorId: String)

}
