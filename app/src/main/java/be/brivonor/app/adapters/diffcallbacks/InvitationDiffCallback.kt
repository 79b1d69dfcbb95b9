package be.brivonor.app.adapters.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import be.brivonor.app.networking.models.Invitation

/**
 * Diffs two invitation lists for InviteAdapter. Rows are the same invitation when their ids match;
 * their contents match when the shown name (brivonor name, or module name when it has none) is equal.
 */
class InvitationDiffCallback(
    private val old: List<Invitation>,
    private val new: List<Invitation>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].id == new[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].shownName() == new[newItemPosition].shownName()

    // Same fallback as InviteAdapter.ViewHolder.bind
    private fun Invitation.shownName(): String = brivonor.name ?: brivonor.moduleName
}
