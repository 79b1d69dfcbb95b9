/*
 * Exposes a Bluetooth module's properties as RxJava streams, with most reads waiting for the state
 * manager's initialised flag. The lists of available characteristics, metadata, settings and
 * diagnostics come from the config repository for the current device info. A request for a single
 * property merges two sources: live reads from the device, each stored in the property repository
 * as it arrives, and a copy already held by the config repository. Writes, raw register access,
 * notifications and caching go straight to the property repository. The fields are filled by
 * inject, which must run first because most methods dereference them with `!!`.
 */
package com.valberex.bluetooth.library.internal.interactor

import com.valberex.bluetooth.library.CMBTCharacteristic
import com.valberex.bluetooth.library.CMBTDiagnostic
import com.valberex.bluetooth.library.CMBTMetadata
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.CMBTSetting
import com.valberex.bluetooth.library.internal.dataAccess.CMBTConfigImp
import com.valberex.bluetooth.library.internal.presentation.StateManager
import com.valberex.bluetooth.library.internal.repository.ConnectRepository
import com.valberex.bluetooth.library.internal.repository.PropertyRepository
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.ConfigRepository
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.Util
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTPropertyImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import com.valberex.bluetooth.library.internal.types.DeviceInfo

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PropertyInteractor : BaseInteractor(), Injectable<AppComponent> {

    /**
     * These stay null until inject runs; every method except dispose throws a NullPointerException
     * if called before that.
     */
    @Inject @JvmField var logger: CMBTLogger? = null
    @Inject @JvmField var configRepository: ConfigRepository? = null
    @Inject @JvmField var propertyRepository: PropertyRepository? = null
    @Inject @JvmField var connectRepository: ConnectRepository? = null
    @Inject @JvmField var stateManager: StateManager? = null

    override fun inject(component: AppComponent) = component.inject(this)

    fun getCharacteristicsAvailable(): Observable<List<CMBTCharacteristic>> {
        // Only true values of the flag pass. Because flatMap is used, each true emission opens
        // another config subscription while the earlier ones keep emitting. The device info is
        // read when the flag turns true, not when this method is called.
        return stateManager!!.observedInitialised()
                .filter { it }
                .doOnNext { logger!!.logLow("getCharacteristicsAvailable 100") }
                .flatMap { configRepository!!.observeConfig(getDeviceInfo()) }
                .doOnNext { logger!!.logLow("getCharacteristicsAvailable 200") }
                .subscribeOn(Schedulers.io())
                .map(CMBTConfigImp::characteristics)
    }

    /**
     * Unlike getCharacteristicsAvailable, this has no subscribeOn, so subscription work runs on
     * the subscriber's thread.
     */
    fun getMetaDataAvailable(): Observable<List<CMBTMetadata>> {
        return stateManager!!.observedInitialised()
                .filter { it }
                .flatMap { configRepository!!.observeConfig(getDeviceInfo()) }
                .map(CMBTConfigImp::metadata)

    }

    fun getSettingsAvailable(): Observable<List<CMBTSetting>> {
        return stateManager!!.observedInitialised()
                .filter { it }
                .flatMap { configRepository!!.observeConfig(getDeviceInfo()) }
                .map(CMBTConfigImp::settings)

    }

    fun getDiagnosticsAvailable(): Observable<List<CMBTDiagnostic>> {
        return stateManager!!.observedInitialised()
                .filter { it }
                .flatMap { configRepository!!.observeConfig(getDeviceInfo()) }
                .map(CMBTConfigImp::diagnostics)

    }

    fun requestCharacteristic(property: CMBTCharacteristic): Observable<CMBTCharacteristic> {
        // Casting to CMBTPropertyImp and checking readability both happen at call time, so a bad
        // argument throws here instead of reaching onError. The stored copy and the live values
        // may arrive in any order. Only live values are written to the property repository.
        return Observable.merge(
                getPropertyWhenConnected(property as CMBTPropertyImp, stateManager!!.observedInitialised())
                        .map { it as CMBTCharacteristic }
                        .doOnNext { propertyRepository!!.storeCharacteristic(it as CMBTCharacteristicImp) },
                getStoredProperty(property)
                        .toObservable()

        ).subscribeOn(Schedulers.io())
    }

    fun requestMetadata(property: CMBTMetadata): Observable<CMBTMetadata> {
        return Observable.merge(
                getPropertyWhenConnected(property as CMBTPropertyImp, stateManager!!.observedInitialised())
                        .map { it as CMBTMetadata }
                        .doOnNext { propertyRepository!!.storeMetadata(it as CMBTMetadataImp) },
                getStoredProperty(property)
                        .toObservable()

        ).subscribeOn(Schedulers.io())
    }

    fun requestSetting(property: CMBTSetting): Observable<CMBTSetting> {
        return Observable.merge(
                getPropertyWhenConnected(property as CMBTPropertyImp, stateManager!!.observedInitialised())
                        .map { it as CMBTSetting }
                        .doOnNext { propertyRepository!!.storeSetting(it as CMBTSettingImp) },
                getStoredProperty(property)
                        .toObservable()

        ).subscribeOn(Schedulers.io())
    }

    fun requestDiagnostic(property: CMBTDiagnostic): Observable<CMBTDiagnostic> {
        return Observable.merge(
                getPropertyWhenConnected(property as CMBTPropertyImp, stateManager!!.observedInitialised())
                        .map { it as CMBTDiagnostic }
                        .doOnNext { propertyRepository!!.storeDiagnostic(it as CMBTDiagnosticsImp) },
                getStoredProperty(property)
                        .toObservable()
        ).subscribeOn(Schedulers.io())
    }

    fun updateProperty(propertyImp: CMBTPropertyImp?, value: Long): Observable<ByteArray> {
        // The initialised state is checked once, when this method is called; a module that
        // initialises later does not retry the write. The not-connected case is reported through
        // onError rather than thrown.
        return if (!stateManager!!.isInitialised()) {
            Observable.error<ByteArray>(CMBTService.CMBTErrorModuleNotConnected("updateProperty"))
        } else {
            propertyRepository!!.updateProperty(propertyImp!!, value)
        }
    }

    fun stopListening(property: String?) {
        // A null property name throws at once, before the property repository is reached.
        propertyRepository!!.stopListening(property!!)
    }

    fun setCachingEnabled(enabled: Boolean) {
        propertyRepository!!.setCachingEnabled(enabled)
    }

    fun postRawToRegister(characteristicUUID: String?, bytes: ByteArray?): PublishSubject<ByteArray> {
        // The caller gets a PublishSubject, so any bytes it emits before subscription are lost.
        return propertyRepository!!.writeRaw(characteristicUUID!!,bytes!!)
    }

    fun rawRegisterNotifications(regId: String?): Observable<ByteArray> {
        return propertyRepository!!.requestPropertyNotificationFromDevicesAndObserveRaw(regId!!)
    }

    fun readRawBytes(readRegister: ByteArray?): Observable<ByteArray> {
        // Unlike the other raw calls, a null register is passed on without a check.
        return propertyRepository!!.readRawBytes(readRegister)
    }

    private fun getPropertyWhenConnected(propertyImp: CMBTPropertyImp, connected: Observable<Boolean>): Observable<CMBTPropertyImp> {
        // This runs eagerly, when a request method builds its stream, not when that stream is
        // subscribed.
        if (!Util.readable(propertyImp.propertyGetAccessType())) {
            throw RuntimeException("Trying to read unreadable property : $propertyImp")
        }

        // switchMap disposes the running device request whenever the flag emits again. For
        // example, a true, false, true sequence stops the first read, produces nothing while the
        // flag is false, and then starts a new read. A false value does not complete the stream.
        return connected.switchMap {
            if (it) {
                requestPropertyFromDevice(propertyImp)
                        .doOnNext { logger!!.ultraLogLow("requestPropertyFromDevice emiting : ${it.toStringShort()}") }
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
            } else {
                logger!!.logLow("getPropertyWhenConnected Observable.empty()")
                Observable.empty()
            }
        }
    }

    private
    /**
     * This throws if the state manager has no device info. Callers invoke it inside flatMap, so it
     * is evaluated when an event arrives.
     */
    fun getDeviceInfo(): DeviceInfo {
        return stateManager!!.getDeviceInfo()!!
    }

    //region VERSION AVAILABLE
    fun getfirmwareType(): Observable<String> {
        // These version streams map every DeviceInfo emission and do not wait for the initialised
        // flag.
        return stateManager!!.observeDeviceInfo()
                .map { deviceInfo: DeviceInfo -> deviceInfo.fmType.toString() }
    }

    fun getVehicleType(): Observable<String> {
        return stateManager!!.observeDeviceInfo()
                .map { deviceInfo: DeviceInfo -> deviceInfo.vehicleType.toString() }
    }

    fun getbleVersion(): Observable<String> {
        return stateManager!!.observeDeviceInfo()
                .map { deviceInfo: DeviceInfo -> deviceInfo.btleVersion.toString() }
    }

    fun getstmVersion(): Observable<String> {
        return stateManager!!.observeDeviceInfo()
                .map { deviceInfo: DeviceInfo -> deviceInfo.stmVersion.toString() }
    }
    //endregion

    private fun getStoredProperty(property: CMBTCharacteristic): Maybe<CMBTCharacteristicImp> {
        // The module serial comes from the CMBTPropertyImp cast; a CMBTCharacteristic of any other
        // type throws ClassCastException.
        return configRepository!!.getStoredCharacteristic(property.name, (property as CMBTPropertyImp).moduleSerial)
    }

    private fun getStoredProperty(property: CMBTSetting): Maybe<CMBTSettingImp> {
        return configRepository!!.getStoredSetting(property.name, (property as CMBTPropertyImp).moduleSerial)
    }

    private fun getStoredProperty(property: CMBTMetadata): Maybe<CMBTMetadataImp> {
        return configRepository!!.getStoredMetadata(property.name, (property as CMBTPropertyImp).moduleSerial)
    }

    private fun getStoredProperty(property: CMBTDiagnostic): Maybe<CMBTDiagnosticsImp> {
        // This overload casts to CMBTDiagnosticsImp rather than CMBTPropertyImp, so the argument
        // must have that concrete type.
        return configRepository!!.getStoredDiagnostics(property.name, (property as CMBTDiagnosticsImp).moduleSerial)
    }

    private fun requestPropertyFromDevice(propertyImp: CMBTPropertyImp): Observable<CMBTPropertyImp> {
        // Each config emission starts a new device read together with a notification stream for
        // the same property. Because flatMap is used, earlier reads stay subscribed, so two config
        // emissions leave two reads and two notification streams running.
        return configRepository!!
                .observeConfig(getDeviceInfo())
                .flatMap { deviceConfig ->
                    val source = propertyRepository!!.requestPropertyFromDevice(propertyImp, deviceConfig)
                    // The merge sends one-off read results and later notifications down the same
                    // stream to getPropertyWhenConnected.
                    Observable.merge(
                            source,
                            propertyRepository!!.requestPropertyNotificationFromDevicesAndObserve(propertyImp)

                    )
                }
    }

    override fun dispose() {
        // Safe calls let dispose run before injection. The state manager is not disposed here.
        configRepository?.dispose()
        propertyRepository?.dispose()
        connectRepository?.dispose()
    }

    fun disconnect() {
        // Only the property repository is told to disconnect; the connect repository is left as it
        // is.
        propertyRepository!!.disconnect()
    }

}
