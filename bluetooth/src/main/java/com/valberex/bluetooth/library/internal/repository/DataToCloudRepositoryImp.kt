/*
 * Implements the memberless DataToCloudRepository and holds no state; its only method passes it to
 * AppComponent for injection.
 */
package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent

class DataToCloudRepositoryImp : DataToCloudRepository, Injectable<AppComponent> {
    override fun inject(component: AppComponent) = component.inject(this)
}
