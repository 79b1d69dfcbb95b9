/*
 * Exposes an invitation list as a read-only StateFlow and removes entries from it locally after
 * the repository accepts or declines them. Each action runs inside BaseViewModel's launchAndLoad
 * and returns its Job.
 */
package be.brivonor.app.ui.invitations

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.networking.models.Invitation
import be.brivonor.app.repositories.InvitationRepository
import be.brivonor.app.repositories.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InviteViewModel(
    private val _invitations: MutableStateFlow<List<Invitation>>,
) : BaseViewModel() {
    val invitations: StateFlow<List<Invitation>> = _invitations.asStateFlow()

    fun acceptInvitation(invitation: Invitation): Job = launchAndLoad {
        InvitationRepository.acceptInvitation(invitation.id)
        // Runs only after the repository call returns; if that call throws, the list keeps the
        // invitation. Every entry sharing that id is dropped.
        _invitations.value = _invitations.value.filter { it.id != invitation.id }.toMutableList()
    }

    fun declineInvitation(invitation: Invitation): Job = launchAndLoad {
        InvitationRepository.declineInvitation(invitation.id)
        _invitations.value = _invitations.value.filter { it.id != invitation.id }.toMutableList()
    }

    fun refreshUser(onSuccess: () -> Unit): Job = launchAndLoad {
        UserRepository.getUser()
        // Called only once getUser finishes without throwing; its result is not used here.
        onSuccess()
    }
}
