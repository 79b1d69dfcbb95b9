/*
 * Room entity and Gson model for a user, also parcelable and usable as an InitialsImageView
 * profile. Gson reads snake_case JSON keys while Room stores camelCase columns. Equality and
 * hashing agree on id, names and email.
 */
package be.brivonor.app.data.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import be.evrorio.core.ui.custom.InitialsImageView
import be.evrorio.room.BaseEntity
import be.brivonor.app.data.DBConstants
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Entity(tableName = DBConstants.USER_TABLE)
@Parcelize
data class User(

    @PrimaryKey
    @ColumnInfo(name = "id")
    override var id: String,

    @SerializedName("first_name")
    @ColumnInfo(name = "firstName")
    var firstName: String,

    @SerializedName("last_name")
    @ColumnInfo(name = "lastName")
    var lastName: String,

    @SerializedName("email")
    @ColumnInfo(name = "email")
    var email: String,

    @SerializedName("created_at")
    @ColumnInfo(name = "createdAt")
    var createdAt: Long

) : InitialsImageView.Profile, BaseEntity, Parcelable {

    /**
     * Always returns null, so the profile never supplies an image.
     */
    override fun getImage(): String? {
        return null
    }

    override fun getInitials(): String {
        // Joins the first character of each name, so firstName "x" and lastName "y" give "xy";
        // first() throws if either name is empty.
        return "" + firstName.first() + lastName.first()
    }

    fun getFullName(): String {
        return "$firstName $lastName"
    }

    /**
     * Hashes the same fields that equals compares, so equal users get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    /**
     * createdAt is left out of both, so two users differing only in creation time compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same class, so null or any other type is unequal.
        if (javaClass != other?.javaClass) return false

        other as User

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (getFullName() != other.getFullName()) return false

        return true
    }
}
