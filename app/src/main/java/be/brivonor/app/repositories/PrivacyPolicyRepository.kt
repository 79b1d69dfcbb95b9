/*
 * Fetches the privacy policy and terms through the public REST client and saves them with the DAO;
 * callers get no return value.
 */
package be.brivonor.app.repositories

import be.evrorio.networking.base.BaseRepository
import be.brivonor.app.App
import be.brivonor.app.data.dao.PrivacyPolicyTermsDao
import be.brivonor.app.data.entities.PrivacyPolicyAndTerms
import be.brivonor.app.networking.PublicRestClient

object PrivacyPolicyRepository : BaseRepository {
    val privacyPolicyTermsDao: PrivacyPolicyTermsDao = App.database.privacyPolicyTermsDao()

    suspend fun getPrivacyPolicyAndTerms() {
        // The explicit type argument tells doCall what to produce, because nothing else here fixes
        // the type.
        val result = doCall<PrivacyPolicyAndTerms>(PublicRestClient.getService.getPrivacyPolicyAndTerms())
        privacyPolicyTermsDao.save(result)
    }
}
