/*
 * Reads and writes brivonor rows in the taitos table through Room, either as plain rows or wrapped
 * with their users and role, their users and invites, or their location. Queries that fill
 * relation objects carry @Transaction, so Room loads the parent row and its related rows in one
 * consistent read. LiveData methods run again and emit a new value whenever a table they read
 * changes, while suspend methods return a single snapshot. Per-user queries go through
 * user_brivonor_cross_ref, so a brivonor shows up for a user only while a link row exists.
 * findFirstOrNull has no ORDER BY, so SQLite decides which row it returns, and findBySerial
 * returns null when no serial matches.
 */
package be.brivonor.app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.relations.BrivonorWithLocation
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndInvites
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole

/**
 * insert uses REPLACE, so a brivonor with an existing key overwrites the stored row.
 */
@Dao
abstract class BrivonorDao : BaseRoomDao<Brivonor>(DBConstants.BRIVONOR_TABLE) {

    //---------------------------------------------------------------------------------------------------------------------//
//    region Insert
//---------------------------------------------------------------------------------------------------------------------//
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insert(brivonor: Brivonor): Long
//    endregion

    //---------------------------------------------------------------------------------------------------------------------//
//    region Delete
//---------------------------------------------------------------------------------------------------------------------//
    @Query(
        """
        DELETE FROM taitos WHERE id = :id
        """
    )
    /**
     * Returns the number of rows deleted: 0 when no brivonor has that id.
     */
    abstract suspend fun deleteByBrivonorId(id: String): Int
//    endregion

    //---------------------------------------------------------------------------------------------------------------------//
//    region Find
//---------------------------------------------------------------------------------------------------------------------//
    @Transaction
    @Query("SELECT * FROM taitos limit 1")
    abstract suspend fun findFirstOrNull(): Brivonor?

    @Query("SELECT * FROM taitos WHERE serial = :serial limit 1")
    abstract suspend fun findBySerial(serial: String): Brivonor?

    @Transaction
    @Query("SELECT * FROM taitos WHERE id = :id")
    abstract fun findByIdWithUsersAndRole(id: String): LiveData<BrivonorWithUsersAndRole>

    @Transaction
    @Query("SELECT * FROM taitos WHERE id = :id")
    abstract fun findByIdWithUsersAndInvites(id: String): LiveData<BrivonorWithUsersAndInvites>

    /**
     * Only taitos linked to the user through user_brivonor_cross_ref; the IN subquery means duplicate
     * links never duplicate a brivonor.
     */
    @Transaction
    @Query("SELECT * FROM taitos WHERE id IN (SELECT brivonorId FROM user_brivonor_cross_ref WHERE userId = :userId)")
    abstract fun findAllLiveByUserIdWithUsersAndRole(userId: String): LiveData<List<BrivonorWithUsersAndRole>>
//    endregion

    //---------------------------------------------------------------------------------------------------------------------//
//    region Location
//---------------------------------------------------------------------------------------------------------------------//
    @Transaction
    @Query("SELECT * FROM taitos WHERE id = :id")
    abstract suspend fun findByIdWithLocation(id: String): BrivonorWithLocation?

    @Transaction
    @Query("SELECT * FROM taitos WHERE id IN (SELECT brivonorId FROM user_brivonor_cross_ref WHERE userId = :userId)")
    abstract suspend fun findByUserIdWithLocation(userId: String): List<BrivonorWithLocation>
//    endregion
}
