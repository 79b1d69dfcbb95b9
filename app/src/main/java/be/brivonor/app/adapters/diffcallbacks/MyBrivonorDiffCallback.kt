package be.brivonor.app.adapters.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import be.brivonor.app.model.MyBrivonorUser

/**
 * Diffs two user lists for MyBrivonorUsersAdapter. A row is identified by its kind and id, since a
 * member (DefaultUser, user id) and an invite (InvitedUser, invite id) come from different tables.
 * Contents match when everything the row shows is equal: name, role status text, icon and colour,
 * and the role (an owner's checkbox is never enabled).
 */
class MyBrivonorDiffCallback(
    private val old: List<MyBrivonorUser>,
    private val new: List<MyBrivonorUser>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldUser = old[oldItemPosition]
        val newUser = new[newItemPosition]
        return oldUser.javaClass == newUser.javaClass && oldUser.id == newUser.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldUser = old[oldItemPosition]
        val newUser = new[newItemPosition]
        return oldUser.displayName == newUser.displayName &&
                oldUser.roleStatus == newUser.roleStatus &&
                oldUser.roleStatusIcon == newUser.roleStatusIcon &&
                oldUser.roleStatusColor == newUser.roleStatusColor &&
                oldUser.role == newUser.role
    }
}
