/*
 * Fetches notifications from the protected service and stores them in the local database before
 * returning them to the caller.
 */
package be.brivonor.app.repositories

import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.dao.NotificationDao
import be.brivonor.app.data.entities.Notification
import be.brivonor.app.networking.ProtectedRestClient

object NotificationRepository : BaseRepository {
    val notificationDao: NotificationDao = App.database.notificationDao()

    suspend fun getNotifications(): List<Notification> {
        val result = doCall(ProtectedRestClient.getService.getNotifications())
        // If this store throws, the fetched list is never returned, even though the network call
        // succeeded.
        notificationDao.insertManyDeleteOthers(result)
        return result
    }
}
