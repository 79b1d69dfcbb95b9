package com.valberex.bluetooth.library.internal.system

/**
 * Three levels of detail, each switched on or off by setLogging. ultraLogLow is for per-value
 * lines and follows the low level. Errors are always logged.
 */
interface CMBTLogger {
    fun setLogging(highLevel: Boolean, midLevel: Boolean, lowLevel: Boolean)

    fun logHigh(message: String)

    fun logMid(message: String)

    fun logLow(message: String)

    fun ultraLogLow(message: String)

    fun errorHigh(message: String, error: Throwable?)

    fun errorMid(message: String, error: Throwable?)
}
