/*
 * Keeps the add-user form state for one brivonor id. The UI sets email and selectedRights, then
 * calls inviteUser, which sends them together with that id.
 */
package be.brivonor.app.ui.main.mytaito.detail

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.InvitationRepository
import be.brivonor.app.repositories.BrivonorRepository

import kotlinx.coroutines.Job

class AddUserViewModel(private val brivonorId: String) : BaseViewModel() {
    var email = ""
    var selectedRights: Rights = Rights.GUEST

    // Sends the invitation, then reloads the brivonor before reporting success
    fun inviteUser(onSuccess: () -> Unit): Job = launchAndLoad {
        InvitationRepository.sendInvitation(brivonorId, email, selectedRights.value)
        BrivonorRepository.getBrivonor(brivonorId)
        onSuccess()
    }

    /**
     * Each value is the string handed to the repository. For example, GUEST, the default, sends
     * "guest".
     */
    enum class Rights(val value: String) {
        ADMIN("admin"),
        GUEST("guest")
    }
}
