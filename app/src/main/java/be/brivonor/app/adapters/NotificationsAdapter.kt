/*
 * Shows a list of Notification entities as item_notification rows and reports taps through
 * onNotificationClick. onCreateViewHolder inflates a row and onBindViewHolder passes each
 * Notification to the inner ViewHolder. Its bind fills in the text, date and type icon and wires
 * the tap. The list is held in items, and setItems replaces it whole and then redraws every row.
 */
package be.brivonor.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.R
import be.brivonor.app.data.entities.Notification
import be.brivonor.app.model.NotificationType
import be.brivonor.app.utils.DateUtils
import java.util.Locale

class NotificationsAdapter(
    private var items: List<Notification>,
    private val onNotificationClick: (Notification) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions run from 0 to items.size - 1, as reported by getItemCount, and every holder
        // comes from onCreateViewHolder, so the cast to the inner ViewHolder holds.
        val notification = items[position]
        (holder as ViewHolder).bind(notification)
    }

    override fun getItemCount() = items.size

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every visible row is rebound. No
     * diff is computed.
     */
    fun setItems(items: List<Notification>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(notification: Notification) {
            val clNotification: ConstraintLayout = itemView.findViewById(R.id.clNotification)
            // The listener captures this bind's notification. Setting it again on each bind keeps
            // a recycled row reporting the item it now shows.
            clNotification.setOnClickListener {
                onNotificationClick.invoke(notification)
            }

            val textView: TextView = itemView.findViewById(R.id.tvText)
            // Only the first character is upper-cased, using Locale.ROOT, so "new invite" becomes
            // "New invite". An empty message stays empty.
            val text = notification.message.replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
            textView.text = text

            val dateView: TextView = itemView.findViewById(R.id.tvDate)
            dateView.text = DateUtils.getFormattedDate(notification.sendAt, "dd/MM/yyyy \u2022 HH:mm")

            val ivType: AppCompatImageView = itemView.findViewById(R.id.ivType)
            // Rows are recycled, so the tint and background go back to their plain defaults before
            // the type branch. Without this, a row last bound as WARNING would keep its red tint
            // and warning background.
            ivType.backgroundTintList = null
            itemView.background =
                ContextCompat.getDrawable(ivType.context, R.drawable.notification_background)
            // Each listed type sets its own icon and hides ivIcon. Other types take the empty
            // branch and keep whatever icon and ivIcon visibility the layout or an earlier bind
            // left.
            when (notification.type) {
                NotificationType.GENERAL -> {
                    ivType.setImageResource(R.drawable.ic_my_brivonor)
                    itemView.findViewById<AppCompatImageView>(R.id.ivIcon).visibility = View.GONE
                }

                NotificationType.WARNING -> {
                    ivType.setImageResource(R.drawable.ic_warning)
                    ivType.backgroundTintList =
                        ContextCompat.getColorStateList(ivType.context, R.color.red)
                    itemView.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.notification_warning_background
                    )
                    itemView.findViewById<AppCompatImageView>(R.id.ivIcon).visibility = View.GONE
                }

                NotificationType.INVITE -> {
                    ivType.setImageResource(R.drawable.ic_mail)
                    itemView.findViewById<AppCompatImageView>(R.id.ivIcon).visibility = View.GONE
                }
                else -> {}
            }
            // This runs after the branch for every type, so the ivType icon is always tinted
            // white. WARNING's red comes from the background tint instead.
            ivType.setColorFilter(
                ContextCompat.getColor(ivType.context, R.color.white)
            )
        }
    }
}
