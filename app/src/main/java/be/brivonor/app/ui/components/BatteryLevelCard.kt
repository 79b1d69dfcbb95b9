/*
 * Card that shows a battery percentage as text and as five indicator bars, plus a distance line.
 * Bars below their threshold are dimmed to alpha 0.2, and the card starts at 0 %.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import be.brivonor.app.R
import be.brivonor.app.databinding.BatteryLevelCardBinding
import com.google.android.material.card.MaterialCardView

class BatteryLevelCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val mBinding = BatteryLevelCardBinding.inflate(LayoutInflater.from(context), this)
    private var percentage: Int? = null

    init {
        cardElevation = 0f
        setBatteryPercentage(0)
    }

    fun setBatteryPercentage(percentage: Int) {
        if (this.percentage == null || this.percentage != percentage) {
            mBinding.tvBatteryLevel.text = resources.getString(R.string.percentage, percentage)
            // Thresholds are 0, 20, 40, 60 and 80: 45 lights the first three bars, and any
            // negative value dims all five.
            mBinding.ivBatteryLevelIndicator1.alpha = if (percentage >= 0) 1f else 0.2f
            mBinding.ivBatteryLevelIndicator2.alpha = if (percentage >= 20) 1f else 0.2f
            mBinding.ivBatteryLevelIndicator3.alpha = if (percentage >= 40) 1f else 0.2f
            mBinding.ivBatteryLevelIndicator4.alpha = if (percentage >= 60) 1f else 0.2f
            mBinding.ivBatteryLevelIndicator5.alpha = if (percentage < 80) 0.2f else 1f
        }
    }

    fun setBatteryDistance(distance: Int) {
        // The text comes from the distance_km string resource with the integer filled in.
        mBinding.tvBatteryDistance.text = resources.getString(R.string.distance_km, distance)
    }
}
