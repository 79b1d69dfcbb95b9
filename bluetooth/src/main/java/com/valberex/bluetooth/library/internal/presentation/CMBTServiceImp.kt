/*
 * Implements the public Bluetooth service for one module by checking each call and then handing it
 * to the injected StateManager, ConnectHelper or one of the interactors. Calls that return data
 * subscribe to an interactor Observable and store the subscription in a per-operation HashMap
 * keyed by the caller's listener. A repeat request from the same listener therefore replaces the
 * earlier one, and the matching remove call disposes it. Values are delivered on the Android main
 * thread, and only while the listener is still in its map. inject() must run first because every
 * dependency is a lateinit field, while dispose() clears every map, waits for a disconnect and
 * then tears down all dependencies.
 */
package com.valberex.bluetooth.library.internal.presentation

import android.app.Activity
import android.content.Context

import com.valberex.bluetooth.library.CMBTCharacteristic
import com.valberex.bluetooth.library.CMBTDiagnostic
import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTFirmwareAvailableStatus
import com.valberex.bluetooth.library.CMBTListener
import com.valberex.bluetooth.library.CMBTListenerWithError
import com.valberex.bluetooth.library.CMBTMetadata
import com.valberex.bluetooth.library.CMBTModule
import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.CMBTSetting
import com.valberex.bluetooth.library.internal.interactor.ConnectInteractor
import com.valberex.bluetooth.library.internal.interactor.DataToCloudInteractor
import com.valberex.bluetooth.library.internal.interactor.PropertyInteractor
import com.valberex.bluetooth.library.internal.interactor.UpdateInteractor
import com.valberex.bluetooth.library.internal.system.BitWiseUtil
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.Util
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.CMBTPropertyImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Service bound to one CMBTModule, which is passed to stateManager.setUp during injection; the
 * nested error type is the only other declaration here.
 */
class CMBTServiceImp(val module: CMBTModule) : CMBTService, Injectable<AppComponent> {
    /**
     * Filled by component.inject(this) in inject(); touching any of these before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var stateManager: StateManager
    @Inject lateinit var connectHelper: ConnectHelper
    @Inject lateinit var propertyInteractor: PropertyInteractor
    @Inject lateinit var connectInteractor: ConnectInteractor
    @Inject lateinit var updateInteractor: UpdateInteractor
    @Inject lateinit var dataToCloudInteractor: DataToCloudInteractor
    @Inject lateinit var logger: CMBTLogger

    /**
     * Each map pairs a listener with the live subscription for one operation, so a listener holds
     * at most one subscription per operation; keys are matched by the listener's equals/hashCode.
     */
    private val setSettingValueListenersAndDisposables = HashMap<CMBTListenerWithError<Boolean>, Disposable>()
    private val setWriteOnlyCharacteristicListenersAndDisposables = HashMap<CMBTListenerWithError<Boolean>, Disposable>()
    private val setCharacteristicValueListenersAndDisposables = HashMap<CMBTListenerWithError<Boolean>, Disposable>()
    private val requestRawDataListenersAndDisposables = HashMap<CMBTListenerWithError<ByteArray>, Disposable>()
    private val writeRawDataListenersAndDisposables = HashMap<CMBTListenerWithError<Boolean>, Disposable>()
    private val getFirmwareUpdateAvailableListenersAndDisposables = HashMap<CMBTListenerWithError<CMBTFirmwareAvailableStatus>, Disposable>()
    private val getDiagnosticsAvailableListenersAndDisposables = HashMap<CMBTListenerWithError<List<CMBTDiagnostic>>, Disposable>()
    private val getSettingsAvailableListenersAndDisposables = HashMap<CMBTListenerWithError<List<CMBTSetting>>, Disposable>()
    private val getAllMetaDataWithValuesListenersAndDisposables = HashMap<CMBTListenerWithError<List<CMBTMetadata>>, Disposable>()
    private val getMetadataAvailableListenersAndDisposables = HashMap<CMBTListenerWithError<List<CMBTMetadata>>, Disposable>()
    private val getCharacteristicsAvailableListenersAndDisposables = HashMap<CMBTListenerWithError<List<CMBTCharacteristic>>, Disposable>()
    /**
     * Maps for listeners without an error callback; errors on these streams go to
     * stateManager.onConnectError instead of to the listener.
     */
    private val getVehicleTypeListenersAndDisposables = HashMap<CMBTListener<String>, Disposable>()
    private val getStmVersionListenersAndDisposables = HashMap<CMBTListener<String>, Disposable>()
    private val getBleVersionListenersAndDisposables = HashMap<CMBTListener<String>, Disposable>()
    private val getFirmwareTypeListenersAndDisposables = HashMap<CMBTListener<String>, Disposable>()
    private var updateInfoListenersAndDisposables = HashMap<CMBTListener<Array<String>>, Disposable>()
    private val getCharacteristicValueListenersAndDisposables = HashMap<CMBTListenerWithError<CMBTCharacteristic>, Disposable>()
    private val getSettingValueListenersAndDisposables = HashMap<CMBTListenerWithError<CMBTSetting>, Disposable>()
    private val getMetadataValueListenersAndDisposables = HashMap<CMBTListenerWithError<CMBTMetadata>, Disposable>()
    private val getDiagnosticValueListenersAndDisposables = HashMap<CMBTListenerWithError<CMBTDiagnostic>, Disposable>()
    private val rawNotifyChangesOnRegisterListenersAndDisposables = HashMap<CMBTListenerWithError<ByteArray>, Disposable>()

