/*
 * Enum of numeric values for lock, light, assist and transportation states, some carrying a
 * drawable icon; the companion builds ordered lists of the light and assist modes.
 */
package be.brivonor.app

import androidx.annotation.DrawableRes

/**
 * icon stays null for the lock and transportation entries, so callers must handle a missing icon.
 */
enum class BrivonorValueConstants(val value: Long, @DrawableRes val icon: Int? = null) {
  LOCK_STATE_UNLOCKED(0),
  LOCK_STATE_LOCKED(1),
  LIGHTS_OFF(0, R.drawable.ic_lights_off),
  LIGHTS_ON(1, R.drawable.ic_lights_on),
  LIGHTS_AUTO(2, R.drawable.ic_lights_auto),
  ASSIST_MODES_OFF(0, R.drawable.ic_assist_mode_0),
  ASSIST_MODES_1(1, R.drawable.ic_assist_mode_1),
  ASSIST_MODES_2(2, R.drawable.ic_assist_mode_2),
  ASSIST_MODES_3(3, R.drawable.ic_assist_mode_3),
  ASSIST_MODES_4(4, R.drawable.ic_assist_mode_4),
  TRANSPORTATION_MODE_ON( 1 );

  companion object {
    @JvmStatic
    fun getLightModes() = listOf( LIGHTS_OFF, LIGHTS_ON, LIGHTS_AUTO ).sortedBy { it.value }

    /**
     * With includeOff true the off mode is added at the front, giving values 0 to 4; with false
     * the list runs 1 to 4.
     */
    @JvmStatic
    fun getAssistModes(includeOff: Boolean = true): List<BrivonorValueConstants> {
      val modes = mutableListOf(ASSIST_MODES_1, ASSIST_MODES_2, ASSIST_MODES_3, ASSIST_MODES_4 )

      if (includeOff) {
        modes.add(0, ASSIST_MODES_OFF)
      }

      return modes.sortedBy { it.value }.toList()
    }
  }
}
