package com.valberex.bluetooth.library

/**
 * One of the named values a property can take, for example "on" with value 1.
 */
data class CMBTPropertyState(val name: String, val value: Long)
