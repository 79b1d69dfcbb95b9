package be.brivonor.app.networking.models

import com.google.gson.annotations.SerializedName

/**
 * User invitation status enumeration
 *
 * @property value Description of the status
 */
enum class InvitationStatus(val value: String) {
    /**
     * Gson maps the JSON "pending" and "expired"; value is display text only.
     */
    @SerializedName("pending")
    PENDING("Invitation sent"),
    @SerializedName("expired")
    EXPIRED("Resend")
}
