package be.brivonor.app.adapters.itemdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.extensions.dp

/**
 * Adds margins, given in dp, around every item. left, right and bottom apply to each item; top
 * applies only to the first row (the first spanCount positions), so with equal top and bottom the
 * gap between rows equals the gap at both ends of the list.
 */
class ItemMarginDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        outRect.left = left.dp
        outRect.right = right.dp
        outRect.bottom = bottom.dp
        // NO_POSITION (a view being removed) gets no top margin.
        outRect.top = if (position != RecyclerView.NO_POSITION && position < spanCount) top.dp else 0
    }
}
