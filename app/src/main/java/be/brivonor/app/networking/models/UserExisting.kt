/*
 * Gson reads only the first_name JSON key into firstName.
 */
package be.brivonor.app.networking.models

import com.google.gson.annotations.SerializedName

data class UserExisting(
    @SerializedName("first_name") val firstName: String
)
