/*
 * Sends a settings request to the protected service, which answers with a whole user. The settings
 * in that answer are then stored locally, keyed by the user's id.
 */
package be.brivonor.app.repositories

import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.dao.SettingsDao
import be.brivonor.app.extensions.toSettingsEntity
import be.brivonor.app.networking.ProtectedRestClient
import be.brivonor.app.networking.models.SettingsRequest
import be.brivonor.app.networking.models.UserResponse

object SettingsRepository : BaseRepository {
    val settingsDao: SettingsDao = App.database.settingsDao()

    suspend fun saveSettings(settings: SettingsRequest) {
        val result = doCall<UserResponse>(ProtectedRestClient.getService.saveSettings(settings))
        // If the response has no settings, nothing is written and the local settings stay as they
        // were.
        if (result.settings == null) return
        // The settings are stored under the id the server returned.
        settingsDao.insert(result.settings.toSettingsEntity(result.id))
    }
}
