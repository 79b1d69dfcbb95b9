/*
 * Backs the brivonor detail screen by pairing a LiveData read from the local DAO by id with
 * repository calls that refresh, rename or delete the brivonor and remove members. Each repository
 * operation runs inside a launchAndLoad job, and any onSuccess callback runs only after that call
 * returns. Users are picked one at a time through toggleSelectedUser, and deleteUsers later turns
 * the selection into one request.
 */
package be.brivonor.app.ui.main.mytaito.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndInvites
import be.brivonor.app.model.MyBrivonorUser
import be.brivonor.app.networking.models.DeleteUsersFromBrivonorRequest
import be.brivonor.app.networking.models.BrivonorNameRequest
import be.brivonor.app.repositories.InvitationRepository
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.service.BrivonorModuleService
import kotlinx.coroutines.Job

class MyBrivonorDetailViewModel(
    private val brivonorId: String,
    private val mModuleService: BrivonorModuleService,
) : BaseViewModel() {

    /**
     * The isEditMode property returns this same MutableLiveData, and the isEditMode(Boolean)
     * function writes to it.
     */
    private val editMode = MutableLiveData(false)
    val isEditMode get() = editMode

    val brivonorWithUsersAndInvites: LiveData<BrivonorWithUsersAndInvites> =
        BrivonorRepository.brivonorDao.findByIdWithUsersAndInvites(brivonorId)
    val isOwner = MutableLiveData(false)

    init {
        // Loads the brivonor once when the ViewModel is created.
        getBrivonor()
    }

    fun getBrivonor(): Job = launchAndLoad {
        BrivonorRepository.getBrivonor(brivonorId)
    }

    fun isEditMode(newValue: Boolean) {
        editMode.value = newValue
    }

    // Edit
    fun saveBrivonorName(newName: String, onSuccess: () -> Unit): Job = launchAndLoad {
        BrivonorRepository.updateName(brivonorId, BrivonorNameRequest(newName))
        onSuccess()
    }

    /**
     * Both sides of the serial comparison are nullable, so if neither the module nor the observed
     * brivonor has a value yet, null equals null and dispose still runs.
     */
    fun deleteBrivonor(onSuccess: () -> Unit): Job = launchAndLoad {
        BrivonorRepository.deleteBrivonor(brivonorId)
        // Release the connected module first when it is the deleted brivonor
        if (mModuleService.module.value?.serial == brivonorWithUsersAndInvites.value?.brivonor?.serial) {
            mModuleService.dispose {
                onSuccess()
            }
        } else {
            onSuccess()
        }
    }

    fun resendInvitation(inviteId: String): Job = launchAndLoad {
        InvitationRepository.resendInvitation(inviteId)
        // Reloads the brivonor after the resend so its invites are fetched again.
        BrivonorRepository.getBrivonor(brivonorId)
    }

    // Delete users
    private val selectedUsers = mutableListOf<MyBrivonorUser>()

    fun toggleSelectedUser(user: MyBrivonorUser) {
        // Membership uses MyBrivonorUser equality, so toggling an equal user a second time deselects
        // it.
        if (selectedUsers.contains(user))
            selectedUsers.remove(user)
        else
            selectedUsers.add(user)
    }

    /**
     * deleteUsers does not clear the selection itself, so this has to be called to reset it.
     */
    fun clearSelectedUsers() = selectedUsers.clear()

    fun deleteUsers(onSuccess: () -> Unit): Job = launchAndLoad {
        // For example, selecting two DefaultUser entries and one InvitedUser sends two user ids
        // and one invite id. An empty selection sends two empty arrays.
        val users = selectedUsers.filterIsInstance<MyBrivonorUser.DefaultUser>().map { it.id }.toTypedArray()
        val invites = selectedUsers.filterIsInstance<MyBrivonorUser.InvitedUser>().map { it.id }.toTypedArray()
        val request = DeleteUsersFromBrivonorRequest(users, invites)

        BrivonorRepository.deleteUsers(brivonorId, request)
        onSuccess()
    }
}
