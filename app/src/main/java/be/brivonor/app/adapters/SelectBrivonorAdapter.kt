/*
 * Lists Brivonor devices as item_select_brivonor rows showing name and battery level, and passes a
 * tapped device to onClick. selectedBrivonor is fixed at construction, while setItems can replace
 * the list and redraw every row. Each row whose device does not equal selectedBrivonor is drawn in
 * greyscale.
 */
package be.brivonor.app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.R
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.ui.components.BatteryLevelCard
import be.brivonor.app.utils.ColorUtils

class SelectBrivonorAdapter(
    private var connectedTaitos: List<Brivonor>,
    private val selectedBrivonor: Brivonor?,
    private val onClick: (Brivonor) -> Unit
) : RecyclerView.Adapter<SelectBrivonorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBrivonorAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_brivonor, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectBrivonorAdapter.ViewHolder, position: Int) {
        val brivonor = connectedTaitos[position]
        holder.bind(brivonor)
    }

    override fun getItemCount(): Int = connectedTaitos.size

    fun setItems(items: List<Brivonor>) {
        connectedTaitos = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(brivonor: Brivonor) {
            itemView.findViewById<TextView>(R.id.tvBrivonorName).text = brivonor.name
            itemView.findViewById<BatteryLevelCard>(R.id.batteryLevel).setBatteryPercentage(brivonor.batteryPercentage)
            // The lambda captures this bind's device, so a recycled row reports the device it
            // currently shows.
            itemView.setOnClickListener { onClick.invoke(brivonor) }
            // Uses equals, so when selectedBrivonor is null every row is greyed out.
            if (brivonor != selectedBrivonor) {
                val paint = Paint()
                paint.colorFilter = ColorUtils.grayScaleFilter
                // A hardware layer drawn with the grayscale paint turns the whole row grey,
                // battery card included.
                itemView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            } else {
                // Clears the layer and its paint, so a recycled row that was greyed shows in
                // colour again when it holds the selected device.
                itemView.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        }
    }
}
