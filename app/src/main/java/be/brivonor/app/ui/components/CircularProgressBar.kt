/*
 * Draws one stroked arc whose length shows progress. setProgress animates mSweepAngle from its
 * current value to the target and invalidates on each frame. onDraw then rebuilds the paint and
 * draws the arc from mStartAngle over mSweepAngle. The other setters store one value and redraw,
 * except the animation duration, which only affects the next setProgress.
 */
package be.brivonor.app.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import be.brivonor.app.extensions.toDP

class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mViewWidth: Int = 0
    private var mViewHeight: Int = 0
    /**
     * Canvas angles start at three o'clock and grow clockwise, so 90 starts the arc at the bottom.
     */
    private var mStartAngle: Float = 90f
    private var mSweepAngle: Float = 0f
    private var mMaxSweepAngle: Float = 360f
    private val mMaxProgress: Int = 100
    private var mProgressColor: Int = Color.BLACK
    private var mAnimationDuration: Int = 1000
    private var mGradientColors: IntArray = intArrayOf()

    private var mRoundedCorners: Boolean = true

    private var mStrokeWidth: Float = 10f.toDP()

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mProgressAnimator: ValueAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        initMeasurments()
        drawOutlineArc(canvas)
    }

    private fun initMeasurments() {
        mViewWidth = width
        mViewHeight = height
    }

    private fun drawOutlineArc(canvas: Canvas) {
        // Inset by half the stroke width on every side so the thick stroke stays inside the view.
        val diameter = RectF(
            mStrokeWidth / 2f,
            mStrokeWidth / 2f,
            measuredWidth - mStrokeWidth / 2f,
            measuredHeight - mStrokeWidth / 2f
        )

        // A non-empty color list gives a vertical gradient from the bottom edge (first color) to
        // the top (last), spaced evenly because positions are null. Otherwise a solid color is
        // used.
        if (mGradientColors.isNotEmpty()) {
            mPaint.shader = LinearGradient(
                0F,
                measuredHeight.toFloat(),
                0F,
                0F,
                mGradientColors,
                null,
                Shader.TileMode.MIRROR
            )
        } else {
            mPaint.shader = null
            mPaint.color = mProgressColor
        }

        mPaint.strokeWidth = mStrokeWidth
        mPaint.isAntiAlias = true
        mPaint.strokeCap = if (mRoundedCorners)
            Paint.Cap.ROUND else
            Paint.Cap.BUTT
        mPaint.style = Paint.Style.STROKE

        canvas.drawArc(diameter, mStartAngle, mSweepAngle, false, mPaint)
    }

    private fun calcSweepAngleFromProgress(progress: Int): Float {
        // Maps 0..mMaxProgress onto 0..mMaxSweepAngle: with a 340 maximum, progress 50 gives 170
        // degrees. Values are not clamped, so 150 gives 510.
        return mMaxSweepAngle / mMaxProgress * progress
    }

    private fun calcProgressFromSweepAngle(sweepAngle: Float): Int {
        // Inverse of the mapping above, truncated to an integer: 170 degrees of 340 gives 50.
        return (sweepAngle * mMaxProgress / mMaxSweepAngle).toInt()
    }

    fun setProgress(progress: Int) {
        // Starts from the current sweep, so a call made mid-animation continues from where the arc
        // is now; the earlier animation is cancelled.
        mProgressAnimator?.cancel()
        val valueAnimator = ValueAnimator.ofFloat(mSweepAngle, calcSweepAngleFromProgress(progress))
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = mAnimationDuration.toLong()
        valueAnimator.addUpdateListener { animation ->
            mSweepAngle = animation.animatedValue as Float
            invalidate()
        }

        mProgressAnimator = valueAnimator
        valueAnimator.start()
    }

    fun setStartAngle(startAngle: Float) {
        mStartAngle = startAngle
        invalidate()
    }

    fun setSweepAngle(sweepAngle: Float) {
        // Does not cancel a running progress animation, whose next frame overwrites this value.
        mSweepAngle = sweepAngle
        invalidate()
    }

    fun setMaxSweepAngle(maxSweepAngle: Float) {
        mMaxSweepAngle = maxSweepAngle
        invalidate()
    }

    fun setProgressColor(color: Int) {
        mProgressColor = color
        invalidate()
    }

    fun setGradientColors(colors: IntArray) {
        mGradientColors = colors
        invalidate()
    }

    fun setAnimationDuration(duration: Int) {
        mAnimationDuration = duration
    }

    fun setStrokeWidth(strokeWidth: Float) {
        mStrokeWidth = strokeWidth
        invalidate()
    }

    fun useRoundedCorners(enable: Boolean) {
        mRoundedCorners = enable
        invalidate()
    }
}
