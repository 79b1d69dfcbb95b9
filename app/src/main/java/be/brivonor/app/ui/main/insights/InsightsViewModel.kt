/*
 * Exposes live brivonor records with users and role for the current user, and requests the user on
 * creation.
 */
package be.brivonor.app.ui.main.insights

import androidx.lifecycle.LiveData
import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.repositories.UserRepository
import kotlinx.coroutines.Job

class InsightsViewModel : BaseViewModel() {

    /**
     * The current user id is read once at construction, so later changes don't re-query.
     */
    val taitos: LiveData<List<BrivonorWithUsersAndRole>> =
        BrivonorRepository.brivonorDao.findAllLiveByUserIdWithUsersAndRole(HawkManager.currentUserId ?: "")

    init {
        getUser()
    }

    private fun getUser(): Job = launchAndLoad {
        UserRepository.getUser()
    }

}
