/*
 * Keeps the privacy policy and terms texts as one Room row that Gson fills from JSON.
 */
package be.brivonor.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants
import com.google.gson.annotations.SerializedName

/**
 * The primary key is an Int, unlike the String ids of the other entities.
 */
@Entity(tableName = DBConstants.PRIVACY_POLICY_TERMS_TABLE)
data class PrivacyPolicyAndTerms(
    @PrimaryKey
    override val id: Int,
    @SerializedName("privacy_policy")
    val privacy: String,
    @SerializedName("terms")
    val terms: String,
) : BaseEntity
