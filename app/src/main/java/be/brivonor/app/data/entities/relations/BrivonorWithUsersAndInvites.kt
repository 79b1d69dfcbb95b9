/*
 * Room result that embeds one brivonor and loads its related rows by the brivonor's id: an
 * optional location and the invites through brivonorId, and users through the UserBrivonorCrossRef
 * junction, which matches brivonorId to userId. The cross-reference rows are also loaded so
 * usersWithRole can pair each user with a role.
 */
package be.brivonor.app.data.entities.relations

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import be.brivonor.app.data.entities.Invite
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.User
import be.brivonor.app.model.Location

data class BrivonorWithUsersAndInvites(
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
    @Relation(
        parentColumn = "id",
        entityColumn = "brivonorId"
    )
    val invites: List<Invite>
) {
    // Each user paired with the role from its cross reference, or null if none matches
    @Ignore
    val usersWithRole = mutableListOf<UserWithRole>().also {
        // Scans the cross refs once per user and keeps the first match, so users A and B with one
        // ref for A give A its role and B null.
        it.addAll(users.map { u ->
            UserWithRole(
                user = u,
                role = userBrivonorCrossRef.find { ref -> ref.userId == u.id }?.role
            )
        })
    }
}
