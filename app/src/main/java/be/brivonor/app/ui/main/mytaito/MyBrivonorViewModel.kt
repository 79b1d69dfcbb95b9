package be.brivonor.app.ui.main.mytaito

import androidx.lifecycle.asFlow
import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.PrivacyPolicyRepository
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.repositories.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class MyBrivonorViewModel : BaseViewModel() {

    /**
     * The current user id is read once here, so a later login change needs a new view model.
     */
    val taitos: Flow<List<BrivonorWithUsersAndRole>> =
        BrivonorRepository.brivonorDao.findAllLiveByUserIdWithUsersAndRole(
            HawkManager.currentUserId.orEmpty()
        ).asFlow()

    /**
     * Read from the local database on each use, so terms that refresh stored are the ones used.
     * runBlocking holds the calling thread until they are read.
     */
    val privacyPolicyAndTerms
        get() = runBlocking { PrivacyPolicyRepository.privacyPolicyTermsDao.findFirst() }

    init {
        refresh()
    }

    fun refresh() {
        getUser()
        getPrivacyPolicyTerms()
    }

    private fun getPrivacyPolicyTerms() = launchAndLoad {
        PrivacyPolicyRepository.getPrivacyPolicyAndTerms()
    }

    private fun getUser() = launchAndLoad {
        UserRepository.getUser()
    }
}
