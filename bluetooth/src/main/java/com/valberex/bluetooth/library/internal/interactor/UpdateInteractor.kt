package com.valberex.bluetooth.library.internal.interactor

import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import io.reactivex.Observable

/**
 * This build reaches no update server, so no firmware update is ever available and there are no
 * update details.
 */
class UpdateInteractor : BaseInteractor(), Injectable<AppComponent> {
    val updateInfoStrings: Observable<Array<String>> = Observable.just(emptyArray())

    override fun inject(component: AppComponent) = component.inject(this)

    fun getupdateAvailable(): Observable<Boolean> = Observable.just(false)

    override fun dispose() {
    }
}
