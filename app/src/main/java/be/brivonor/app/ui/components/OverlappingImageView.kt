/*
 * Lays out up to a maximum number of profile avatars in a horizontal row, each one partly
 * overlapping the one before it. Attributes set the text and circle colors, the background and the
 * maximum. setImages sizes each avatar from the root view's shorter side and rebuilds the row's
 * children. If there are more profiles than slots, the last slot gets a tinted circle that shows a
 * count.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import be.evrorio.core.ui.custom.InitialsImageView
import be.brivonor.app.R
import be.brivonor.app.extensions.toDP

class OverlappingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each container is this much larger than its avatar, which leaves a border around the centred
     * image.
     */
    private val mOverlapSize = 4f.toDP().toInt()
    private var mImageViewSize = 45f.toDP().toInt()
    private var mTextColor = android.R.color.white
    private var mCircleColor = android.R.color.black
    private var mMaxImages = 3
    private var mBackground: Drawable? = null

    init {
        orientation = HORIZONTAL
        // The initial height uses the default avatar size. setImages later changes the size per
        // avatar but does not change this height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, mImageViewSize + mOverlapSize)
        setPadding(0, 0, 0, 0)
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.OverlappingImageView, 0, 0
            )
            mTextColor = ta.getResourceId(R.styleable.OverlappingImageView_textColor, android.R.color.white)
            mCircleColor = ta.getResourceId(R.styleable.OverlappingImageView_circleColor, android.R.color.black)
            mBackground = ta.getDrawable(R.styleable.OverlappingImageView_background)
            // If maxImages is 0, the division in setImages gives a size with no meaningful value.
            mMaxImages = ta.getInt(R.styleable.OverlappingImageView_maxImages, 3)
            ta.recycle()
        }
    }

    fun setMaxImages(max: Int) {
        mMaxImages = max
    }

    fun setImages(images: List<InitialsImageView.Profile>) {
        // The shorter side of the root view, scaled by 0.75. For example, a 1080x600 root gives
        // 450, and with a maximum of 3 each avatar is 150. If the root has not been measured yet,
        // it has size 0, so the avatars get size 0.
        val size = if (rootView.height < rootView.width) {
            rootView.height
        } else {
            rootView.width
        }.times(0.75)
        mImageViewSize = (size / mMaxImages).toInt()

        // Profiles past the maximum are dropped here. The counter added below accounts for them.
        val imageViews = images
            .take(mMaxImages)
            .map {
                InitialsImageView(context).apply {
                    setProfile(it)
                    setCircleColor(mCircleColor)
                    setTextColor(mTextColor)
                }
            }

        // The old row is cleared first, so calling setImages again replaces the avatars instead of
        // adding to them.
        removeAllViews()
        imageViews.forEachIndexed { index, initialsImageView ->
            val container = RelativeLayout(context).apply {
                background = mBackground
                // Every avatar after the first is pulled back by a third of its size. With 150
                // this is -50, so each avatar overlaps the previous one.
                layoutParams = LayoutParams(mImageViewSize + mOverlapSize, mImageViewSize + mOverlapSize).apply {
                    if (index > 0) {
                        marginStart = -mImageViewSize / 3
                    }
                }
                addView(initialsImageView, RelativeLayout.LayoutParams(mImageViewSize, mImageViewSize).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                })
            }
            // The last visible slot shows how many profiles are left out
            if (index == mMaxImages - 1 && images.size > mMaxImages) {
                // The initials take the circle's color, which blends them into the circle so that
                // only the counter drawn on top stands out.
                initialsImageView.setTextColor(mCircleColor)

                val remaindingUsersIndicator = RelativeLayout(container.context).apply {
                    layoutParams = RelativeLayout.LayoutParams(mImageViewSize, mImageViewSize).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    background = ContextCompat.getDrawable(context, R.drawable.icon_circle_background)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.colorPrimary50)
                    )
                }

                val text = AppCompatTextView(container.context).apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    // The counter covers the last slot's profile, so 5 profiles with a maximum of 3
                    // shows 3.
                    text = context.getString(R.string.user_count, images.size - mMaxImages + 1)
                    setTextColor(ContextCompat.getColor(context, mTextColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTypeface(null, Typeface.BOLD)
                }

                remaindingUsersIndicator.addView(text)
                container.addView(remaindingUsersIndicator)
            }
            // Containers are added from left to right, so each later avatar is drawn over the
            // overlapping edge of the one before it.
            addView(container)
        }
    }
}
