/*
 * Row view for lists that inflates its own layout into itself and can show a title, leading and
 * trailing icons, trailing text, an optional checkbox and a divider. The init block reads XML
 * attributes and pushes each one through the same public setters that code calls later, so both
 * paths give the same result. setTrailingColor tints whatever trailing icon is present at call
 * time, so an icon set after it stays untinted. Clicks go to the inner row view rather than to
 * this outer layout.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import be.brivonor.app.R
import be.brivonor.app.databinding.BrivonorCheckboxListItemBinding

class BrivonorCheckboxListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Binding to the layout inflated into this view, with this view as parent; every setter works
     * through it.
     */
    private val mBinding: BrivonorCheckboxListItemBinding

    init {
        mBinding = BrivonorCheckboxListItemBinding.inflate(LayoutInflater.from(context), this)
        // Without attributes, as when built in code, the inflated layout keeps its own defaults.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BrivonorCheckboxListItem, 0, 0)

            setText(styledAttributes.getString(R.styleable.BrivonorCheckboxListItem_text) ?: "")
            // The trailing icon is set before the trailing colour so that the tint below has a
            // drawable to apply to.
            setLeadingIcon(styledAttributes.getDrawable(R.styleable.BrivonorCheckboxListItem_leadingIcon))
            setTrailingIcon(styledAttributes.getDrawable(R.styleable.BrivonorCheckboxListItem_trailingIcon))
            setTrailingText(
                styledAttributes.getString(R.styleable.BrivonorCheckboxListItem_trailingText) ?: ""
            )
            // This passes a colour resource id, not a colour value, because setTrailingColor
            // resolves the id itself.
            setTrailingColor(
                styledAttributes.getResourceId(
                    R.styleable.BrivonorCheckboxListItem_trailingColor,
                    R.color.white_75
                )
            )
            setDividerEnabled(
                styledAttributes.getBoolean(
                    R.styleable.BrivonorCheckboxListItem_dividerEnabled,
                    true
                )
            )
            setCheckboxEnabled(
                styledAttributes.getBoolean(
                    R.styleable.BrivonorCheckboxListItem_checkboxEnabled,
                    false
                )
            )
            // Unlike the trailing colour, this is already a resolved colour value.
            setDividerColor(
                styledAttributes.getColor(
                    R.styleable.BrivonorCheckboxListItem_dividerColor,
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
        // An empty string hides the text view entirely instead of leaving an empty gap; the old
        // text is kept but not shown.
        if (trailingText.isEmpty()) {
            mBinding.tvTrailingText.visibility = GONE
        } else {
            mBinding.tvTrailingText.visibility = VISIBLE
            mBinding.tvTrailingText.text = trailingText
        }
    }

    /**
     * The parameter is a colour resource id, resolved twice through ContextCompat. SRC_IN keeps
     * the icon's shape and replaces its colours, so any drawable becomes a single-colour glyph.
     * With no icon, the safe call leaves the null image as it is.
     */
    fun setTrailingColor(color: Int) {
        mBinding.tvTrailingText.setTextColor(ContextCompat.getColor(context, color))
        mBinding.ivTrailingIcon.setImageDrawable(mBinding.ivTrailingIcon.drawable?.apply {
            this.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        })
    }

    fun setDividerEnabled(enabled: Boolean) {
        mBinding.divider.visibility = if (enabled) VISIBLE else GONE
    }

    fun setDividerColor(dividerColor: Int) {
        mBinding.divider.setDividerColor(dividerColor)
    }

    fun setCheckboxEnabled(enabled: Boolean) {
        mBinding.cbSelect.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * The listener goes to the inner row view, so taps on the whole row reach it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mBinding.rlItemBrivonor.setOnClickListener(listener)
    }

    fun setDisabled() {
        setCheckboxEnabled(false)
        setOnClickListener(null)
        // Clearing the listener through View.setOnClickListener still marks the view clickable, so
        // clickability is turned off explicitly afterwards.
        mBinding.rlItemBrivonor.isClickable = false
        // Half alpha dims both text views to show the disabled state; the icons keep full opacity.
        mBinding.tvText.alpha = 0.5F
        mBinding.tvTrailingText.alpha = 0.5F
    }
}
