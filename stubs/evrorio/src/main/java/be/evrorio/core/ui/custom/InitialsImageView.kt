// Stand-in for the in-house be.evrorio core library (no registry serves it): a round avatar that
// shows a profile's initials.
package be.evrorio.core.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

/**
 * Draws [Profile.getInitials] centred on a filled circle that fits the view. Colours are given as
 * colour resources.
 */
class InitialsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface Profile {
        fun getImage(): String?
        fun getInitials(): String
    }

    private var initials = ""

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, android.R.color.black)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        color = ContextCompat.getColor(context, android.R.color.white)
    }

    fun setProfile(profile: Profile) {
        initials = profile.getInitials().uppercase()
        invalidate()
    }

    fun setCircleColor(@ColorRes colorRes: Int) {
        circlePaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        textPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        val radius = minOf(width, height) / 2f
        if (radius > 0) {
            val cx = paddingLeft + width / 2f
            val cy = paddingTop + height / 2f
            canvas.drawCircle(cx, cy, radius, circlePaint)

            textPaint.textSize = radius * 0.8f
            // Text is drawn from its baseline: shift by half the glyph height to centre it.
            val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(initials, cx, baseline, textPaint)
        }
        super.onDraw(canvas)
    }
}
