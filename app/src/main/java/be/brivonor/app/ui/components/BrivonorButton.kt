/*
 * Inflates its layout into this LinearLayout, then reads the text and leading icon from XML
 * attributes once while it is built and passes them to the bound views. A button created from code
 * without attributes keeps the layout's own label and icon.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import be.brivonor.app.R
import be.brivonor.app.databinding.BrivonorButtonBinding

class BrivonorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * This is declared above the init block, so the binding already exists when init calls the
     * setters.
     */
    private val mBinding = BrivonorButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.BrivonorButton, 0, 0)
            // Missing text becomes an empty string.
            val text = ta.getString(R.styleable.BrivonorButton_text) ?: ""
            val leadingIcon = ta.getDrawable(R.styleable.BrivonorButton_leadingIcon)

            setText(text)
            setLeadingIcon(leadingIcon)
            // The typed array is recycled only after both values are read.
            ta.recycle()
        }
    }

    /**
     * These setters are private, so text and icon can only be set through XML attributes.
     */
    private fun setText(text: String) {
        mBinding.tvText.text = text
    }

    /**
     * A null icon clears the image.
     */
    private fun setLeadingIcon(icon: Drawable?) {
        mBinding.ivLeadingIcon.setImageDrawable(icon)
    }
}
