/*
 * Notification data access with one observable, filtered and sorted query.
 */
package be.brivonor.app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.Notification

@Dao
abstract class NotificationDao : BaseRoomDao<Notification>(DBConstants.NOTIFICATIONS_TABLE) {

    /**
     * Room expands types into the IN list, so an empty list matches nothing; the LiveData re-emits
     * on every notifications change, highest sendAt first.
     */
    @Query("SELECT * FROM notifications WHERE type IN (:types) ORDER BY sendAt DESC")
    abstract fun findAllLive(types: List<String>): LiveData<List<Notification>>
}
