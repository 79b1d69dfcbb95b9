/*
 * Row view with an icon, title, optional subtitle and a progress indicator that setLoading shows
 * or hides. Attributes are read at construction, and the layout is always made vertical.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import be.brivonor.app.R
import be.brivonor.app.databinding.BrivonorLoadingListItemBinding

class BrivonorLoadingListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding: BrivonorLoadingListItemBinding

    init {
        mBinding = BrivonorLoadingListItemBinding.inflate(LayoutInflater.from(context), this)

        // With no attributes, setLoading is not called, so the indicator keeps its layout default.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BrivonorLoadingListItem, 0, 0)

            setText(styledAttributes.getString(R.styleable.BrivonorLoadingListItem_text) ?: "")
            setSubtitle(styledAttributes.getString(R.styleable.BrivonorLoadingListItem_subtitle) ?: "")
            setIcon(styledAttributes.getDrawable(R.styleable.BrivonorLoadingListItem_icon))
            // Each row styled from XML starts idle, with the indicator hidden.
            setLoading(false)
            styledAttributes.recycle()
        }
        // Set after inflation, whether or not attributes were given.
        orientation = VERTICAL
    }

    fun setIcon(icon: Drawable?) {
        mBinding.ivIcon.setImageDrawable(icon)
    }

    fun setText(text: String) {
        mBinding.tvText.text = text
    }

    fun setSubtitle(text: String) {
        mBinding.tvSubtitle.text = text
        // An empty subtitle is removed from the layout, so the title alone fills the row.
        if (text.isEmpty()) {
            mBinding.tvSubtitle.visibility = View.GONE
        } else {
            mBinding.tvSubtitle.visibility = View.VISIBLE
        }
    }

    fun setLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the row's size does not
        // change when loading toggles.
        mBinding.cpiLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Both listeners are attached to the inner layout, so the whole row responds.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mBinding.llLoadingItemBrivonor.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        mBinding.llLoadingItemBrivonor.setOnLongClickListener(listener)
    }
}
