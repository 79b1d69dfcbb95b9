/*
 * Supplies the configuration for each device, choosing between the copy cached by
 * DataStoreAccessImp and a download through ConfigApiAccessImp. observeConfig keeps one
 * BehaviorSubject per serial, so every observer of a serial shares the latest config, and each
 * call starts a background load that pushes its result into that subject. getBestConfigAvailable
 * downloads when the firmware type, vehicle type or age of the cache disagrees and the device is
 * online, and otherwise reads the cache. Downloads wait until StateManager reports device info,
 * then store what they fetch. inject must run first, since the injected fields are dereferenced
 * with !!.
 */
package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.internal.dataAccess.CMBTConfigImp
import com.valberex.bluetooth.library.internal.dataAccess.ConfigApiAccessImp
import com.valberex.bluetooth.library.internal.dataAccess.DataStoreAccessImp
import com.valberex.bluetooth.library.internal.presentation.StateManager
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.ConfigRepository
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.Util
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

internal class ConfigRepositoryImp : Injectable<AppComponent>, ConfigRepository {
  @JvmField
  @Inject
  var dataStoreAccessImp: DataStoreAccessImp? = null
  @JvmField
  @Inject
  var logger: CMBTLogger? = null
  @JvmField
  @Inject
  var configApiAccessImp: ConfigApiAccessImp? = null
  @JvmField
  @Inject
  var stateManager: StateManager? = null

  private val disposables = CompositeDisposable()
  /**
   * Keyed by serial; disconnect clears it, so the next observeConfig for a serial gets a fresh
   * subject while earlier observers keep the old one.
   */
  private val configForDevice: HashMap<String, BehaviorSubject<CMBTConfigImp>>

  init {
    this.configForDevice = HashMap()
  }

  override fun inject(component: AppComponent) {
    component.inject(this)
  }

  override fun observeConfig(deviceInfo: DeviceInfo): Observable<CMBTConfigImp> {
    val serial = deviceInfo.getSerial()

    logger!!.logLow("observeConfig serial $serial")
    // Once a subject has received onError it stays terminated, so later calls for that serial only
    // replay the error until disconnect clears the map.
    val subject = configForDevice[serial] ?: BehaviorSubject.create()
    configForDevice[serial] = subject
    // Each call subscribes a new one-shot load, and holding it in disposables lets dispose cancel
    // loads still running.
    disposables.add(Observable.just(Pair(deviceInfo, serial))
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .flatMap { deviceInfoSerialPair ->
          getBestConfigAvailable(deviceInfoSerialPair.first, deviceInfoSerialPair.second)
        }
        .subscribe({ subject.onNext(it) }) { e ->
          if (e is CMBTError) {
            // Connect errors go to StateManager as well as to the subject's observers.
            stateManager!!.onConnectError(e)
          }
          subject.onError(e)
        })
    // Suppresses a reload that yields a config equal to the last one emitted.
    return subject.distinctUntilChanged()
  }

  /**
   * Because of take(1), later changes of observedHasDeviceInfo are ignored, and flatMap merges the
   * configs of all device infos into one stream.
   */
  override fun observeWhenReady(): Observable<CMBTConfigImp> {
    // Waits for the first true from observedHasDeviceInfo, then loads the config for each device
    // info from one subscription.
    return stateManager!!.observedHasDeviceInfo()
        .filter { ready -> ready }
        .take(1)
        .flatMap { stateManager!!.observeDeviceInfo() }
        .flatMap { observeConfig(it) }
  }

  override fun getStoredCharacteristic(uniqueName: String?, moduleSerial: String?): Maybe<CMBTCharacteristicImp> {
    return dataStoreAccessImp!!.getCharacteristic(uniqueName, moduleSerial)
  }

  override fun getStoredSetting(uniqueName: String?, moduleSerial: String?): Maybe<CMBTSettingImp> {
    return dataStoreAccessImp!!.getSetting(uniqueName, moduleSerial)
  }

  override fun getStoredMetadata(uniqueName: String?, moduleSerial: String?): Maybe<CMBTMetadataImp> {
    return dataStoreAccessImp!!.getMetadata(uniqueName, moduleSerial)
  }

  override fun getStoredDiagnostics(uniqueName: String?, moduleSerial: String?): Maybe<CMBTDiagnosticsImp> {
    return dataStoreAccessImp!!.getDiagnostics(uniqueName, moduleSerial)
  }

