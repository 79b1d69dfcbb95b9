package com.valberex.bluetooth.library.internal.system

/**
 * Implemented by every class the component fills. inject must run before any other member that
 * uses an injected field.
 */
interface Injectable<T> {
    fun inject(component: T)
}
