package com.valberex.bluetooth.library

/**
 * Base of every error the SDK reports. It is a checked exception for Java callers. message is
 * never null: without a details string it falls back to description().
 */
abstract class CMBTError : Exception {
    constructor() : super()

    constructor(details: String?) : super(details)

    abstract fun getErrorCode(): Int

    abstract fun description(): String

    override val message: String
        get() = super.message ?: description()
}
