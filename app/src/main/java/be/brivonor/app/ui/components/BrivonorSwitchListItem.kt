/*
 * Settings-style row with a leading icon, text, a switch and a divider, whose layout children are
 * inflated straight into this LinearLayout. XML attributes are read only when the view comes from
 * a layout, and the setters then let code change each part. The switch state is read back from the
 * switch widget itself, so setSwitchChecked, toggleSwitch and isSwitchChecked all act on the same
 * state.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import be.brivonor.app.R
import be.brivonor.app.databinding.BrivonorSwitchListItemBinding

class BrivonorSwitchListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0): LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val mBinding: BrivonorSwitchListItemBinding

    init {
        mBinding = BrivonorSwitchListItemBinding.inflate(LayoutInflater.from(context), this)
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BrivonorSwitchListItem, 0, 0)

            setText(styledAttributes.getString(R.styleable.BrivonorSwitchListItem_text) ?: "")
            setLeadingIcon(styledAttributes.getDrawable(R.styleable.BrivonorSwitchListItem_leadingIcon))
            // A missing attribute leaves the switch unchecked, while a missing divider attribute
            // leaves the divider shown.
            setSwitchChecked(styledAttributes.getBoolean(R.styleable.BrivonorSwitchListItem_switchChecked, false))
            setDividerEnabled(styledAttributes.getBoolean(R.styleable.BrivonorSwitchListItem_dividerEnabled, true))
            // The attribute is read as a resolved color value, and the trout resource is used as a
            // fallback when it is absent.
            setDividerColor(
                styledAttributes.getColor(
                    R.styleable.BrivonorSwitchListItem_dividerColor,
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

    /**
     * A change in checked state notifies any checked-change listener set on the switch.
     */
    fun setSwitchChecked(checked: Boolean) {
        mBinding.switchMaterial.isChecked = checked
    }

    fun setDividerEnabled(enabled: Boolean) {
        // GONE rather than INVISIBLE removes the divider's space, so the row gets shorter when the
        // divider is hidden.
        mBinding.divider.visibility = if (enabled) VISIBLE else GONE
    }

    fun setDividerColor(color: Int) {
        mBinding.divider.setDividerColor(color)
    }

    /**
     * The listener goes to the row container, not to this view or the switch itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mBinding.rlItemBrivonor.setOnClickListener(listener)
    }

    /**
     * This flips the current state and, like setSwitchChecked, notifies any checked-change
     * listener.
     */
    fun toggleSwitch() {
        mBinding.switchMaterial.toggle()
    }

    /**
     * Reads the switch directly, so the result reflects every change to the switch, not only those
     * made through this class.
     */
    fun isSwitchChecked(): Boolean {
        return mBinding.switchMaterial.isChecked
    }
}