    /**
     * Holds the subscription that dispose() creates while waiting for disconnection; it starts as
     * an already disposed Disposable so the field is never null.
     */
    private var disposingDisposable = Disposables.disposed()

    /**
     * Setup must follow injection, since stateManager is a lateinit field assigned by
     * component.inject.
     */
    override fun inject(component: AppComponent) {
        component.inject(this)
        stateManager.setUp(module)
    }

    /**
     * Passes the three level flags straight to the logger.
     */
    override fun setLoggingEnabled(highLevel: Boolean, midLevel: Boolean, lowLevel: Boolean) {
        logger.setLogging(highLevel,midLevel,lowLevel)
    }

    /**
     * A null key restores the default key by passing null on, and any non-null string must be
     * exactly 40 characters; for example, a 38-character string throws
     * CMBTErrorIncorrectSecurityKeyFormat before anything is changed.
     */
    @Throws(CMBTService.CMBTErrorIncorrectSecurityKeyFormat::class)
    override fun updateSecurityKey(securityKey: String?) {
        if (securityKey == null) {
            logger.logHigh("updateSecurityKey setting to default")
            connectInteractor.setPrivateKey(null)
        } else if (securityKey.length != 40) {
            logger.errorHigh("updateSecurityKey invalid format", null)
            throw CMBTService.CMBTErrorIncorrectSecurityKeyFormat()
        } else {
            // Only the length is checked before the string is read as hex.
            val bytes = BitWiseUtil.hexStringToByteArray(securityKey)
            logger.logHigh("updateSecurityKey setting to $bytes")
            connectInteractor.setPrivateKey(bytes)
        }
    }

    /**
     * Reads the current dtcStatus value; the !! throws NullPointerException if the state holds no
     * value yet.
     */
    override fun getDtcStatus(): CMBTService.CMBTDtcStatus {
        return stateManager.dtcStatus.value!!
    }

    /**
     * Both flags come from connectHelper, so disposal state is tracked there rather than in this
     * class.
     */
    override fun isDisposed(): Boolean {
        return connectHelper.isDisposed
    }

    override fun isDisposing(): Boolean {
        return connectHelper.isDisposing
    }

    /**
     * Connect listeners live in stateManager, which is also where connect errors from the
     * plain-listener streams are sent.
     */
    override fun addConnectListener(listener: CMBTListenerWithError<CMBTService.CMBTServiceStatus>) {
        stateManager.addConnectListener(listener)
    }

    override fun removeConnectListener(listener: CMBTListenerWithError<CMBTService.CMBTServiceStatus>) {
        stateManager.removeConnectListener(listener)
    }

    /**
     * A second connect while connecting or connected is reported to the connect listeners as an
     * error and does not start another attempt.
     */
    override fun connect() {
        if (stateManager.connectingOrConnected()) {
            stateManager.doConnectListenerError(CMBTService.CMBTErrorAlreadyConnectingOrConnected())
        } else {
            // The API key and diagnostic info steps run before connectAndInitialize in this order,
            // all with the injected context.
            connectHelper.setupApiKey(context)
            connectHelper.connectStepPrintDiagnosticInfo(context)
            connectHelper.connectAndInitialize()
        }
    }

    /**
     * A non-null listener is stored before the disconnect starts so it is in place for the result;
     * passing null keeps whatever listener was set before.
     */
    override fun disconnect(disconnectListener: CMBTListener<Boolean>?) {
        disconnectListener?.let { stateManager.setDisconnectListener(it) }
        logger.logHigh("disconnect called")
        // The property layer is told to disconnect before the connection itself is closed.
        propertyInteractor.disconnect()
        connectHelper.disconnect()
    }

