/*
 * Exposes a live list of the current user's brivonors, each with its users and role, fetched from
 * the repository's DAO.
 */
package be.brivonor.app.ui.main.dashboard.empty

import androidx.lifecycle.LiveData

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.BrivonorRepository

class EmptyDashboardViewModel : BaseViewModel() {

    /**
     * The user id is read once, when the view model is created, so a later change of current user
     * does not change this query.
     */
    var connectedTaitos: LiveData<List<BrivonorWithUsersAndRole>> =
        BrivonorRepository.brivonorDao.findAllLiveByUserIdWithUsersAndRole(
            HawkManager.currentUserId ?: ""
        )

}
