/*
 * Supplies the data for one insights tab: live lists of the current user's brivonors and of the
 * brivonor with the given id, plus trip figures formatted as text. Building it with a non-null id
 * also starts a repository load through launchAndLoad.
 */
package be.brivonor.app.ui.main.insights

import androidx.lifecycle.LiveData
import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole
import be.brivonor.app.extensions.formatDecimals
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.BrivonorRepository

class InsightsTabItemViewModel(
    val brivonorId: String?
) : BaseViewModel() {
    val taitos: LiveData<List<BrivonorWithUsersAndRole>> =
        BrivonorRepository.brivonorDao.findAllLiveByUserIdWithUsersAndRole(HawkManager.currentUserId ?: "")
    val brivonor: LiveData<BrivonorWithUsersAndRole> =
        BrivonorRepository.brivonorDao.findByIdWithUsersAndRole(brivonorId ?: "")

    val visibleUsersCount = 3

    private var totalKilometers = 0.0
    private var trips = 0

    fun getTotalKilometers(): String = "${totalKilometers.formatDecimals(1)} km"
    /**
     * The zero check avoids 0.0 / 0, which would give NaN; otherwise 12.0 km over 4 trips gives
     * 3.0 before one-decimal formatting.
     */
    fun getAverageDistance(): String = if(trips == 0) {
        "0 km"
    } else {
        "${(totalKilometers/trips).formatDecimals(1)} km"
    }
    fun getTotalTrips(): String = trips.toString()

    init {
        // The repository load runs only when a brivonorId is given.
        brivonorId?.let {
            launchAndLoad {
                BrivonorRepository.getBrivonor(it)
            }
        }
    }
}
