/*
 * Shows Bluetooth modules as loading list items and reports a tapped module to the listener given
 * at construction. setDevices replaces the whole list and redraws every row. Each row shows the
 * module's name or address with its serial and switches to a loading state once tapped. A long
 * press copies the serial to the clipboard.
 */
package be.brivonor.app.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.R
import be.brivonor.app.ui.components.BrivonorLoadingListItem
import com.valberex.bluetooth.library.CMBTModule

class ConnectToBrivonorDeviceAdapter(private val listener: (CMBTModule) -> Unit) :
  RecyclerView.Adapter<ConnectToBrivonorDeviceAdapter.ViewHolder>() {
  private var devices: List<CMBTModule> = emptyList()

  /**
   * Keeps the caller's list by reference and calls notifyDataSetChanged, so every visible row is
   * rebound without item animations.
   */
  fun setDevices(devices: List<CMBTModule>) {
    this.devices = devices
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(BrivonorLoadingListItem(parent.context))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(devices[position])
  }

  override fun getItemCount(): Int = devices.size

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(device: CMBTModule) {
      itemView.apply {
        // The cast holds only because onCreateViewHolder always builds a BrivonorLoadingListItem.
        this as BrivonorLoadingListItem
        setIcon(ContextCompat.getDrawable(itemView.context, R.drawable.ic_bluetooth))
        // A null or blank name falls back to the address, and a null address to an empty string; a
        // non-blank name is shown as it is.
        setText(
            if (device.name.isNullOrBlank()) device.address ?: "" else device.name ?: "")
        setSubtitle(device.serial)
        // Resets the loading state, since a recycled row may still show the loading state from an
        // earlier tap.
        setLoading(false)
        setOnClickListener {
          setLoading(true)
          listener(device)
        }
        setOnLongClickListener {
          val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          clipboard.setPrimaryClip(
            ClipData.newPlainText(context.getString(R.string.serial_number), device.serial)
          )

          // Returning true marks the long press as handled, so the click listener does not also
          // run.
          true
        }
      }
    }
  }
}
