/*
 * Forwards connection calls to the injected ConnectRepository and adds only the private key, which
 * it keeps between calls and passes to each connect. inject must run before any method except
 * dispose, which does nothing until then.
 */
package com.valberex.bluetooth.library.internal.interactor

import com.valberex.bluetooth.library.internal.repository.ConnectRepository
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Connects with the security key last set; null means the module's default key, which is not
 * sent.
 */
class ConnectInteractor : BaseInteractor(), Injectable<AppComponent> {
    @Inject @JvmField var connectRepository: ConnectRepository? = null

    /**
     * Volatile so a key set on one thread is seen by connect on another; connect reads it when
     * called, not when its Completable is subscribed.
     */
    @Volatile private var privateKey: ByteArray? = null

    override fun inject(component: AppComponent) = component.inject(this)

    fun setPrivateKey(privateKey: ByteArray?) {
        this.privateKey = privateKey
    }

    fun connect(address: String): Completable = connectRepository!!.connect(address, privateKey)

    fun readDeviceInfo(serial: String): Single<DeviceInfo> = connectRepository!!.readDeviceInfo(serial)

    fun observeConnected(): Observable<Boolean> = connectRepository!!.observeConnected()

    fun disconnect(): Completable = connectRepository!!.disconnect()

    override fun dispose() {
        connectRepository?.dispose()
    }
}
