// Stand-in for the in-house be.evrorio networking library (no registry serves it): the OAuth token
// the server answers a login, registration or refresh with.
package be.evrorio.networking.model

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
)
