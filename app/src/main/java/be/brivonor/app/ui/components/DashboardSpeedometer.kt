/*
 * Combines the circular progress bar with a lock state for a dashboard speed display. setSpeed
 * always stores the value but draws it only while unlocked, and unlock redraws the stored speed.
 * The lock button is enabled only when the speed is zero or less. The view starts locked at speed
 * 0.
 */
package be.brivonor.app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import be.brivonor.app.R
import be.brivonor.app.databinding.DashboardSpeedometerLayoutBinding

class DashboardSpeedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding = DashboardSpeedometerLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var isLocked = false
    private var speed = 0
    private var maxSpeed = 30

    init {
        mBinding.circularProgressBar.apply {
            useRoundedCorners(true)
            // Starting at 100 degrees with a 340 degree span leaves a 20 degree gap centered on
            // the bottom, from 80 to 100.
            setStartAngle(100f)
            setMaxSweepAngle(340f)
            setGradientColors(
                intArrayOf(
                    ContextCompat.getColor(
                        context,
                        R.color.aztec
                    ),
                    ContextCompat.getColor(context, R.color.dark_turquoise)
                )
            )
        }
        setSpeed(0)
        lock()
    }

    fun unlock() {
        isLocked = false
        // The speed stored while locked is shown again.
        setSpeed(speed)
        mBinding.ivLockIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_unlock))
        mBinding.tvSpeed.visibility = View.VISIBLE
        mBinding.tvSpeedUnit.visibility = View.VISIBLE
        mBinding.llLockedLayout.visibility = View.GONE
        mBinding.llUnlockedLayout.visibility = View.VISIBLE
        setLockButtonLoading(false)
    }

    fun lock() {
        isLocked = true
        mBinding.ivLockIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_lock))
        mBinding.tvSpeed.visibility = View.GONE
        mBinding.tvSpeedUnit.visibility = View.GONE
        mBinding.llUnlockedLayout.visibility = View.GONE
        mBinding.llLockedLayout.visibility = View.VISIBLE
        // The arc animates back to zero while the stored speed is kept for the next unlock.
        mBinding.circularProgressBar.setProgress(0)
        setLockButtonLoading(false)
    }

    fun setSpeed(value: Int) {
        speed = value
        if (!isLocked) {
            // Percentage of maxSpeed: with the default 30, speed 15 gives 50, which the bar draws
            // as 170 degrees.
            mBinding.circularProgressBar.setProgress(((value.toFloat() / maxSpeed) * 100).toInt())
            mBinding.tvSpeed.text = value.toString()
        }
        setLockButtonEnabled(value <= 0)
    }

    fun setLockButtonEnabled(enabled: Boolean) {
        mBinding.rlLockButton.isEnabled = enabled
        mBinding.ivLockIcon.animate().alpha(if (enabled) 1.0f else 0.5f).setDuration(200).start()
    }

    fun setLockButtonLoading(loading: Boolean) {
        // Ending the loading state enables the button, so after lock or unlock it stays enabled
        // until the next setSpeed.
        setLockButtonEnabled(!loading)
        mBinding.cpiLockButton.visibility = if (loading) View.VISIBLE else View.GONE
        mBinding.ivLockIcon.visibility = if (loading) View.GONE else View.VISIBLE
    }

    fun setMaxSpeed(value: Int) {
        maxSpeed = value
        // Re-applies the stored speed so the arc is rescaled to the new maximum.
        setSpeed(speed)
    }
}
