/*
 * Lists a Brivonor's members followed by its pending invitations, and in edit mode lets any
 * non-owner row be checked. updateItems builds the merged list and animates the change through
 * DiffUtil. Each bound row writes its checked state into the shared userSelected map and calls
 * onSelectUser. Turning editMode off empties that map and rebinds every row, so the checkboxes
 * hide. Expired invitations expose a resend action that passes the invitation's id to
 * onResendInvitation.
 */
package be.brivonor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.R
import be.brivonor.app.adapters.diffcallbacks.MyBrivonorDiffCallback
import be.brivonor.app.data.entities.Invite
import be.brivonor.app.data.entities.relations.UserWithRole
import be.brivonor.app.databinding.ItemMyBrivonorUserBinding
import be.brivonor.app.extensions.toDefaultMyBrivonorUser
import be.brivonor.app.extensions.toInvitedMyBrivonorUser
import be.brivonor.app.extensions.visibilityChanged
import be.brivonor.app.model.MyBrivonorUser
import be.brivonor.app.networking.models.InvitationStatus
import be.brivonor.app.networking.models.UserRole

class MyBrivonorUsersAdapter(
    editMode: Boolean,
    private val onSelectUser: (MyBrivonorUser) -> Unit,
    private val onResendInvitation: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var editMode = editMode
        set(value) {
            field = value
            // A fresh empty map is assigned rather than clearing the old one, so any reference
            // taken earlier still holds the old selections.
            if (!value) userSelected = mutableMapOf()
            notifyDataSetChanged()
        }

    private var items = mutableListOf<MyBrivonorUser>()

    inner class UserViewHolder(val binding: ItemMyBrivonorUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: MyBrivonorUser) {

            binding.user = user
            // Owners never get an enabled checkbox, even in edit mode.
            binding.checkboxEnabled = editMode && user.role != UserRole.OWNER

            binding.listItem.findViewById<RelativeLayout>(R.id.rlItemBrivonor).setOnClickListener {
                val checkBoxItem = it.findViewById<AppCompatCheckBox>(R.id.cbSelect)
                // A tap on the row toggles the checkbox only while it is visible, so rows without
                // a checkbox ignore taps.
                if (checkBoxItem.visibility == View.VISIBLE) {
                    checkBoxItem.toggle()
                }
            }

            val checkBoxItem = binding.listItem
                .findViewById<RelativeLayout>(R.id.rlItemBrivonor)
                .findViewById<AppCompatCheckBox>(R.id.cbSelect)
            checkBoxItem.visibilityChanged {
                val checkbox = it as CheckBox
                // A checkbox that is hidden while checked is unchecked, so no selection is left
                // behind when it hides.
                if (checkbox.visibility == View.GONE && checkbox.isChecked) {
                    checkbox.toggle()
                }
            }

            // The map records true only for a visible, checked box. Unchecking stores false
            // instead of removing the entry, so callers must read the values rather than the keys.
            binding.onCheckChangedListener = { buttonView, isChecked ->
                userSelected[user] = buttonView.visibility == View.VISIBLE && isChecked
                onSelectUser(user)
            }

            if (user is MyBrivonorUser.InvitedUser && user.status == InvitationStatus.EXPIRED) {
                binding.listItem.findViewById<TextView>(R.id.tvTrailingText).setOnClickListener {
                    onResendInvitation.invoke(user.id)
                }
            } else {
                binding.listItem.findViewById<TextView>(R.id.tvTrailingText).apply {
                    setOnClickListener(null)
                    isClickable = false
                }
            }

            if (user.role == UserRole.OWNER && editMode) {
                binding.listItem.setDisabled()
            }
        }
    }

    internal var userSelected = mutableMapOf<MyBrivonorUser, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        UserViewHolder(
            ItemMyBrivonorUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(users: List<UserWithRole>?, invites: List<Invite>?) {
        // Null lists count as empty. Users are ordered by role name descending, with a null name
        // sorting last, and all invites follow all users.
        val newItems = (users?.sortedByDescending { it.role?.name } ?: emptyList())
            .map { it.toDefaultMyBrivonorUser() } + (invites ?: emptyList())
            .map { it.toInvitedMyBrivonorUser() }
        // The diff must run before items is cleared, because the callback gets this same list as
        // the old items.
        val diffResult = DiffUtil.calculateDiff(MyBrivonorDiffCallback(items, newItems))

        items.clear()
        items.addAll(newItems)

        diffResult.dispatchUpdatesTo(this)
    }
}
