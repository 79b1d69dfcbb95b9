// Stand-in for the in-house be.evrorio room library (no registry serves it): the base of the app's
// Room DAOs, with the writes and table-wide queries every table needs.
package be.evrorio.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room generates the abstract members for each subclass; [tableName] is the table its entity is
 * stored in.
 */
abstract class BaseRoomDao<T : BaseEntity>(protected val tableName: String) {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMany(entities: List<T>): List<Long>

    @Delete
    abstract suspend fun delete(entity: T)

    @Delete
    abstract suspend fun deleteMany(entities: List<T>)

    @Update
    abstract suspend fun update(entity: T)

    @Update
    abstract suspend fun updateMany(entities: List<T>)

    @RawQuery
    protected abstract suspend fun deleteAllExceptIds(internalQuery: SupportSQLiteQuery): Int?

    @RawQuery
    protected abstract suspend fun deleteAllFromTable(internalQuery: SupportSQLiteQuery): Int?

    @RawQuery
    protected abstract suspend fun deleteById(internalQuery: SupportSQLiteQuery): Int?

    @RawQuery
    protected abstract suspend fun findMultipleEntities(internalQuery: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract suspend fun findSingleEntity(internalQuery: SupportSQLiteQuery): T?

    suspend fun deleteAllFromTable(): Int? = deleteAllFromTable(SimpleSQLiteQuery("DELETE FROM $tableName"))

    suspend fun findAllEntities(): List<T> = findMultipleEntities(SimpleSQLiteQuery("SELECT * FROM $tableName"))

    /**
     * Makes the table hold exactly [entities]: they are inserted or replaced, and every other row
     * of the table is deleted (all of them when [entities] is empty).
     *
     * The delete runs first, so the insert's commit is what tells Room's observers that the table
     * changed. Run it inside a transaction when readers must never see the rows in between.
     */
    suspend fun insertManyDeleteOthers(entities: List<T>) {
        val ids = entities.map { it.id }
        val keep = ids.joinToString(separator = ",") { "?" }
        deleteAllExceptIds(SimpleSQLiteQuery("DELETE FROM $tableName WHERE id NOT IN ($keep)", ids.toTypedArray()))
        insertMany(entities)
    }
}
