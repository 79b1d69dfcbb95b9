/*
 * Loads the brivonors for the find-my map once, at construction, blocking until the query returns:
 * only the one with the given id, or else every one for the current user; selectedMarker starts
 * null.
 */
package be.brivonor.app.ui.main.insights.findmytaito

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.relations.BrivonorWithLocation
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.BrivonorRepository
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.runBlocking

class FindMyBrivonorViewModel(brivonorId: String?) : BaseViewModel() {

    var taitosWithLocation: List<BrivonorWithLocation>
    var selectedMarker: Marker? = null

    init {
        taitosWithLocation = if (brivonorId != null) {
            // listOfNotNull turns an id with no matching row into an empty list instead of a list
            // holding null.
            listOfNotNull(runBlocking {
                BrivonorRepository.brivonorDao.findByIdWithLocation(brivonorId)
            })
        } else {
            runBlocking {
                BrivonorRepository.brivonorDao.findByUserIdWithLocation(HawkManager.currentUserId ?: "")
            }
        }
    }
}
