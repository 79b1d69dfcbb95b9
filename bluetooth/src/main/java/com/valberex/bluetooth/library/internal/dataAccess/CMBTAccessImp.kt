/*
 * Turns the callback-driven CMBTDeviceLink into the reactive CMBTAccess contract. Link callbacks
 * come in through the events object. Connection changes feed the connected subject, which connect
 * and disconnect wait on and observeConnected replays. Pushed values feed pushedValues, which
 * notifications filters per register. Every link call runs on the io scheduler under linkLock.
 * connect must succeed before read or write, and those two check the stored link and the connected
 * flag on every call.
 */
package com.valberex.bluetooth.library.internal.dataAccess

import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Runs CMBTAccess over the device link handed in through deviceLink, one link call at a time.
 * Without a link, connect fails with CMBTErrorBasicConnectError.
 */
class CMBTAccessImp : CMBTAccess, Injectable<AppComponent> {
    @Inject @JvmField var logger: CMBTLogger? = null

    /**
     * Starts false, so everything sees the module as disconnected until the link reports
     * otherwise. Being a BehaviorSubject, it also lets disconnect, dispose and linkWhenConnected
     * read the current state at once.
     */
    private val connected = BehaviorSubject.createDefault(false)
    /**
     * Serialized because link callbacks may arrive on any thread. Each pair holds the lower-cased
     * register id, so notifications can match on it.
     */
    private val pushedValues = PublishSubject.create<Pair<String, ByteArray>>().toSerialized()
    private val linkLock = Any()
    /**
     * Set by connect and cleared by dispose. Each operation copies it into a local once, so a
     * concurrent dispose can't null it partway through a call.
     */
    @Volatile private var link: CMBTDeviceLink? = null

    private val events = object : CMBTDeviceLink.Events {
        override fun onConnectionChanged(connected: Boolean) {
            logger?.logMid("CMBTAccess connected: $connected")
            // Locked on the subject because onNext must not run concurrently from different
            // threads.
            synchronized(this@CMBTAccessImp.connected) { this@CMBTAccessImp.connected.onNext(connected) }
        }

        override fun onNotification(register: String, value: ByteArray) {
            pushedValues.onNext(Pair(register.lowercase(), value))
        }
    }

    override fun inject(component: AppComponent) = component.inject(this)

    override fun connect(address: String): Completable =
        Completable.defer {
            // Read when the Completable is subscribed, not when connect is called, because of the
            // defer.
            val deviceLink = deviceLink
                ?: return@defer Completable.error(CMBTService.CMBTErrorBasicConnectError("no device link to reach $address"))
            link = deviceLink
            logger!!.logMid("CMBTAccess connecting to $address")
            // The link reports the outcome later, so completion waits for the first true from
            // connected. After 10 seconds the wait fails, and the mapping below turns that
            // failure, or an IOException from the link, into CMBTErrorBasicConnectError.
            synchronized(linkLock) { deviceLink.connect(address, events) }
            connected.filter { it }.firstOrError().ignoreElement()
                .timeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }
            .onErrorResumeNext { Completable.error(asCMBTError(it) { details -> CMBTService.CMBTErrorBasicConnectError(details) }) }
            .subscribeOn(Schedulers.io())

    override fun observeConnected(): Observable<Boolean> = connected.distinctUntilChanged()

    override fun disconnect(): Completable =
        Completable.defer {
            val current = link
            // Completes at once when there is no link or the module is already down, so a second
            // disconnect does nothing.
            if (current == null || connected.value != true) {
                Completable.complete()
            } else {
                synchronized(linkLock) { current.disconnect() }
                // A link that never confirms is taken as disconnected after the timeout.
                connected.filter { !it }.firstOrError().ignoreElement()
                    .timeout(DISCONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS, Completable.fromAction { events.onConnectionChanged(false) })
            }
        }.subscribeOn(Schedulers.io())

    override fun read(register: String): Single<ByteArray> =
        Single.fromCallable {
            // A read after dispose or after the connection drops throws
            // CMBTErrorModuleNotConnected. The error mapping passes it through unchanged because
            // it is already a CMBTError.
            val current = linkWhenConnected("read $register")
            synchronized(linkLock) { current.read(register.lowercase()) }
        }
            .onErrorResumeNext { Single.error(asCMBTError(it) { details -> CMBTService.CMBTErrorGeneralRequestData(details) }) }
            .subscribeOn(Schedulers.io())

    override fun write(register: String, bytes: ByteArray): Single<ByteArray> =
        Single.fromCallable {
            val current = linkWhenConnected("write $register")
            // Goes through the same connected check as read, and the lock keeps the write from
            // overlapping any other link call.
            synchronized(linkLock) { current.write(register.lowercase(), bytes) }
        }
            .onErrorResumeNext { Single.error(asCMBTError(it) { details -> CMBTService.CMBTErrorGeneraRawWrite(details) }) }
            .subscribeOn(Schedulers.io())

    /**
     * Values pushed before subscription are not replayed. Matching uses the lower-cased id, so
     * "0A1F" and "0a1f" receive the same values.
     */
    override fun notifications(register: String): Observable<ByteArray> {
        val key = register.lowercase()
        return pushedValues.filter { it.first == key }.map { it.second }
    }

    /**
     * Asks the link to disconnect but doesn't wait for confirmation; the connected state is left
     * to the link's callback. With link cleared, later read and write calls fail as not connected.
     */
    override fun dispose() {
        val current = link
        if (current != null && connected.value == true) {
            synchronized(linkLock) { current.disconnect() }
        }
        link = null
    }

    private fun linkWhenConnected(operation: String): CMBTDeviceLink {
        val current = link
        if (current == null || connected.value != true) {
            throw CMBTService.CMBTErrorModuleNotConnected(operation)
        }
        return current
    }

    /**
     * SDK errors pass through as they are, and anything else is wrapped. For example, an
     * IOException with message "timeout" becomes wrap("timeout"), and an exception with no message
     * is wrapped with its class name.
     */
    private fun asCMBTError(error: Throwable, wrap: (String) -> CMBTError): CMBTError =
        error as? CMBTError ?: wrap(error.message ?: error.javaClass.simpleName)

    /**
     * Shared by all instances. connect reads deviceLink afresh on each subscription, so a link set
     * after construction is still used.
     */
    companion object {
        private const val CONNECT_TIMEOUT_SECONDS = 10L
        private const val DISCONNECT_TIMEOUT_SECONDS = 2L

        /**
         * The link every CMBTAccessImp connects through, set by whoever starts the SDK.
         */
        @JvmStatic
        @Volatile
        var deviceLink: CMBTDeviceLink? = null
    }
}
