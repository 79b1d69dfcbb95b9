/*
 * Holds one device record mapped from JSON by Gson and lets it be passed in a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must change together. Optional and list fields are preceded by an
 * int: a 0/1 presence flag for location and an element count for users and invites.
 */
package be.brivonor.app.networking.models

import android.os.Parcel
import android.os.Parcelable
import be.brivonor.app.model.Location
import com.google.gson.annotations.SerializedName

data class BrivonorResponse(
    @SerializedName("id") val id: String,
    @SerializedName("serial_number") val serial: String,
    @SerializedName("module_name") val moduleName: String,
    @SerializedName("name") val name: String? = "",
    @SerializedName("mac_address") val address: String,
    @SerializedName("battery") val battery: Int,
    @SerializedName("linked_date") val linkedDate: Long,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("users") val users: List<UserResponse> = emptyList(),
    @SerializedName("invites") val invites: List<InvitationResponse> = emptyList()
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BrivonorResponse> {
        override fun createFromParcel(parcel: Parcel): BrivonorResponse {
            // The non-null fields are asserted with !!, so a null string read here throws
            // NullPointerException; name is the only string read as nullable.
            val id = parcel.readString()!!
            val serial = parcel.readString()!!
            val moduleName = parcel.readString()!!
            val name = parcel.readString()
            val address = parcel.readString()!!
            val battery = parcel.readInt()
            val linkedDate = parcel.readLong()
            val hasLocation = parcel.readInt() != 0
            val location = if (hasLocation) Location.CREATOR.createFromParcel(parcel) else null
            // The count written before each list sets how many elements are read, so a leading 2
            // means two UserResponse objects are read in turn.
            val users = List(parcel.readInt()) { UserResponse.CREATOR.createFromParcel(parcel) }
            val invites = List(parcel.readInt()) { InvitationResponse.CREATOR.createFromParcel(parcel) }
            return BrivonorResponse(id, serial, moduleName, name, address, battery, linkedDate, location, users, invites)
        }

        override fun newArray(size: Int): Array<BrivonorResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(serial)
        parcel.writeString(moduleName)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(battery)
        parcel.writeLong(linkedDate)
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(users.size)
        users.forEach { user -> user.writeToParcel(parcel, flags) }
        parcel.writeInt(invites.size)
        invites.forEach { invite -> invite.writeToParcel(parcel, flags) }
    }
}
