/*
 * Carries the sign-up fields that Gson sends as JSON, and implements Parcelable so the object can
 * be passed between Android components.
 */
package be.brivonor.app.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRequest(
    @SerializedName("email") var email: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("password_confirmation") var confirmPassword: String = "",
    @SerializedName("first_name") var firstName: String = "",
    @SerializedName("last_name") var lastName: String = ""
) : Parcelable {

    /**
     * A companion named CREATOR becomes the static field Android needs to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<UserRequest> {
        override fun createFromParcel(parcel: Parcel): UserRequest {
            return UserRequest(parcel)
        }

        override fun newArray(size: Int): Array<UserRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; each !! throws
     * NullPointerException if a null string comes back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }
}
