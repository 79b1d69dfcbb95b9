package be.brivonor.app.ui.onboarding.register.password

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.PrivacyPolicyRepository
import kotlinx.coroutines.runBlocking

class RegisterPasswordViewModel : BaseViewModel() {

    /**
     * Read once from the local database, where OnboardingActivity stored it at start-up; null when
     * that failed.
     */
    val privacyPolicyAndTerms =
        runBlocking { PrivacyPolicyRepository.privacyPolicyTermsDao.findFirst() }
}
