/*
 * Builds a vertical button with a round icon and, beneath it, a row of small level dots. XML
 * attributes read at construction set the icon, tint, circle size and dot count. setIcon and
 * setLevelCount can be called again later, and the binding adapter at the end lets data binding
 * set the dot count. @file:JvmName fixes the Java class name that holds that adapter.
 */
@file:JvmName("DashboardCircularButtonKt")

package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import be.brivonor.app.R
import be.brivonor.app.databinding.DashboardCircularButtonBinding
import be.brivonor.app.extensions.toDP

class DashboardCircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding = DashboardCircularButtonBinding.inflate(LayoutInflater.from(context), this)

    private var mLevelIndicatorView: View? = null
    /**
     * Dot size and the margin on each side of a dot, converted with toDP and truncated to whole
     * pixels.
     */
    private val mIndicatorSize = 8f.toDP().toInt()
    private val mIndicatorMargins = 4f.toDP().toInt()
    private var mIconTint = Color.WHITE
    private var mCircleSize = 0

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.DashboardCircularButton, 0, 0)
            val icon = typedArray.getResourceId(R.styleable.DashboardCircularButton_icon, 0)
            mIconTint = typedArray.getColor(R.styleable.DashboardCircularButton_iconTint, Color.WHITE)
            // mIconTint and mCircleSize are read before setIcon so its default arguments pick them
            // up; an icon id of 0 clears the image.
            mCircleSize = typedArray.getDimensionPixelSize(R.styleable.DashboardCircularButton_circleSize, 0)
            val levelCount = typedArray.getInt(R.styleable.DashboardCircularButton_levelCount, 0)
            setIcon(icon)
            setLevelCount(levelCount)
            typedArray.recycle()
        }

        // Turning clipping off lets children draw into the padding and outside their own bounds.
        clipToPadding = false
        clipToOutline = false
        clipChildren = false
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setIcon(@DrawableRes icon: Int?, size: Int = mCircleSize, tint: Int = mIconTint) {
        // Sets a square size; without a circleSize attribute the default is 0, which gives the
        // circle zero width and height.
        mBinding.clButton.layoutParams = LayoutParams(size, size)
        mBinding.ivIcon.apply {
            if (icon != null && icon != 0) {
                setImageResource(icon)
            }
            else {
                setImageDrawable(null)
            }
            // White is treated as no tint, so no color filter is set in that case.
            if (tint != Color.WHITE) {
                setColorFilter(tint)
            }
        }
    }

    fun setLevelCount(count: Int, selectedLevel: Int = 0, fillPreviousItems: Boolean = true) {
        // Each call replaces the previous row of dots with a new one; a count of 0 or less still
        // adds an empty row with its top margin.
        removeView(mLevelIndicatorView)
        val containerLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        val params: LayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, containerLayout.resources.getDimensionPixelSize(R.dimen.small_padding), 0, 0)
        containerLayout.layoutParams = params
        // Example: with count 4 and selectedLevel 2, dots 0 and 1 light when fillPreviousItems is
        // true, and only dot 2 lights when it is false. With the defaults (level 0, fill) every
        // dot is dimmed.
        IntRange(0, count - 1).forEach {
            val imageView = AppCompatImageView(containerLayout.context).apply {
                setImageResource(R.drawable.ic_level_indicator)
                layoutParams = MarginLayoutParams(mIndicatorSize, mIndicatorSize).apply {
                    marginStart = mIndicatorMargins
                    marginEnd = mIndicatorMargins
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageTintList = resources.getColorStateList(R.color.white, null)
                // Highlight every level below the selected one, or only the selected one
                alpha = if (it < selectedLevel && fillPreviousItems || it == selectedLevel && !fillPreviousItems) 1f else 0.2f
            }
            containerLayout.addView(imageView)
        }
        mLevelIndicatorView = containerLayout
        addView(containerLayout)
    }
}

@BindingAdapter("app:DashboardCircularButton_LevelCount")
fun DashboardCircularButton.setLevelCount(newValue: Int) {
    // Resolves to the member method, since Kotlin prefers members over extensions, so it uses the
    // defaults selectedLevel 0 and fillPreviousItems true.
    setLevelCount(newValue)
}
