/*
 * Wraps CMBTAccess so that property reads, writes and notifications work in CMBTPropertyImp
 * values, and writes stored copies through DataStoreAccessImp unless caching is off. Notification
 * streams are cut with takeUntil on a shared stop subject: stopListening sends one lowercased
 * register and disconnect sends the "*" marker. Each stream ends when a marker for its own
 * register or "*" arrives. Markers are not remembered, so a stream subscribed after a marker keeps
 * running. Injection must come before any call.
 */
package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccess
import com.valberex.bluetooth.library.internal.dataAccess.CMBTConfigImp
import com.valberex.bluetooth.library.internal.dataAccess.DataStoreAccessImp
import com.valberex.bluetooth.library.internal.system.BitWiseUtil
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTPropertyImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Reads, writes and notifications go through CMBTAccess; values are stored while caching is
 * enabled, which it is until setCachingEnabled(false).
 */
class PropertyRepositoryImp : PropertyRepository, Injectable<AppComponent> {
    @Inject @JvmField var access: CMBTAccess? = null
    @Inject @JvmField var dataStoreAccessImp: DataStoreAccessImp? = null
    @Inject @JvmField var logger: CMBTLogger? = null

    /**
     * Volatile because setCachingEnabled and the store methods may run on different threads.
     */
    @Volatile private var cachingEnabled = true
    /**
     * Serialized so stopListening and disconnect may emit from several threads at once; being a
     * PublishSubject, it stops only streams already subscribed when a marker is sent.
     */
    private val stopListening = PublishSubject.create<String>().toSerialized()
    private val disposables = CompositeDisposable()

    override fun inject(component: AppComponent) = component.inject(this)

    /**
     * The config's own definition of the property is used when it has one, so a refreshed config
     * takes effect.
     */
    override fun requestPropertyFromDevice(property: CMBTPropertyImp, config: CMBTConfigImp): Observable<CMBTPropertyImp> {
        // The match needs the exact class, so a setting and a characteristic with the same name
        // never match each other; the first hit in the order characteristics, settings, metadata,
        // diagnostics wins.
        val definition = (config.characteristics + config.settings + config.metadata + config.diagnostics)
            .filterIsInstance<CMBTPropertyImp>()
            .firstOrNull { it.javaClass == property.javaClass && it.name == property.name } ?: property
        // One read gives one value, followed by completion.
        return access!!.read(definition.register).map { definition.withBytes(it) }.toObservable()
    }

    override fun requestPropertyNotificationFromDevicesAndObserve(property: CMBTPropertyImp): Observable<CMBTPropertyImp> =
        notifications(property.register).map { property.withBytes(it) }

    override fun requestPropertyNotificationFromDevicesAndObserveRaw(register: String): Observable<ByteArray> =
        notifications(register)

    override fun updateProperty(property: CMBTPropertyImp, value: Long): Observable<ByteArray> {
        // Checked before logging or writing, so a read-only property never reaches the module.
        if (property.propertyGetAccessType() == CMBTProperty.CMAccessType.CMAccessTypeReadOnly) {
            return Observable.error(CMBTService.CMBTErrorPropertyNotWritable())
        }
        logger!!.logLow("updateProperty ${property.name} to $value")
        // Emits the bytes returned by the write, once.
        return access!!.write(property.register, property.encode(value)).toObservable()
    }

    override fun writeRaw(characteristicUUID: String, bytes: ByteArray): PublishSubject<ByteArray> {
        // The write starts at once, before the caller can subscribe; a PublishSubject does not
        // replay, so only subscribers present when the write finishes see its bytes or its error.
        val result = PublishSubject.create<ByteArray>()
        disposables.add(access!!.write(characteristicUUID, bytes)
            .subscribe({ result.onNext(it); result.onComplete() }, { result.onError(it) }))
        return result
    }

    override fun readRawBytes(register: ByteArray?): Observable<ByteArray> {
        if (register == null) {
            return Observable.error(CMBTService.CMBTErrorGeneralRequestData("no register to read"))
        }
        // BitWiseUtil.bytesToHex turns the register bytes into the string register id that read
        // takes.
        return access!!.read(BitWiseUtil.bytesToHex(register)).toObservable()
    }

    override fun storeCharacteristic(characteristic: CMBTCharacteristicImp) {
        if (cachingEnabled) dataStoreAccessImp!!.storeCharacteristic(characteristic)
    }

    override fun storeMetadata(metadata: CMBTMetadataImp) {
        if (cachingEnabled) dataStoreAccessImp!!.storeMetadata(metadata)
    }

    override fun storeSetting(setting: CMBTSettingImp) {
        if (cachingEnabled) dataStoreAccessImp!!.storeSetting(setting)
    }

    override fun storeDiagnostic(diagnostic: CMBTDiagnosticsImp) {
        if (cachingEnabled) dataStoreAccessImp!!.storeDiagnostic(diagnostic)
    }

    override fun stopListening(register: String) {
        // Lowercased to match the keys used in notifications, so "AB12" and "ab12" stop the same
        // stream.
        stopListening.onNext(register.lowercase())
    }

    override fun setCachingEnabled(enabled: Boolean) {
        cachingEnabled = enabled
    }

    /**
     * Ends every notification stream; requests made after reconnecting start new ones.
     */
    override fun disconnect() {
        stopListening.onNext(ALL_REGISTERS)
    }

    override fun dispose() {
        // Cancels writeRaw writes still pending, whose subjects then get neither a value nor an
        // error; notification streams are not affected.
        disposables.dispose()
    }

    private fun notifications(register: String): Observable<ByteArray> {
        val key = register.lowercase()
        // Example: notifications("AB12") keys on "ab12" and completes when "ab12" or "*" is sent
        // on the stop subject.
        return access!!.notifications(key).takeUntil(stopListening.filter { it == key || it == ALL_REGISTERS })
    }

    companion object {
        private const val ALL_REGISTERS = "*"
    }
}
