/*
 * Draws a page indicator under a RecyclerView: one dot per adapter item, with a short rounded bar
 * in place of the first fully visible item's dot. getItemOffsets reserves indicatorHeight below
 * each item. After the children are drawn, onDrawOver centres the row and finds the active
 * position, then calls drawInactiveDots and drawActiveDot with the same start point. A dot slot is
 * 2 * radius + indicatorItemPadding wide, and the active slot is lineLength / 2 wide. Nothing is
 * drawn without an adapter, with another kind of layout manager, or when no item is fully visible.
 */
package be.brivonor.app.adapters.itemdecorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.extensions.dp

class DotsIndicatorDecoration(

    @ColorInt colorInactive: Int,
    @ColorInt colorActive: Int
) : RecyclerView.ItemDecoration() {


    private val lineLength: Int = 40.dp;

    private val indicatorHeight: Int = 20.dp

    private val indicatorItemPadding = 4.dp

    private val radius: Int = 2.dp

    private val inactivePaint = Paint()
    private val activePaint = Paint()

    init {
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = colorInactive

        activePaint.style = Paint.Style.FILL_AND_STROKE
        activePaint.strokeCap = Paint.Cap.ROUND
        // The stroke is as wide as a dot and has a round cap, so the bar looks like a pill that
        // reaches radius past each end point.
        activePaint.strokeWidth = (radius * 2).toFloat()
        activePaint.isAntiAlias = true
        activePaint.color = colorActive
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center; the active slot
        // takes lineLength / 2 instead of a dot and its padding
        val totalLength: Float =
            (indicatorItemPadding * (itemCount - 1).coerceAtLeast(0) + radius * 2 * itemCount +
                lineLength / 2 - radius * 2 - indicatorItemPadding).toFloat()
        // With 3 items, in .dp units: 4 * 2 + 4 * 3 + 20 - 4 - 4 = 32, so S = (width - 32) / 2.
        val indicatorStartX = (parent.width - totalLength) / 2F

        // center vertically in the allotted space
        val indicatorPosY = parent.height - indicatorHeight / 2F

        // find active page (which should be highlighted)
        val active: Int = when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
            else -> return
        }
        // The layout manager returns NO_POSITION when no item is completely visible, and then
        // nothing is drawn.
        if (active == RecyclerView.NO_POSITION) return


        // draw inactive dots
        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount, active)

        // draw the active dot
        drawActiveDot(c, indicatorStartX, indicatorPosY, active)
    }

    private fun drawInactiveDots(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
        activeIndex: Int
    ) {
        val itemWidth: Float = (radius * 2 + indicatorItemPadding).toFloat()

        var start = indicatorStartX + radius
        for (i in 0 until itemCount) {
            if (i == activeIndex) {
                // Leaves room for the bar instead of a dot. With 3 items and active 1, the dots
                // are centred at S + 2 and S + 30.
                start += lineLength / 2
            } else {
                c.drawCircle(start, indicatorPosY, radius.toFloat(), inactivePaint)
                start += itemWidth
            }
        }
    }

    private fun drawActiveDot(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int
    ) {
        val width = (radius * 2 + indicatorItemPadding)
        // With active 1: highlightStart = S + 8, and the line runs from S + 10 to S + 10 + 22 - 2
        // = S + 30. That is 20 long, the same gap drawInactiveDots skips.
        val highlightStart = indicatorStartX + width * highlightPosition
        c.drawLine(
            highlightStart + radius,
            indicatorPosY,
            (highlightStart + radius) + (lineLength + indicatorItemPadding) / 2F - indicatorItemPadding / 2,
            indicatorPosY,
            activePaint
        )
    }
}
