/*
 * Enum pairing each key with its string value; strings need not match entry names.
 */
package be.brivonor.app

enum class BrivonorKeyConstants(val value: String) {
  LOCK_STATE("lock_state"),
  SPEED("speed"),
  BATTERY_LEVEL("state_of_charge"),
  LIGHTS("lights"),
  ASSIST_MODES("assist_level"),
  TRANSPORTATION_MODE("transportation_mode")
}
