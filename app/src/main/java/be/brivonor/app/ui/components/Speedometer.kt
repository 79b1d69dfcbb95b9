package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import be.brivonor.app.R
import be.brivonor.app.extensions.toDP

/**
 * Draws a grey track arc and, over it, the part of the arc that the current speed fills up to
 * the maximum speed.
 */
class Speedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var mMaxSpeed: Int = 30
    private val mStrokeWidth: Float = 10f.toDP()
    private val mStartAngle = 135f
    private val mMaxSweepAngle = 270f
    private val mArcBounds = RectF()

    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = mStrokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.trout)
    }

    private val mSpeedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = mStrokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    var speed: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setMaxSpeed(maxSpeed: Int) {
        mMaxSpeed = maxSpeed
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc is kept square and inset by half the stroke, so it stays inside the view.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + mStrokeWidth / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + mStrokeWidth / 2f
        mArcBounds.set(left, top, left + size - mStrokeWidth, top + size - mStrokeWidth)

        canvas.drawArc(mArcBounds, mStartAngle, mMaxSweepAngle, false, mTrackPaint)

        // Speeds below 0 draw nothing and speeds above the maximum fill the whole arc.
        val fraction = if (mMaxSpeed > 0) (speed.toFloat() / mMaxSpeed).coerceIn(0f, 1f) else 0f
        if (fraction > 0f) {
            canvas.drawArc(mArcBounds, mStartAngle, mMaxSweepAngle * fraction, false, mSpeedPaint)
        }
    }
}
