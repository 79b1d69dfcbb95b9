/*
 * Lists the user roles, which Gson maps from the JSON strings owner and guest.
 */
package be.brivonor.app.networking.models

import com.google.gson.annotations.SerializedName

enum class UserRole(val value: String) {
    @SerializedName("owner")
    OWNER("owner"),

    @SerializedName("guest")
    GUEST("guest");
}
