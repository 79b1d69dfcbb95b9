package be.brivonor.app.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Brivonor object with the user's role
 * @property id Invitation ID
 * @property role Role that invited user has
 * @property brivonor The Brivonor response object with the respective brivonor's data
 */
class Invitation(
        @SerializedName("id")
        val id: String,
        @SerializedName("role")
        val role: UserRole,
        @SerializedName("scooter")
        val brivonor: BrivonorResponse
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order id, role, brivonor must match the reads in createFromParcel; the brivonor is appended
     * last and read back by BrivonorResponse.CREATOR from the same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        // Stored by enum name; UserRole.valueOf throws on read if that name no longer exists.
        writeString(role.name)
        brivonor.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<Invitation> {
        override fun createFromParcel(parcel: Parcel): Invitation {
            return Invitation(
                    parcel.readString()!!,
                    UserRole.valueOf(parcel.readString()!!),
                    BrivonorResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Invitation?> {
            return arrayOfNulls(size)
        }
    }
}
