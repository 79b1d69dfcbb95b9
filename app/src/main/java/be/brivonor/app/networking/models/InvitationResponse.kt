package be.brivonor.app.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Invitation object
 *
 * @property id Invitation ID
 * @property status Current status of the invitation
 * @property role Role that invited user has
 * @property email Email associated with the invited user
 */
data class InvitationResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("status")
        val status: InvitationStatus,
        @SerializedName("role")
        val role: UserRole,
        @SerializedName("email")
        val email: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order id, status, role, email must match the read order in createFromParcel, so both
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        // Enums are stored by name; valueOf throws IllegalArgumentException on read for a name
        // that no longer exists.
        writeString(status.name)
        writeString(role.name)
        writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<InvitationResponse> {
        override fun createFromParcel(parcel: Parcel): InvitationResponse {
            return InvitationResponse(
                    parcel.readString()!!,
                    InvitationStatus.valueOf(parcel.readString()!!),
                    UserRole.valueOf(parcel.readString()!!),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InvitationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