    /**
     * Clears the stored disconnect listener so no disconnect result is reported.
     */
    override fun removeDisconnectListener() {
        stateManager.setDisconnectListener(null)
    }

    /**
     * Returns false right away when already disposed; otherwise marks the helper as disposing,
     * drops every listener subscription, then disconnects and waits for the disconnected state
     * before disposing the dependencies.
     */
    override fun dispose(disposeListener: CMBTListener<Boolean>?) {
        if (isDisposed()) {
            logger.logMid("CMBTService already disposed, nothing to do")
            disposeListener?.onNext(false)
            return
        }
        logger.logMid("disposing CMBTService")
        connectHelper.disposing()
        removeAllListenersAndDispose()

        // doOnSubscribe calls disconnect only after the subscription to observeDisconnected
        // exists, so the disconnected event cannot be missed; take(1) keeps the first event, and
        // any error, including the timeout, becomes false. A disconnect seen after half a second
        // passes its value on, while no event within 2 seconds gives false.
        disposingDisposable = stateManager.observeDisconnected()
                .doOnSubscribe { disconnect(null) }
                .take(1)
                // the timeout lets it dispose even if no disconnect callback arrives
                .compose(Util.timeoutOnce(2, TimeUnit.SECONDS))
                .onErrorReturn { false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Dependencies are disposed on the main thread before the listener hears the
                    // result, so the listener sees a fully torn-down service.
                    disposeDependencies()
                    logger.logHigh("dispose listener calling")
                    disposeListener?.onNext(it)
                }
    }

    /**
     * While an update is running, the new request is rejected with
     * CMBTErrorUpdateAlreadyInProgress, and nothing is reported if the listener is null; otherwise
     * the listener is stored before the update starts so it receives the early statuses.
     */
    override fun updateFirmwareWithForegroundService(updateListener: CMBTListenerWithError<CMBTService.CMBTFirmwareUpdateStatus>?, notificationClickActivity: Class<out Activity>?) {
        if (stateManager.isUpdateInProgress) {
            updateListener?.onError(CMBTService.CMBTErrorUpdateAlreadyInProgress())
        } else {
            stateManager.setUpdateListener(updateListener)
            connectHelper.startFirmwareUpdate(false, notificationClickActivity)
        }
    }

    /**
     * Clears the single stored update listener whatever listener is passed, because stateManager
     * keeps only one.
     */
    override fun removeFirmwareUpdateListener(updateListener: CMBTListenerWithError<CMBTService.CMBTFirmwareUpdateStatus>) {
        stateManager.setUpdateListener(null)
    }

    /**
     * Sends the current DTC status at once and then registers the listener for later changes; the
     * !! throws if no status is held yet.
     */
    override fun addDtcListener(listener: CMBTListenerWithError<CMBTService.CMBTDtcStatus>) {
        listener.onNext(stateManager.dtcStatus.value!!)
        stateManager.addDtcListener(listener)
    }

    override fun removeDtcListener(listener: CMBTListenerWithError<CMBTService.CMBTDtcStatus>) {
        stateManager.removeDtcListener(listener)
    }

    /**
     * Starts a DTC run through connectHelper with the flag set to true.
     */
    override fun startManualDtc() {
        connectHelper.startDtcInternal(true)
    }

    /**
     * The four string getters that follow share one pattern: subscribe through
     * subscribeAndAddListener, where a repeat call with the same listener replaces its earlier
     * subscription and errors never reach the listener.
     */
    override fun getFirmwareType(listener: CMBTListener<String>) {
        subscribeAndAddListener(getFirmwareTypeListenersAndDisposables, listener, propertyInteractor.getfirmwareType())
    }

    override fun removeFirmwareTypeListener(listener: CMBTListener<String>) {
        removeListenerAndDispose(getFirmwareTypeListenersAndDisposables, listener)
    }

    override fun getBleVersion(listener: CMBTListener<String>) {
        subscribeAndAddListener(getBleVersionListenersAndDisposables, listener, propertyInteractor.getbleVersion())
    }

    override fun removeBleVersionListener(listener: CMBTListener<String>) {
        removeListenerAndDispose(getBleVersionListenersAndDisposables, listener)
    }

    override fun getStmVersion(listener: CMBTListener<String>) {
        subscribeAndAddListener(getStmVersionListenersAndDisposables, listener, propertyInteractor.getstmVersion())
    }

