/*
 * Base of the interactors; each subclass implements dispose to release what it holds.
 */
package com.valberex.bluetooth.library.internal.interactor

abstract class BaseInteractor {
    abstract fun dispose()
}
