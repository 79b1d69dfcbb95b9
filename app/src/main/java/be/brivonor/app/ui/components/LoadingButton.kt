/*
 * A button that can show a progress spinner in place of its label. Styled attributes set the
 * label, background, text color, enabled state and initial-loading behaviour. setLoading hides the
 * stored label and shows the spinner, or does the reverse. After the first call it also disables
 * the button and records the loading flag. setEnabled fades between the enabled and disabled
 * backgrounds, and clicks go to the inner button.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import be.brivonor.app.R
import be.brivonor.app.databinding.LoadingButtonBinding
import be.brivonor.app.extensions.setTransitionBackground

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * This flag is what isLoading reports, and only setLoading calls made after the first one
     * update it.
     */
    private var loading = false
    /**
     * Holds the label so that it can be put back after loading has blanked it.
     */
    private var mText: String = ""
    /**
     * The first setLoading call only swaps the label and the spinner. Later calls also toggle
     * enabled and the loading flag. The initialLoading attribute can turn this off, and it
     * defaults to true.
     */
    private var isInitialLoading = true
    private val mBinding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let { attributeSet ->
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.LoadingButton, 0, 0)
            val buttonText = ta.getString(R.styleable.LoadingButton_text) ?: ""
            val buttonBackground = ta.getDrawable(R.styleable.LoadingButton_background)
            // -1 means that no color attribute was given. setButtonTextColor then leaves the color
            // alone.
            val buttonTextColor = ta.getResourceId(R.styleable.LoadingButton_textColor, -1)
            isInitialLoading = ta.getBoolean(R.styleable.LoadingButton_initialLoading, true)
            setButtonText(buttonText)
            setButtonBackground(buttonBackground)
            setButtonTextColor(buttonTextColor)
            // This goes through the setEnabled override, so the background transition only happens
            // when the value differs from the inner button's current state.
            setEnabled(ta.getBoolean(R.styleable.LoadingButton_enabled, true))
            ta.recycle()
        }
    }

    fun setButtonText(text: String) {
        mText = text
        mBinding.btnLoading.text = text
    }

    fun setButtonBackground(background: Drawable?) {
        if (background != null) {
            mBinding.btnLoading.background = background
        }
    }

    fun setButtonTextColor(color: Int) {
        if (color != -1) {
            mBinding.btnLoading.setTextColor(context.getColor(color))
        }
    }

    fun setLoading(loading: Boolean) {
        // The first call is skipped, or every call if initialLoading is false. For example, with
        // the default true, setLoading(true) only shows the spinner and the button stays enabled.
        // A second setLoading(true) also disables the button and sets loading.
        if (!isInitialLoading) {
            isEnabled = !loading
            this.loading = loading
        }

        isInitialLoading = false

        // An empty label leaves room for the spinner. Clearing loading brings back the text most
        // recently set through setButtonText.
        mBinding.btnLoading.text = if (loading) {
            ""
        } else {
            mText
        }
        mBinding.cpiLoading.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun isLoading(): Boolean { return loading }

    override fun setEnabled(enabled: Boolean) {
        // If the state is unchanged, nothing happens, so no transition is replayed.
        if (mBinding.btnLoading.isEnabled != enabled) {
            mBinding.btnLoading.isEnabled = enabled

            // Each array is ordered from the old background to the new one, so the transition
            // fades away from the current state.
            val transitionDrawables = if (enabled) {
                arrayOf(
                    AppCompatResources.getDrawable(context, R.drawable.button_background_disabled),
                    AppCompatResources.getDrawable(context, R.drawable.button_background)
                )
            } else {
                arrayOf(
                    AppCompatResources.getDrawable(context, R.drawable.button_background),
                    AppCompatResources.getDrawable(context, R.drawable.button_background_disabled)
                )
            }

            mBinding.btnLoading.setTransitionBackground(transitionDrawables)
        }
    }

    /**
     * Clicks go to the inner button, so a disabled inner button receives no clicks.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mBinding.btnLoading.setOnClickListener(listener)
    }
}
