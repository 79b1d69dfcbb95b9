/*
 * Row view for lists with a title, leading and trailing icons, optional trailing text and a
 * divider, configured from XML attributes or through setters. Unlike the checkbox variant it has
 * no checkbox or trailing colour, and its divider colour can be set only from XML. Its click
 * override also switches the row's touch feedback on or off along with clickability.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import be.brivonor.app.R
import be.brivonor.app.databinding.BrivonorListItemBinding

class BrivonorListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val mBinding: BrivonorListItemBinding

    init {
        mBinding = BrivonorListItemBinding.inflate(LayoutInflater.from(context), this)
        // Without attributes, as when built in code, the inflated layout keeps its own defaults.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BrivonorListItem, 0, 0)

            setText(styledAttributes.getString(R.styleable.BrivonorListItem_text) ?: "")
            setLeadingIcon(styledAttributes.getDrawable(R.styleable.BrivonorListItem_leadingIcon))
            setTrailingIcon(styledAttributes.getDrawable(R.styleable.BrivonorListItem_trailingIcon))
            setTrailingText(styledAttributes.getString(R.styleable.BrivonorListItem_trailingText) ?: "")
            setDividerEnabled(styledAttributes.getBoolean(R.styleable.BrivonorListItem_dividerEnabled, true))
            // Private setter, so the divider colour comes only from the attribute or its default.
            setDividerColor(
                styledAttributes.getColor(
                    R.styleable.BrivonorListItem_dividerColor,
                    context.getColor(R.color.trout)
                )
            )
            styledAttributes.recycle()
        }
    }

    fun setText(text: String) {
        mBinding.tvText.text = text
    }

    fun setLeadingIcon(leadingIcon: Drawable?) {
        mBinding.ivLeadingIcon.setImageDrawable(leadingIcon)
    }

    fun setTrailingIcon(trailingIcon: Drawable?) {
        mBinding.ivTrailingIcon.setImageDrawable(trailingIcon)
    }

    fun setTrailingText(trailingText: String) {
        // An empty string hides the text view, so the row does not reserve space for it.
        if (trailingText.isEmpty()) {
            mBinding.tvTrailingText.visibility = GONE
        } else {
            mBinding.tvTrailingText.visibility = VISIBLE
            mBinding.tvTrailingText.text = trailingText
        }
    }

    fun setDividerEnabled(enabled: Boolean) {
        mBinding.divider.visibility = if (enabled) VISIBLE else GONE
    }

    private fun setDividerColor(dividerColor: Int) {
        mBinding.divider.setDividerColor(dividerColor)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // A null listener does not detach a listener set earlier; it only turns off clicking,
        // focus and the ripple below.
        if (listener != null) {
            mBinding.rlItemBrivonor.setOnClickListener(listener)
        }
        mBinding.rlItemBrivonor.isClickable = listener != null
        mBinding.rlItemBrivonor.isFocusable = listener != null

        // With a listener, the theme's selectableItemBackground is resolved to a drawable id and
        // used as foreground, giving press feedback over the row's content. With null, the
        // foreground is cleared.
        mBinding.rlItemBrivonor.foreground = listener?.let {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            AppCompatResources.getDrawable(context, typedValue.resourceId)
        }
    }
}
