/*
 * Maps the notification type strings found in JSON, such as invite.new, to enum values through
 * Gson.
 */
package be.brivonor.app.model

import com.google.gson.annotations.SerializedName

enum class NotificationType {
    @SerializedName("general")
    GENERAL,

    @SerializedName("warning")
    WARNING,

    @SerializedName("invite.new")
    INVITE
}
