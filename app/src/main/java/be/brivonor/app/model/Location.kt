/*
 * Holds one timestamped latitude and longitude fix tied to a brivonorId. It is stored as a Room
 * row keyed by id, read from JSON through Gson names such as updated_at into time, and passed
 * between Android components as a Parcelable. Every field has a default, so Room and Gson can
 * build an instance with no arguments.
 */
package be.brivonor.app.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants

import com.google.gson.annotations.SerializedName

@Entity(tableName = DBConstants.LOCATIONS_TABLE)
data class Location(
    @PrimaryKey
    override var id: String = "",
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("updated_at") var time: Long = 0,
    var brivonorId: String = ""
) : BaseEntity, Parcelable {

    /**
     * Field order here is the parcel format: createFromParcel reads id, latitude, longitude, time
     * and brivonorId in exactly this sequence, so reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(time)
        parcel.writeString(brivonorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator for Location.
     */
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // The !! never throws for parcels written by writeToParcel, since id and brivonorId are
            // non-null and always written as strings.
            return Location(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
