/*
 * Loads the current user's settings once, when the view model is constructed, and keeps them as a
 * mutable request for the screen to edit and save. The lookup blocks the constructing thread, and
 * uses an empty user id when none is set.
 */
package be.brivonor.app.ui.main.mytaito.notifications

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.extensions.toSettingsRequest
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.networking.models.SettingsRequest
import be.brivonor.app.repositories.SettingsRepository
import kotlinx.coroutines.runBlocking

class NotificationSettingsViewModel : BaseViewModel() {

    val settings: SettingsRequest =
        runBlocking {
            SettingsRepository.settingsDao.findByUserId(HawkManager.currentUserId ?: "")
        }.toSettingsRequest()

    fun saveSettings(onSuccess: () -> Unit) =
        launchAndLoad {
            SettingsRepository.saveSettings(settings)
            // This runs only after saveSettings returns without throwing.
            onSuccess()
        }

    fun toggleGeneral() {
        settings.generalEnabled = !settings.generalEnabled
    }

    fun toggleWarnings() {
        settings.warningsEnabled = !settings.warningsEnabled
    }

    fun toggleInvite() {
        settings.inviteEnabled = !settings.inviteEnabled
    }
}
