/*
 * Holds a user record that Gson fills from the JSON keys in the annotations, and lets it travel
 * through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: four strings, a long, a flagged role, a counted scooter list, then
 * flagged settings. CREATOR builds instances through that constructor.
 */
package be.brivonor.app.networking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("role") val role: UserRole? = null,
    @SerializedName("scooters") val taitos: List<BrivonorResponse> = emptyList(),
    @SerializedName("settings") val settings: SettingsResponse? = null,
): Parcelable {
    /**
     * Each readString()!! throws if a null was written. The role comes back through valueOf on its
     * enum name, which throws on a name UserRole lacks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else UserRole.valueOf(parcel.readString()!!),
        ArrayList<BrivonorResponse>().apply { repeat(parcel.readInt()) { add(BrivonorResponse.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() != 0) SettingsResponse.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeLong(createdAt)
        // A 0 or 1 flag comes before each optional value, so the reader knows whether data
        // follows; a null role writes only 0.
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(role.name)
        }
        // The count goes first so the constructor's repeat reads exactly that many entries; an
        // empty list writes just 0.
        parcel.writeInt(taitos.size)
        for (brivonor in taitos) {
            brivonor.writeToParcel(parcel, flags)
        }
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserResponse> {
        override fun createFromParcel(parcel: Parcel): UserResponse {
            return UserResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