    override fun removeStmVersionListener(listener: CMBTListener<String>) {
        removeListenerAndDispose(getStmVersionListenersAndDisposables, listener)
    }

    override fun getVehicleType(listener: CMBTListener<String>) {
        subscribeAndAddListener(getVehicleTypeListenersAndDisposables, listener, propertyInteractor.getVehicleType())
    }

    override fun removeVehicleTypeListener(listener: CMBTListener<String>) {
        removeListenerAndDispose(getVehicleTypeListenersAndDisposables, listener)
    }

    /**
     * The available-list getters use the with-error variant, so a CMBTError from the interactor
     * reaches this listener's onError.
     */
    override fun getCharacteristicsAvailableList(listener: CMBTListenerWithError<List<CMBTCharacteristic>>) {
        subscribeAndAddListenerWithError(getCharacteristicsAvailableListenersAndDisposables, listener, propertyInteractor.getCharacteristicsAvailable())
    }

    override fun removeGetCharacteristicsAvailableListListener(listener: CMBTListenerWithError<List<CMBTCharacteristic>>) {
        removeListenerWithErrorAndDispose(getCharacteristicsAvailableListenersAndDisposables, listener)
    }

    override fun getMetadataAvailableList(listener: CMBTListenerWithError<List<CMBTMetadata>>) {
        subscribeAndAddListenerWithError(getMetadataAvailableListenersAndDisposables, listener, propertyInteractor.getMetaDataAvailable())
    }

    override fun removeMetadataAvailableListListener(listener: CMBTListenerWithError<List<CMBTMetadata>>) {
        removeListenerWithErrorAndDispose(getMetadataAvailableListenersAndDisposables, listener)
    }

    override fun getSettingsAvailableList(listener: CMBTListenerWithError<List<CMBTSetting>>) {
        subscribeAndAddListenerWithError(getSettingsAvailableListenersAndDisposables, listener, propertyInteractor.getSettingsAvailable())
    }

    override fun removeSettingsAvailableListListener(listener: CMBTListenerWithError<List<CMBTSetting>>) {
        removeListenerWithErrorAndDispose(getSettingsAvailableListenersAndDisposables, listener)
    }

    override fun getDiagnosticsAvailableList(listener: CMBTListenerWithError<List<CMBTDiagnostic>>) {
        subscribeAndAddListenerWithError(getDiagnosticsAvailableListenersAndDisposables, listener, propertyInteractor.getDiagnosticsAvailable())
    }

    override fun removeDiagnosticsAvailableListListener(listener: CMBTListenerWithError<List<CMBTDiagnostic>>) {
        removeListenerWithErrorAndDispose(getDiagnosticsAvailableListenersAndDisposables, listener)
    }

