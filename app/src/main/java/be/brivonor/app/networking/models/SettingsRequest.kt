package be.brivonor.app.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Wrapped request class for editing the user settings
 *
 * @property generalEnabled enables general warnings
 * @property warningsEnabled enables brivonor warnings
 * @property inviteEnabled enables invites
 */
data class SettingsRequest(
        @SerializedName("general")
        var generalEnabled: Boolean = true,
        @SerializedName("warnings")
        var warningsEnabled: Boolean = true,
        @SerializedName("invite")
        var inviteEnabled: Boolean = true)
