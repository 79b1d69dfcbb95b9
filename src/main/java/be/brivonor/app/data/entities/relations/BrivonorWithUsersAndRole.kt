package be.brivonor.app.data.entities.relations

import android.os.Parcelable
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.User
import be.brivonor.app.model.Location
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrivonorWithUsersAndRole(
    val brivonor: Brivonor,
    val location: Location? = null,
    val users: List<User>,
    private val userBrivonorCrossRef: List<UserBrivonorCrossRef>,
) : Parcelable {
    /**
     * Body property, so it is not parcelled but rebuilt on restore; keeps users' order, first
     * matching ref wins, else role is null.
     */
    val usersWithRole = users.map { user ->
        UserWithRole(
            user = user,
            role = userBrivonorCrossRef.find { it.userId == user.id }?.role
        )
    }
}
