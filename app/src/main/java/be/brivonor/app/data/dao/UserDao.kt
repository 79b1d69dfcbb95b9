/*
 * User data access: a replacing insert, removal by id and lookup by id on top of the base DAO.
 */
package be.brivonor.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.User

/**
 * Insert is overridden with REPLACE, so saving a user whose key already exists swaps the old row
 * for the new one instead of failing; the returned Long is the new rowid.
 */
@Dao
abstract class UserDao : BaseRoomDao<User>(DBConstants.USER_TABLE) {

    //---------------------------------------------------------------------------------------------------------------------//
//    region Insert
//---------------------------------------------------------------------------------------------------------------------//
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(user: User): Long
//    endregion

    //---------------------------------------------------------------------------------------------------------------------//
//    region Delete
//---------------------------------------------------------------------------------------------------------------------//
    @Query(
        """
        DELETE FROM users WHERE id = :id
        """
    )
    /**
     * Returns the number of rows deleted, 0 when no user has this id, so callers can tell whether
     * anything was removed.
     */
    abstract suspend fun deleteByUserId(id: String): Int
//    endregion

    //---------------------------------------------------------------------------------------------------------------------//
//    region Find
//---------------------------------------------------------------------------------------------------------------------//
    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    abstract suspend fun findById(id: String): User?
//    endregion
}
