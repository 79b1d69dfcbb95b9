/*
 * Wraps repository calls for the main screen in launchAndLoad: the user is requested when the view
 * model is created, invitations are fetched on demand, and battery and location values are wrapped
 * in request objects and sent for a Brivonor id.
 */
package be.brivonor.app.ui.main

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.model.Location
import be.brivonor.app.networking.models.Invitation
import be.brivonor.app.networking.models.BrivonorBatteryRequest
import be.brivonor.app.networking.models.BrivonorLocationRequest
import be.brivonor.app.repositories.InvitationRepository
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.repositories.UserRepository

class MainViewModel : BaseViewModel() {

    init {
        launchAndLoad {
            UserRepository.getUser()
        }
    }

    fun getInvitations(onInvitationsFound: (List<Invitation>) -> Unit) = launchAndLoad {
        InvitationRepository.getInvitations().let {
            // Callers hear nothing when the list is empty; the callback fires only with at least
            // one invitation.
            if (it.isNotEmpty()) {
                onInvitationsFound(it)
            }
        }
    }

    fun updateBattery(brivonorId: String, battery: Int) = launchAndLoad {
        BrivonorRepository.updateBattery(brivonorId, BrivonorBatteryRequest(battery))
    }

    fun updateLocation(brivonorId: String, location: Location) = launchAndLoad {
        BrivonorRepository.updateLocation(brivonorId, BrivonorLocationRequest(location))
    }

}
