/*
 * Keeps a notification list that re-runs its local DAO query whenever the type filter changes, and
 * starts a repository fetch through launchAndLoad as soon as the view model is created. Setting
 * filterTypes pushes the new list into a LiveData, and switchMap then drops the old DAO query and
 * watches one for the new type names.
 */
package be.brivonor.app.ui.main.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.Notification
import be.brivonor.app.model.NotificationType
import be.brivonor.app.networking.models.Invitation
import be.brivonor.app.repositories.InvitationRepository
import be.brivonor.app.repositories.NotificationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsViewModel : BaseViewModel() {

    /**
     * Starts with every NotificationType, so nothing is filtered out until a caller sets
     * filterTypes.
     */
    private val filterTypesLiveData = MutableLiveData(NotificationType.values().toList())
    /**
     * The DAO gets enum names as strings. For example, a filter of two types queries with their
     * two name values.
     */
    val notifications: LiveData<List<Notification>> = filterTypesLiveData.switchMap { filterTypes ->
        NotificationRepository.notificationDao.findAllLive(filterTypes.map { it.name })
    }

    var filterTypes: List<NotificationType>
        get() = filterTypesLiveData.value ?: emptyList()
        set(types) = filterTypesLiveData.postValue(types)

    init {
        loadNotifications()
    }

    fun loadNotifications(): Job = launchAndLoad {
        NotificationRepository.getNotifications()
    }

    fun getInvites(onSuccess: (invitations: List<Invitation>) -> Unit) = vmScope.launch {
        val invites = InvitationRepository.getInvitations()
        // The callback runs only when invitations exist. An empty result gives the caller no call
        // at all.
        if (invites.isNotEmpty()) onSuccess.invoke(invites)
    }
}
