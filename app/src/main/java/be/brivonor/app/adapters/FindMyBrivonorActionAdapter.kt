/*
 * Shows a fixed list of actions, each as an inflated row with a title and an icon, and runs the
 * action's own onClick when its row is tapped.
 */
package be.brivonor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.R
import be.brivonor.app.model.FindMyBrivonorAction

/**
 * The list is taken once at construction and no method here replaces it, so the rows stay as
 * given.
 */
class FindMyBrivonorActionAdapter(private val actions: List<FindMyBrivonorAction>) :
  RecyclerView.Adapter<FindMyBrivonorActionAdapter.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_find_my_brivonor_actions, parent, false),
      )

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int,
  ) {
    holder.bind(actions[position])
  }

  override fun getItemCount(): Int = actions.size

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(action: FindMyBrivonorAction) {
      itemView.apply {
        // Views are looked up on every bind; these ids must exist in item_find_my_brivonor_actions.
        findViewById<TextView>(R.id.tvText).text = action.title
        findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(action.icon)

        // Each row calls its action's callback directly; the adapter keeps no selection or other
        // state of its own.
        setOnClickListener {
          action.onClick()
        }
      }
    }
  }
}
