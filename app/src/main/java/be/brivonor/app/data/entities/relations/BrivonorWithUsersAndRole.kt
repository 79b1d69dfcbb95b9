/*
 * Loads a brivonor through Room together with its optional location, the users joined through the
 * user-brivonor cross-ref table, and those cross-ref rows, then pairs each user with the role
 * stored on its row.
 */
package be.brivonor.app.data.entities.relations

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.User
import be.brivonor.app.model.Location
import kotlinx.parcelize.Parcelize

/**
 * All constructor properties, including the private cross-ref list, are written to the parcel; the
 * list is kept so each user's role can be looked up by userId.
 */
@Parcelize
data class BrivonorWithUsersAndRole(
    @Embedded
    val brivonor: Brivonor,
    @Relation(
        parentColumn = "id",
        entityColumn = "brivonorId"
    )
    val location: Location? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            UserBrivonorCrossRef::class,
            parentColumn = "brivonorId",
            entityColumn = "userId"
        )
    )
    val users: List<User>,
    @Relation(
        parentColumn = "id",
        entityColumn = "brivonorId"
    )
    private val userBrivonorCrossRef: List<UserBrivonorCrossRef>,
) : Parcelable {
    /**
     * Body property, so it is not parcelled but rebuilt on restore; keeps users' order, first
     * matching ref wins, else role is null.
     */
    @Ignore
    val usersWithRole = users.map { user ->
        UserWithRole(
            user = user,
            role = userBrivonorCrossRef.find { it.userId == user.id }?.role
        )
    }
}
