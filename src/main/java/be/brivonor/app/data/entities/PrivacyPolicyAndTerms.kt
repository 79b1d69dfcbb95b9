package be.brivonor.app.data.entities

import be.evrorio.room.BaseEntity
import com.google.gson.annotations.SerializedName

data class PrivacyPolicyAndTerms(
    override val id: Int,
    @SerializedName("privacy_policy")
    val privacy: String,
    @SerializedName("terms")
    val terms: String,
) : BaseEntity
