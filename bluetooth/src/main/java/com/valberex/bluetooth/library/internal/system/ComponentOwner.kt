package com.valberex.bluetooth.library.internal.system

import com.valberex.bluetooth.library.internal.system.injection.AppComponent

/**
 * Holds the component that AppModule uses for the instances it creates.
 */
interface ComponentOwner {
    fun getAppComponent(): AppComponent
}
