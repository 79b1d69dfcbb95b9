/*
 * Shows a grid of Brivonor tiles that always ends with one add tile, and reports taps on either
 * kind through the constructor callbacks. submitData rebuilds the whole list and puts the add tile
 * last. replaceItem swaps a single tile in place. getItemViewType does not look at the stored
 * items; it relies only on the add tile being in the last position, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder from that. MarginItemDecoration spaces the
 * tiles using the same last-position rule.
 */
package be.brivonor.app.adapters

import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.adapters.MyBrivonorAdapter.ListItem.AddBrivonorListItem
import be.brivonor.app.adapters.MyBrivonorAdapter.ListItem.BrivonorListItem
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.databinding.ItemMyBrivonorAddBrivonorBinding
import be.brivonor.app.databinding.ItemMyBrivonorBrivonorBinding
import be.brivonor.app.extensions.dp
import be.brivonor.app.utils.ColorUtils
import be.brivonor.app.utils.ConnectionHelper.ConnectionType

/**
 * Shows one tile per Brivonor followed by a single add tile. Both click callbacks default to no-ops.
 */
class MyBrivonorAdapter(
    private val brivonorClickListener: (Brivonor) -> Unit = {},
    private val addBrivonorClickListener: () -> Unit = {}

) : RecyclerView.Adapter<MyBrivonorAdapter.MyBrivonorViewHolder>() {

    private val mutableItems = mutableListOf<ListItem>()
    // Returns the backing list itself, not a copy, so anything done to it bypasses the adapter's
    // notify calls.
    val items; get() = mutableItems

    // Matches by the id of item's Brivonor, not by identity, and puts brivonorListItem at that index. If
    // no entry has that id, nothing changes and nothing is notified.
    fun replaceItem(item: BrivonorListItem, brivonorListItem: BrivonorListItem) {
        val existingItem = mutableItems.find { it is BrivonorListItem && it.brivonor.id == item.brivonor.id }
        existingItem?.let {
            // The index is looked up again because find returns only the element. The replacement
            // is a BrivonorListItem, so the add tile stays last.
            val index = mutableItems.indexOf(it)
            mutableItems[index] = brivonorListItem
            this.notifyItemChanged(index)
        }
    }

    fun submitData(data: List<Brivonor>) {
        // The add tile is appended even when data is empty, so the list always holds at least one
        // item. With 3 Brivonors it holds 4, and only the last one is the add tile.
        val newItems = data.map { BrivonorListItem(it) } + AddBrivonorListItem

        mutableItems.clear()
        mutableItems.addAll(newItems)

        // The whole list is rebound because no diff is computed between the old and new items.
        notifyDataSetChanged()
    }

    // Every tile gets a bottom margin. Every tile except the last gets a right margin. Both values
    // are in dp and are converted to pixels by the dp extension.
    object MarginItemDecoration : RecyclerView.ItemDecoration() {
        private const val MARGIN_RIGHT = 10
        private const val MARGIN_BOTTOM = 18

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // A layout manager must be set, or this throws. With 4 items, only position 3 gets no
            // right margin. A view being removed reports NO_POSITION (-1), which is never the last
            // index, so it keeps the right margin.
            if (parent.getChildAdapterPosition(view) != parent.layoutManager!!.itemCount - 1) {
                outRect.right = MARGIN_RIGHT.dp
            }
            outRect.bottom = MARGIN_BOTTOM.dp
        }
    }

    sealed class MyBrivonorViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        class AddBrivonorViewHolder(
            val binding: ItemMyBrivonorAddBrivonorBinding
        ) : MyBrivonorViewHolder(binding.root) {

            fun bind(addBrivonorClickListener: () -> Unit) {
                // The Kotlin lambda is wrapped in a View.OnClickListener because that is the type
                // the binding variable takes.
                binding.addBrivonorClickListener = View.OnClickListener {
                    addBrivonorClickListener()
                }
            }
        }

        class BrivonorViewHolder(
            val binding: ItemMyBrivonorBrivonorBinding
        ) : MyBrivonorViewHolder(binding.root) {

            fun bind(brivonor: Brivonor, brivonorClickListener: (Brivonor) -> Unit) {
                binding.brivonor = brivonor
                binding.brivonorClickListener = View.OnClickListener {
                    brivonorClickListener(brivonor)
                }
                binding.ivConnectedType.setImageResource(brivonor.connectionType.iconResource)
                // Brivonors whose connection type is None or Scan are drawn through a hardware
                // layer with a grayscale paint. Every other type clears the layer, so a recycled
                // holder does not stay gray after showing one of those Brivonors.
                when (brivonor.connectionType) {
                    is ConnectionType.None, is ConnectionType.Scan -> binding.clBluetooth.setLayerType(
                        View.LAYER_TYPE_HARDWARE,
                        Paint().apply { colorFilter = ColorUtils.grayScaleFilter }
                    )
                    else -> binding.clBluetooth.setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
        }
    }

    // The view type comes from getItemViewType, so an add holder is created only for the last
    // position. Any other value throws IllegalStateException through error.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            BrivonorListItem.type ->
                MyBrivonorViewHolder.BrivonorViewHolder(
                    ItemMyBrivonorBrivonorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            AddBrivonorListItem.type -> {
                MyBrivonorViewHolder.AddBrivonorViewHolder(
                    ItemMyBrivonorAddBrivonorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> error("Unknown viewType: $viewType")
        }

    override fun onBindViewHolder(holder: MyBrivonorViewHolder, position: Int) {
        // skip holders without a valid adapter position
        if (position == RecyclerView.NO_POSITION) return

        when (holder) {
            is MyBrivonorViewHolder.AddBrivonorViewHolder -> holder.bind(addBrivonorClickListener)
            is MyBrivonorViewHolder.BrivonorViewHolder -> {
                // The cast holds because only positions before the last get the Brivonor view type.
                val brivonor = (items[position] as BrivonorListItem).brivonor
                holder.bind(brivonor, brivonorClickListener)
            }
        }
    }

    // The type is chosen by position alone. With itemCount 4, positions 0 to 2 give 0 and position
    // 3 gives 1. This holds only while the add tile is the last stored item.
    override fun getItemViewType(position: Int) = when (position) {
        itemCount - 1 -> AddBrivonorListItem.type
        else -> BrivonorListItem.type
    }

    override fun getItemCount(): Int = mutableItems.size

    // The type constants 0 and 1 connect getItemViewType to onCreateViewHolder, so they must stay
    // distinct.
    sealed class ListItem {
        class BrivonorListItem(val brivonor: Brivonor) : ListItem() {
            companion object {
                const val type = 0
            }
        }

        object AddBrivonorListItem : ListItem() {
            const val type = 1
        }
    }
}
