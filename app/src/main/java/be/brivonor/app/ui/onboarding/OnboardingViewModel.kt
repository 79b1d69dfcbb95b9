/*
 * Exposes a privacy-policy-and-terms fetch that runs through BaseViewModel's launchAndLoad
 * wrapper.
 */
package be.brivonor.app.ui.onboarding

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.repositories.PrivacyPolicyRepository

class OnboardingViewModel : BaseViewModel() {

    fun getPrivacyPolicy() = launchAndLoad {
        PrivacyPolicyRepository.getPrivacyPolicyAndTerms()
    }

}
