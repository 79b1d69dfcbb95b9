/*
 * Maps each level to a logcat priority: high to info, mid to debug, low and ultra-low to verbose,
 * errorHigh to error and errorMid to warning, with the throwable passed along. The flags are
 * volatile, so a setLogging call on one thread is seen by logging calls on other threads without
 * locking.
 */
package com.valberex.bluetooth.library.internal.system

import android.util.Log

/**
 * Writes to logcat under the tag CMBT. High and mid levels are on until setLogging says
 * otherwise; the low level is off.
 */
class CMBTLoggerImp : CMBTLogger {
    @Volatile private var highLevel = true
    @Volatile private var midLevel = true
    @Volatile private var lowLevel = false

    /**
     * The flags are written one after another, so a log call running at the same moment may see a
     * mix of old and new settings.
     */
    override fun setLogging(highLevel: Boolean, midLevel: Boolean, lowLevel: Boolean) {
        this.highLevel = highLevel
        this.midLevel = midLevel
        this.lowLevel = lowLevel
    }

    override fun logHigh(message: String) {
        if (highLevel) Log.i(TAG, message)
    }

    override fun logMid(message: String) {
        if (midLevel) Log.d(TAG, message)
    }

    override fun logLow(message: String) {
        if (lowLevel) Log.v(TAG, message)
    }

    override fun ultraLogLow(message: String) {
        if (lowLevel) Log.v(TAG, message)
    }

    override fun errorHigh(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    override fun errorMid(message: String, error: Throwable?) {
        Log.w(TAG, message, error)
    }

    companion object {
        private const val TAG = "CMBT"
    }
}