    /**
     * The serial check only applies to CMBTPropertyImp instances, and a property read from one
     * module is rejected while another module is connected.
     */
    override fun requestValueForCharacteristic(property: CMBTCharacteristic, listener: CMBTListenerWithError<CMBTCharacteristic>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("requestValueForCharacteristic trying to get value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }
        // The property must be a CMBTPropertyImp, because any other implementation throws
        // ClassCastException at this cast; properties whose access type Util.readable rejects get
        // CMBTErrorPropertyNotReadable.
        if (!Util.readable((property as CMBTPropertyImp).propertyGetAccessType())) {
            listener.onError(CMBTService.CMBTErrorPropertyNotReadable())
        } else {
            subscribeAndAddListenerWithError(getCharacteristicValueListenersAndDisposables, listener, propertyInteractor.requestCharacteristic(property))
        }
    }


    /**
     * Drops and disposes only this listener's characteristic request.
     */
    override fun removeRequestValueForCharacteristicListener(listener: CMBTListenerWithError<CMBTCharacteristic>) {
        removeListenerWithErrorAndDispose(getCharacteristicValueListenersAndDisposables, listener)
    }

    /**
     * Disposes every pending characteristic-value request at once, whichever listener made it.
     */
    override fun removeAllCharacteristicValueListeners() {
        removeAllListenersWithErrorAndDispose(getCharacteristicValueListenersAndDisposables)
    }

    /**
     * Unlike characteristics, metadata is requested without a readability or Bluetooth check here;
     * only the module serial is compared.
     */
    override fun requestValueForMetadata(property: CMBTMetadata, listener: CMBTListenerWithError<CMBTMetadata>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("requestValueForMetadata trying to get value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }
        subscribeAndAddListenerWithError(getMetadataValueListenersAndDisposables, listener, propertyInteractor.requestMetadata(property))
    }

    override fun removeRequestValueForMetadataListener(listener: CMBTListenerWithError<CMBTMetadata>) {
        removeListenerWithErrorAndDispose(getMetadataValueListenersAndDisposables, listener)
    }

    override fun removeAllMetadataValueListeners() {
        removeAllListenersWithErrorAndDispose(getMetadataValueListenersAndDisposables)
    }

    /**
     * Requires an initialised connection, then takes the first metadata list, requests each item
     * once and emits one list of all results. For example, three metadata entries give three
     * requests and one three-item list, in completion order because flatMap does not keep the
     * input order; an empty list emits an empty list, and an error in any request fails the whole
     * result.
     */
    override fun requestValuesForAllAvailableMetadata(listener: CMBTListenerWithError<List<CMBTMetadata>>) {
        if (!stateManager.isInitialised) {
            listener.onError(CMBTService.CMBTErrorModuleNotConnected("getAllMetaDataWithValues can only be called when connected"))
            return
        }
        subscribeAndAddListenerWithError(getAllMetaDataWithValuesListenersAndDisposables, listener,
                propertyInteractor.getMetaDataAvailable()
                        .compose(sanitiseThreads())
                        .take(1)
                        .flatMapIterable { metadata -> metadata }
                        // metadata doesn't change, so the first value is enough
                        .flatMap { property -> propertyInteractor.requestMetadata(property).take(1) }
                        .toList()
                        .toObservable())
    }

    /**
     * Disposes the combined request, which also stops the per-item requests it still has running.
     */
    override fun removeRequestValuesForAllAvailableMetadataListener(listener: CMBTListenerWithError<List<CMBTMetadata>>) {
        removeListenerWithErrorAndDispose(getAllMetaDataWithValuesListenersAndDisposables, listener)
    }

    /**
     * Settings are requested after the serial check alone; readability is not tested here.
     */
    override fun requestValueForSetting(property: CMBTSetting, listener: CMBTListenerWithError<CMBTSetting>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("requestValueForSetting trying to get value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }

        subscribeAndAddListenerWithError(getSettingValueListenersAndDisposables, listener, propertyInteractor.requestSetting(property))
    }

    override fun removeRequestValueForSettingListener(listener: CMBTListenerWithError<CMBTSetting>) {
        removeListenerWithErrorAndDispose(getSettingValueListenersAndDisposables, listener)
    }

    override fun removeAllSettingsValueListeners() {
        removeAllListenersWithErrorAndDispose(getSettingValueListenersAndDisposables)
    }

    /**
     * Diagnostics follow the same serial check as settings and metadata before the request.
     */
    override fun requestValueForDiagnostic(property: CMBTDiagnostic, listener: CMBTListenerWithError<CMBTDiagnostic>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("requestValueForDiagnostic trying to get value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }
        subscribeAndAddListenerWithError(getDiagnosticValueListenersAndDisposables, listener, propertyInteractor.requestDiagnostic(property))
    }

    override fun removeRequestValueForDiagnosticListener(listener: CMBTListenerWithError<CMBTDiagnostic>) {
        removeListenerWithErrorAndDispose(getDiagnosticValueListenersAndDisposables, listener)
    }

    override fun removeAllDiagnosticValueListeners() {
        removeAllListenersWithErrorAndDispose(getDiagnosticValueListenersAndDisposables)
    }

    /**
     * Checks the module serial, then Bluetooth, before writing; a failed write reaches the
     * listener as onNext(false), not onError, because onErrorReturn turns errors into false.
     */
    override fun setCharacteristicValue(property: CMBTCharacteristic, value: Long, listener: CMBTListenerWithError<Boolean>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("updateCharacteristic trying to set value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }
        if (!bluetoothEnabled()) {
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
            return
        }
        subscribeAndAddListenerWithError(setCharacteristicValueListenersAndDisposables, listener,
                propertyInteractor.updateProperty(property as CMBTPropertyImp, value)
                        .map { true }.onErrorReturn { false })
    }

    override fun removeSetCharacteristicListener(listener: CMBTListenerWithError<Boolean>) {
        removeListenerWithErrorAndDispose(setCharacteristicValueListenersAndDisposables, listener)
    }

    /**
     * Only write-only properties are accepted, and the value written is the property's own
     * propertyWriteOnlyValue, because the caller supplies none.
     */
    override fun setWriteOnlyCharacteristic(property: CMBTCharacteristic, listener: CMBTListenerWithError<Boolean>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("updateWriteOnlyCharacteristic trying to set value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }
        if (!bluetoothEnabled()) {
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
            return
        }
        // The cast also needs a CMBTPropertyImp; any other type throws ClassCastException after
        // the serial and Bluetooth checks.
        if ((property as CMBTPropertyImp).propertyGetAccessType() != CMBTProperty.CMAccessType.CMAccessTypeWriteOnly) {
            listener.onError(CMBTService.CMBTErrorPropertyMustBeWriteOnly())
            return
        }
        subscribeAndAddListenerWithError(setWriteOnlyCharacteristicListenersAndDisposables, listener,
                propertyInteractor.updateProperty(property, property.propertyWriteOnlyValue)
                        .map { true }.onErrorReturn { false })
    }

    override fun removeSetWriteOnlyCharacteristicListener(listener: CMBTListenerWithError<Boolean>) {
        removeListenerWithErrorAndDispose(setWriteOnlyCharacteristicListenersAndDisposables, listener)
    }

    /**
     * The Long value is narrowed with toInt(), which keeps the low 32 bits; for example,
     * 4294967297L becomes 1. calculateWriteProperty then turns that Int into the value actually
     * written.
     */
    override fun setSettingValue(property: CMBTSetting, value: Long, listener: CMBTListenerWithError<Boolean>) {
        if (property is CMBTPropertyImp) {
            if (property.moduleSerial != stateManager.serial) {
                logger.errorHigh("updateSetting trying to set value for module " + property.moduleSerial + ", currently connected to " + stateManager.serial, null)
                listener.onError(CMBTService.CMBTErrorCanNotGetPropertyValueForDifferentModule())
                return
            }
        }
        if (!bluetoothEnabled()) {
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
            return
        }
        // The property must be both CMBTPropertyImp and CMBTSettingImp for the two casts to
        // succeed; write failures are reported as false.
        subscribeAndAddListenerWithError(setSettingValueListenersAndDisposables, listener,
                propertyInteractor.updateProperty(property as CMBTPropertyImp,
                        (property as CMBTSettingImp).calculateWriteProperty(value.toInt()))
                        .map { true }.onErrorReturn { false })
    }

    override fun removeSetSettingValueListener(listener: CMBTListenerWithError<Boolean>) {
        removeListenerWithErrorAndDispose(setSettingValueListenersAndDisposables, listener)
    }

    /**
     * Sends UPDATE_INFO_REQUESTED to the listener at once, before subscribing, and then maps each
     * Boolean from the update check to UPDATE_AVAILABLE or NO_UPDATE_AVAILABLE.
     */
    override fun getFirmwareUpdateAvailable(listener: CMBTListenerWithError<CMBTFirmwareAvailableStatus>) {
        if (!bluetoothEnabled()) {
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
        } else {
            listener.onNext(CMBTFirmwareAvailableStatus.UPDATE_INFO_REQUESTED)
            subscribeAndAddListenerWithError(getFirmwareUpdateAvailableListenersAndDisposables, listener,
                    updateInteractor.getupdateAvailable()
                            .map { isAvailable -> if (isAvailable) CMBTFirmwareAvailableStatus.UPDATE_AVAILABLE else CMBTFirmwareAvailableStatus.NO_UPDATE_AVAILABLE })
        }
    }

    override fun removeGetFirmwareUpdateAvailableListener(listener: CMBTListenerWithError<CMBTFirmwareAvailableStatus>) {
        removeListenerWithErrorAndDispose(getFirmwareUpdateAvailableListenersAndDisposables, listener)
    }

    /**
     * Subscribes to updateInfoStrings with a plain listener, so errors go to the connect error
     * path rather than to this listener.
     */
    override fun getNextUpdateDetails(listener: CMBTListener<Array<String>>) {
        subscribeAndAddListener(updateInfoListenersAndDisposables, listener, updateInteractor.updateInfoStrings)
    }

    override fun removeGetNextUpdateDetailsListener(listener: CMBTListener<Array<String>>) {
        removeListenerAndDispose(updateInfoListenersAndDisposables, listener)
    }

    /**
     * The checks run in this order: Bluetooth on, exactly 10 bytes, connection initialised. An
     * 8-byte array therefore gets CMBTErrorByteLengthIncorrect even when not connected, and failed
     * writes come back as false.
     */
    override fun writeRawData(characteristicUUID: String, bytes: ByteArray, listener: CMBTListenerWithError<Boolean>) {
        // The bytes are logged as hex before any check, so rejected writes also appear in the log.
        logger.logHigh("raw write called with $characteristicUUID [" + BitWiseUtil.bytesToHex(bytes) + "]")
        if (!bluetoothEnabled()) {
            logger.logHigh("raw write no BT")
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
            return
        }
        if (bytes.size != 10) {
            logger.errorHigh("raw write error " + CMBTService.CMBTErrorByteLengthIncorrect(), CMBTService.CMBTErrorByteLengthIncorrect())
            listener.onError(CMBTService.CMBTErrorByteLengthIncorrect())
            return
        }
        if (!stateManager.isInitialised) {
            val error = CMBTService.CMBTErrorModuleNotConnected("writeData")
            logger.errorHigh("raw write error ", error)
            listener.onError(error)
            return
        }

        subscribeAndAddListenerWithError(writeRawDataListenersAndDisposables, listener,
                propertyInteractor.postRawToRegister(characteristicUUID, bytes)
                        .map { true }.onErrorReturn { false })
    }

    override fun removeWriteRawDataListener(listener: CMBTListenerWithError<Boolean>) {
        removeListenerWithErrorAndDispose(writeRawDataListenersAndDisposables, listener)
    }

    /**
     * Needs a 2-byte register, which is checked after Bluetooth. With Bluetooth off, a 3-byte
     * register gets CMBTErrorBluetoothOff through the listener; with Bluetooth on, it throws
     * RuntimeException to the caller instead of calling onError.
     */
    override fun requestRawData(readRegister: ByteArray, listener: CMBTListenerWithError<ByteArray>) {
        if (!bluetoothEnabled()) {
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
            return
        }
        if (readRegister.size != 2) {
            logger.errorHigh("requestData error " + CMBTService.CMBTErrorByteLengthIncorrect(), CMBTService.CMBTErrorByteLengthIncorrect())
            throw RuntimeException("requestData must be 2 bytes")
        }
        if (!stateManager.isInitialised) {
            val error = CMBTService.CMBTErrorModuleNotConnected("requestData")
            logger.errorHigh("requestData error ", error)
            listener.onError(error)
            return
        }
        logger.logHigh("requestData called with " + BitWiseUtil.bytesToHex(readRegister))

        // The raw bytes read are passed on unchanged, and CMBTError failures go to onError.
        subscribeAndAddListenerWithError(requestRawDataListenersAndDisposables, listener, propertyInteractor.readRawBytes(readRegister))
    }

    override fun removeRequestRawDataListener(listener: CMBTListenerWithError<ByteArray>) {
        removeListenerWithErrorAndDispose(requestRawDataListenersAndDisposables, listener)
    }

    /**
     * Only Bluetooth is checked, not initialisation; the subscription keeps delivering each
     * notification from the register until the listener is removed.
     */
    override fun addRawNotifyChangesOnRegisterListener(register: String, listener: CMBTListenerWithError<ByteArray>) {
        if (!bluetoothEnabled()) {
            listener.onError(CMBTService.CMBTErrorBluetoothOff())
            return
        }
        logger.logHigh("notifyChangesOnRegister $register")

        subscribeAndAddListenerWithError(rawNotifyChangesOnRegisterListenersAndDisposables, listener, propertyInteractor.rawRegisterNotifications(register))
    }

    /**
     * Disposing the entry stops notifications for this listener only.
     */
    override fun removeRawNotifyChangesOnRegisterListener(listener: CMBTListenerWithError<ByteArray>) {
        removeListenerWithErrorAndDispose(rawNotifyChangesOnRegisterListenersAndDisposables, listener)
    }

    /**
     * Synchronized on this service, like the other map helpers, and it disposes any earlier
     * subscription for the same listener first, so calling twice leaves exactly one running.
     * Errors are logged, and only a CMBTError is passed to stateManager.onConnectError; the map
     * entry stays after an error until it is removed.
     */
    @Synchronized private fun <T> subscribeAndAddListener(listenerDisposableHash: HashMap<CMBTListener<T>, Disposable>, listener: CMBTListener<T>, subscribe: Observable<T>) {
        removeListenerAndDispose(listenerDisposableHash, listener)
        val disposable = subscribe
                .compose(sanitiseThreads())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // dispose is not always instant, so skip listeners that were already removed
                            if (listenerDisposableHash.containsKey(listener))
                                // Reached only while the listener is still registered, so a
                                // removed listener gets no late values.
                                listener.onNext(it)
                        },
                        {
                            logger.errorMid("Listener error", it)
                            if (it is CMBTError) {
                                stateManager.onConnectError(it)
                            }
                        })
        // Stored after subscribing; values arrive through observeOn on the main thread, and the
        // containsKey gate above only passes once this entry exists.
        listenerDisposableHash.put(listener, disposable)
    }

    /**
     * Same replace-then-subscribe flow as the plain variant, but a CMBTError goes to the
     * listener's own onError, and only while it is still registered; any other Throwable is only
     * logged.
     */
    @Synchronized private fun <T> subscribeAndAddListenerWithError(listenerDisposableHash: HashMap<CMBTListenerWithError<T>, Disposable>, listener: CMBTListenerWithError<T>, subscribe: Observable<T>) {
        removeListenerWithErrorAndDispose(listenerDisposableHash, listener)
        val disposable = subscribe
                .compose(sanitiseThreads())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // dispose is not always instant, so skip listeners that were already removed
                            if (listenerDisposableHash.containsKey(listener))
                                listener.onNext(it)
                        },
                        {
                            logger.errorMid("Listener error", it)
                            if (listenerDisposableHash.containsKey(listener) && it is CMBTError) {
                                listener.onError(it)
                            }
                        })
        listenerDisposableHash.put(listener, disposable)
    }

    /**
     * remove returns the stored Disposable or null, so removing a listener that is not registered
     * does nothing.
     */
    @Synchronized private fun <T> removeListenerAndDispose(listenerDisposableHash: HashMap<CMBTListener<T>, Disposable>, listener: CMBTListener<T>) {
        listenerDisposableHash.remove(listener)?.dispose()
    }

    /**
     * Same as the plain variant, for listeners that have an error callback.
     */
    @Synchronized private fun <T> removeListenerWithErrorAndDispose(listenerDisposableHash: HashMap<CMBTListenerWithError<T>, Disposable>, listener: CMBTListenerWithError<T>) {
        listenerDisposableHash.remove(listener)?.dispose()
    }

    /**
     * Each subscription is disposed before the map is cleared, so none is left running without an
     * entry.
     */
    @Synchronized private fun <T> removeAllListenersWithErrorAndDispose(listenersAndDisposables: HashMap<CMBTListenerWithError<T>, Disposable>) {
        for ((_, value) in listenersAndDisposables) {
            value.dispose()
        }
        listenersAndDisposables.clear()
    }

    /**
     * Plain-listener version of the same dispose-then-clear step.
     */
    @Synchronized private fun <T> removeAllListenersAndDispose(listenersAndDisposables: HashMap<CMBTListener<T>, Disposable>) {
        for ((_, value) in listenersAndDisposables) {
            value.dispose()
        }
        listenersAndDisposables.clear()
    }

    /**
     * Covers all 21 listener maps: the 5 plain-listener maps and then the 16 with-error maps.
     * Because every delivery checks containsKey, clearing them also silences callbacks that are
     * already queued.
     */
    private fun removeAllListenersAndDispose() {
        removeAllListenersAndDispose(getVehicleTypeListenersAndDisposables)
        removeAllListenersAndDispose(getStmVersionListenersAndDisposables)
        removeAllListenersAndDispose(getBleVersionListenersAndDisposables)
        removeAllListenersAndDispose(getFirmwareTypeListenersAndDisposables)
        removeAllListenersAndDispose(updateInfoListenersAndDisposables)

        removeAllListenersWithErrorAndDispose(setSettingValueListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(setWriteOnlyCharacteristicListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(setCharacteristicValueListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(requestRawDataListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(writeRawDataListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getFirmwareUpdateAvailableListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getDiagnosticsAvailableListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getSettingsAvailableListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getAllMetaDataWithValuesListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getMetadataAvailableListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getCharacteristicsAvailableListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getCharacteristicValueListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getSettingValueListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getMetadataValueListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(getDiagnosticValueListenersAndDisposables)
        removeAllListenersWithErrorAndDispose(rawNotifyChangesOnRegisterListenersAndDisposables)
    }

    /**
     * Called only from dispose()'s completion callback, on the main thread, after the disconnect
     * or the timeout; the interactors go first, then connectHelper, with stateManager last.
     */
    private fun disposeDependencies() {
        connectInteractor.dispose()
        updateInteractor.dispose()
        propertyInteractor.dispose()
        dataToCloudInteractor.dispose()
        connectHelper.dispose()
        stateManager.dispose()
    }

    /**
     * CMBTError subtype whose description is its own class name and whose error code is fixed at
     * -901.
     */
    class CMBTErrorDisconnectDuringRefreshServices : CMBTError() {
        override fun description(): String {
            return "CMBTErrorDisconnectDuringRefreshServices"
        }

        override fun getErrorCode(): Int {
            return -901
        }
    }
}
