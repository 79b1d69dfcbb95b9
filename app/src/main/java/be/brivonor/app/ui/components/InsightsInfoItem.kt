/*
 * Shows a caption, a text and an icon inside a ConstraintLayout. Creating it inflates the bound
 * layout and then applies the caption and icon from XML attributes. The public setters can replace
 * any of the three afterwards, in any order.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import be.brivonor.app.R
import be.brivonor.app.databinding.InsightsInfoItemBinding

class InsightsInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The binding is created before init runs, so the setters called there find their views.
     */
    private val mBinding = InsightsInfoItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.InsightsInfoItem, 0, 0)
            // A missing caption becomes an empty string.
            val text = ta.getString(R.styleable.InsightsInfoItem_caption) ?: ""
            // getDrawable returns null when the attribute is absent, and setIcon then clears the
            // icon.
            val icon = ta.getDrawable(R.styleable.InsightsInfoItem_icon)

            setCaption(text)
            setIcon(icon)
            ta.recycle()
        }
    }

    fun setCaption(caption: String) {
        mBinding.tvCaption.text = caption
    }

    /**
     * Only the caption and icon come from XML; this text is set only from code.
     */
    fun setText(text: String) {
        mBinding.tvText.text = text
    }

    fun setIcon(icon: Drawable?) {
        mBinding.ivIcon.setImageDrawable(icon)
    }
}
