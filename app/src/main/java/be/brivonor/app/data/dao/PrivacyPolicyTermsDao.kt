/*
 * Keeps the stored privacy policy and terms, replacing them wholesale on each save.
 */
package be.brivonor.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import be.evrorio.room.BaseRoomDao
import be.brivonor.app.data.DBConstants
import be.brivonor.app.data.entities.PrivacyPolicyAndTerms

@Dao
abstract class PrivacyPolicyTermsDao :
    BaseRoomDao<PrivacyPolicyAndTerms>(DBConstants.PRIVACY_POLICY_TERMS_TABLE) {

    /**
     * Null while nothing has been saved yet.
     */
    @Query("SELECT * FROM privacy_policy_terms")
    abstract suspend fun findFirst(): PrivacyPolicyAndTerms?

    @Transaction
    open suspend fun save(privacyPolicyAndTerms: PrivacyPolicyAndTerms) {
        // Clearing then inserting inside one Room transaction leaves just the new row for
        // findFirst to read; if the insert fails, the clearing is rolled back.
        deleteAllFromTable()
        insert(privacyPolicyAndTerms)
    }
}
