// Stands in for the app's REST backend: the records the server keeps in memory and the JSON shapes
// it answers with. JSON keys follow the app's @SerializedName names.
package be.brivonor.backend

import com.google.gson.annotations.SerializedName

enum class Role { @SerializedName("owner") OWNER, @SerializedName("guest") GUEST }

enum class InvitationStatus { @SerializedName("pending") PENDING, @SerializedName("expired") EXPIRED }

enum class NotificationType {
    @SerializedName("general") GENERAL,
    @SerializedName("warning") WARNING,
    @SerializedName("invite.new") INVITE,
}

// ---- State ----------------------------------------------------------------------------------

data class User(
    val id: String, var email: String, var passwordHash: String,
    var firstName: String, var lastName: String, val createdAt: Long, val settings: Settings,
)

/** Also the JSON shape of a user's `settings`. */
data class Settings(val id: String, var general: Boolean = true, var warnings: Boolean = true, var invite: Boolean = true)

data class Scooter(
    val id: String, val serialNumber: String, val moduleName: String, var name: String,
    val macAddress: String, var battery: Int, val linkedDate: Long, var location: Location? = null,
)

/** Also the JSON shape of a scooter's `location`; its id is the scooter's id. */
data class Location(
    val id: String, val latitude: Double, val longitude: Double,
    @SerializedName("updated_at") val updatedAt: Long, val brivonorId: String,
)

data class Membership(val userId: String, val scooterId: String, val role: Role)

/** [expiresAt] is in epoch seconds; once past it the invitation turns EXPIRED. */
data class Invitation(
    val id: String, val scooterId: String, val email: String, val role: Role, val inviterId: String,
    var status: InvitationStatus, var expiresAt: Long,
)

/** Also the JSON shape of a notification; the addressee's id stays out of the JSON. */
data class Notification(
    val id: String, @Transient val userId: String, val message: String,
    val type: NotificationType, @SerializedName("sent_at") val sentAt: Long,
)

data class Token(val accessToken: String, val refreshToken: String, val userId: String, val expiresAtMillis: Long)

data class ResetToken(val email: String, val token: String, val expiresAt: Long)

// ---- JSON answers -------------------------------------------------------------------------------

data class UserJson(
    val id: String,
    val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("created_at") val createdAt: Long,
    val role: Role?,
    val scooters: List<ScooterJson>,
    val settings: Settings?,
)

data class ScooterJson(
    val id: String,
    @SerializedName("serial_number") val serialNumber: String,
    @SerializedName("module_name") val moduleName: String,
    val name: String,
    @SerializedName("mac_address") val macAddress: String,
    val battery: Int,
    @SerializedName("linked_date") val linkedDate: Long,
    val location: Location?,
    val users: List<UserJson>,
    val invites: List<InviteEntryJson>,
)

data class InviteEntryJson(val id: String, val status: InvitationStatus, val role: Role, val email: String)

data class InvitationJson(val id: String, val role: Role, val scooter: ScooterJson)

data class TokenJson(
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
)

data class PrivacyJson(val id: Int, @SerializedName("privacy_policy") val privacyPolicy: String, val terms: String)

data class FirstNameJson(@SerializedName("first_name") val firstName: String)

/** Error body; `error` is set on OAuth failures only (invalid_client, invalid_grant, …). */
data class ErrorJson(val message: String, val errors: Map<String, List<String>>? = null, val error: String? = null)

fun message(text: String) = mapOf("message" to text)
