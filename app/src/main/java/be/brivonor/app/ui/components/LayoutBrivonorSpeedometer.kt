/*
 * Wraps a speedometer widget and a text label so the dial and the label change together: setSpeed
 * counts the label up or down over one second while the dial gets the new value straight away.
 */
package be.brivonor.app.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import be.brivonor.app.databinding.LayoutBrivonorSpeedometerBinding

class LayoutBrivonorSpeedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding = LayoutBrivonorSpeedometerBinding.inflate(LayoutInflater.from(context), this)

    fun setMaxSpeed(maxSpeed: Int) {
        mBinding.speedometer.setMaxSpeed(maxSpeed)
    }

    /**
     * Keeps the label and the dial in step. setSpeedText runs first because it reads the dial's
     * current speed as the animation's starting value.
     */
    fun setSpeed(speed: Int) {
        setSpeedText(speed)
        mBinding.speedometer.speed = speed
    }

    private fun setSpeedText(speed: Int) {
        val valueAnimator = ValueAnimator()
        // Runs from the old speed to the new one. For example, going from 40 to 90 shows 40, then
        // the values in between, then 90.
        valueAnimator.setObjectValues(mBinding.speedometer.speed, speed)
        valueAnimator.addUpdateListener { animation ->
            mBinding.tvSpeed.text = animation.animatedValue.toString()
        }
        valueAnimator.duration = 1000
        valueAnimator.start()
    }
}
