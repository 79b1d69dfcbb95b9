/*
 * Settings model that Gson fills from the "general", "warnings" and "invite" keys and that can be
 * passed through a Parcel, which writes the fields and rebuilds them in the same order.
 */
package be.brivonor.app.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Settings object
 *
 * @property id Settings object ID
 * @property generalEnabled enables general warnings
 * @property warningsEnabled enables brivonor warnings
 * @property inviteEnabled enables invites
 */
data class SettingsResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("general")
        val generalEnabled: Boolean = true,
        @SerializedName("warnings")
        val warningsEnabled: Boolean = true,
        @SerializedName("invite")
        val inviteEnabled: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order id, general, warnings, invite must match the reads in createFromParcel, and
     * each flag is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeInt(if (generalEnabled) 1 else 0)
        writeInt(if (warningsEnabled) 1 else 0)
        writeInt(if (inviteEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SettingsResponse> {
        override fun createFromParcel(parcel: Parcel): SettingsResponse {
            // Any nonzero int reads back as true, and a null id makes readString()!! throw.
            return SettingsResponse(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
