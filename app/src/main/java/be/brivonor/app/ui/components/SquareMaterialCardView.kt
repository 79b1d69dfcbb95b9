package be.brivonor.app.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class SquareMaterialCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {
    // Measures with the width for both dimensions to keep the card square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded, so the height always follows the width the parent
        // allows.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
