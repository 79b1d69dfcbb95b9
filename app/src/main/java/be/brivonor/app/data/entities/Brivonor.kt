/*
 * Models a device that Room stores as a table row and Android passes between components as a
 * Parcelable, with the primary-key id as its sole identity for equality and hashing. writeToParcel
 * and CREATOR move seven constructor fields in one shared order; insights and connectionType reach
 * neither Room nor the parcel.
 */
package be.brivonor.app.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants
import be.brivonor.app.utils.ConnectionHelper

@Entity(tableName = DBConstants.BRIVONOR_TABLE)
data class Brivonor(

    @PrimaryKey
    override val id: String,

    var serial: String = "",

    var moduleName: String = "",

    var name: String? = "",

    var address: String? = null,

    var batteryPercentage: Int = 0,

    var linkedDate: Long = 0L,

    ) : BaseEntity, Parcelable {


    /**
     * After loading from Room or unparcelling this starts as null and has to be set again at
     * runtime.
     */
    @Ignore
    var insights: BrivonorInsights? = null

    @Ignore
    var connectionType: ConnectionHelper.ConnectionType = ConnectionHelper.ConnectionType.None

    /**
     * Equality and the hash code use the id alone; serial, battery level and other fields are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is Brivonor && other.id == this.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Brivonor(id=$id, serial=$serial, moduleName=$moduleName, name=$name, address=$address, " +
                "batteryPercentage=$batteryPercentage, linkedDate=$linkedDate)"
    }

    // Parcelable Implementation
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a parcel carries no
     * field names; swapping two strings would silently swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(serial)
            writeString(moduleName)
            writeString(name)
            writeString(address)
            writeInt(batteryPercentage)
            writeLong(linkedDate)
            // `insights` and `connectionType` are not written to the parcel.
        }
    }

    companion object CREATOR : Parcelable.Creator<Brivonor> {
        override fun createFromParcel(parcel: Parcel): Brivonor {
            // The !! on id, serial and moduleName throws if a null string is read, which
            // writeToParcel cannot write for these non-null fields.
            return Brivonor(
                parcel.readString()!!,  // id
                parcel.readString()!!,  // serial
                parcel.readString()!!,  // moduleName
                parcel.readString(),    // name
                parcel.readString(),    // address
                parcel.readInt(),       // batteryPercentage
                parcel.readLong()       // linkedDate
            )
        }

        override fun newArray(size: Int): Array<Brivonor?> {
            return arrayOfNulls(size)
        }
    }
}
