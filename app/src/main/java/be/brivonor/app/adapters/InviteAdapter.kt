/*
 * Lists invitations as rows with a name and accept and decline buttons, passing the row's
 * invitation to the matching callback. setInvitations diffs the old list against the new one with
 * InvitationDiffCallback. It then sends only the changed rows to the RecyclerView.
 */
package be.brivonor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.R
import be.brivonor.app.adapters.diffcallbacks.InvitationDiffCallback
import be.brivonor.app.networking.models.Invitation
import com.google.android.material.button.MaterialButton

class InviteAdapter(
  private val onAccept: (invitation: Invitation) -> Unit,
  private val onDecline: (invitation: Invitation) -> Unit
) :
  RecyclerView.Adapter<InviteAdapter.ViewHolder>() {
  /**
   * The adapter's own mutable copy; setInvitations refills it in place and does not keep the
   * caller's list.
   */
  private var invitations: MutableList<Invitation> = mutableListOf()

  fun setInvitations(invitations: List<Invitation>) {
    // The diff is computed before the list is cleared, because InvitationDiffCallback is handed
    // this same list and must still see the old contents.
    DiffUtil.calculateDiff(InvitationDiffCallback(this.invitations, invitations)).apply {
      this@InviteAdapter.invitations.clear()
      this@InviteAdapter.invitations.addAll(invitations)
      // Updates are dispatched only after the list holds the new items, so rows bound for inserted
      // or changed positions read the new data.
      dispatchUpdatesTo(this@InviteAdapter)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(
          LayoutInflater.from(parent.context).inflate(R.layout.item_invite, parent, false),
      )

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(invitations[position])
  }

  override fun getItemCount(): Int = invitations.size

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(invitation: Invitation) {
      itemView.apply {
        // Falls back to moduleName when the Brivonor has no name.
        findViewById<TextView>(R.id.tvBrivonorName).text =
            invitation.brivonor.name ?: invitation.brivonor.moduleName
        // Listeners capture this row's invitation and are replaced on every bind, so a recycled
        // row never reports an earlier invitation.
        findViewById<MaterialButton>(R.id.btnAccept).setOnClickListener {
          onAccept(invitation)
        }
        findViewById<MaterialButton>(R.id.btnDecline).setOnClickListener {
          onDecline(invitation)
        }
      }
    }
  }
}