  override fun invalidateConfig(serial: String?) {
    logger!!.logLow("Invalidating Config")
    // serial!! throws when no serial is given.
    dataStoreAccessImp!!.invalidateConfig(serial!!)
  }

  override fun setApiKey(apiKey: String?) {
    configApiAccessImp!!.setApiKey(apiKey)
  }

  override fun disconnect() {
    configForDevice.clear()
  }

  private fun getBestConfigAvailable(deviceInfo: DeviceInfo, serial: String): Observable<CMBTConfigImp> {
    logger!!.logLow("getBestConfigAvailable 100")
    Util.checkRunningOnMainThread()
    logger!!.logLow("getBestConfigAvailable 200")
    // Without a firmware type the refresh check is skipped and the cached config is used.
    if (deviceInfo.getFmType() != null) {
      val firmwareType = deviceInfo.getFmType()!!
      // needsRefresh runs before Util.haveInternet, so when offline a stale or mismatched cache is
      // still served instead of downloaded.
      if (needsRefresh(firmwareType, deviceInfo.getVehicleType(), serial) && Util.haveInternet()) {
        logger!!.logMid("getBestConfigAvailable 300 Getting config from server")
        return downloadConfig(deviceInfo)
      }
    }
    // A cache read that completes empty ends the stream with no config, since onErrorResumeNext
    // only handles errors.
    logger!!.logLow("getBestConfigAvailable 400 Getting config from Store")
    // Fall back to the server when the cached config can't be read
    return dataStoreAccessImp!!.getCachedConfig(serial, deviceInfo)
            .toObservable()
            .onErrorResumeNext(Function { downloadConfig(deviceInfo) })
  }

  /**
   * take(1) limits this to one download per call, and doOnNext stores the config before it reaches
   * observeConfig's subject.
   */
  private fun downloadConfig(deviceInfo: DeviceInfo): Observable<CMBTConfigImp> {
    return stateManager!!.observedHasDeviceInfo()
            .filter { ready -> ready }
            .take(1)
            .observeOn(Schedulers.io())
            .flatMap { configApiAccessImp!!.downloadConfig(deviceInfo) }
            .doOnNext { config -> dataStoreAccessImp!!.storeCachedConfig(config, deviceInfo) }
  }

  /**
   * Example: with matching firmware and vehicle types and now minus the last update exactly
   * CONFIG_CACHE_TIME, stale is false because the check is strict; one unit more makes it true and
   * forces a refresh.
   */
  private fun needsRefresh(firmwareType: Int, vehicleType: Int, serial: String): Boolean {
    // The stored firmware type is a Long, so the Int is widened before comparing.
    val firmwareTypeMismatch = dataStoreAccessImp!!.configLastFirmwareType(serial) != firmwareType.toLong()
    val vehicleTypeMismatch = dataStoreAccessImp!!.configLastVehicleType(serial) != vehicleType
    val stale = Util.getNow() - dataStoreAccessImp!!.configLastUpdated(serial) > CONFIG_CACHE_TIME
    logger!!.logLow("needsRefresh :" + (firmwareTypeMismatch || vehicleTypeMismatch || stale) + "\n" +
            "firmwareTypeMismatch (" +
            dataStoreAccessImp!!.configLastFirmwareType(serial) + " " +
            firmwareType + ") : " +
            firmwareTypeMismatch + "\n" +
            "vehicleTypeMismatch (" +
            dataStoreAccessImp!!.configLastVehicleType(serial) + " " +
            vehicleType + ") : " +
            vehicleTypeMismatch + "\n" +
            "stale (" + Util.getNow() + "," + dataStoreAccessImp!!.configLastUpdated(serial) + "," + CONFIG_CACHE_TIME + ") : " + stale)
    return firmwareTypeMismatch || vehicleTypeMismatch || stale
  }

  /**
   * The null checks let dispose run without injection; it also disposes both data access objects
   * and cancels pending loads.
   */
  override fun dispose() {
    if (configApiAccessImp != null) configApiAccessImp!!.dispose()
    if (dataStoreAccessImp != null) dataStoreAccessImp!!.dispose()
    disposables.dispose()
  }

  companion object {
    /**
     * Maximum cache age, in the units Util.getNow and configLastUpdated use, before needsRefresh
     * calls the config stale.
     */
    private const val CONFIG_CACHE_TIME = 36288000L
  }
}
