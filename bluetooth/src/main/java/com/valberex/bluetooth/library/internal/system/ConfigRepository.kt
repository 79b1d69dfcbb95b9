package com.valberex.bluetooth.library.internal.system

import com.valberex.bluetooth.library.internal.dataAccess.CMBTConfigImp
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The config (the list of properties) for a module, and the last values stored for its
 * properties. The stored getters complete empty when nothing is stored.
 */
interface ConfigRepository {
    fun observeConfig(deviceInfo: DeviceInfo): Observable<CMBTConfigImp>

    fun observeWhenReady(): Observable<CMBTConfigImp>

    fun getStoredCharacteristic(uniqueName: String?, moduleSerial: String?): Maybe<CMBTCharacteristicImp>

    fun getStoredSetting(uniqueName: String?, moduleSerial: String?): Maybe<CMBTSettingImp>

    fun getStoredMetadata(uniqueName: String?, moduleSerial: String?): Maybe<CMBTMetadataImp>

    fun getStoredDiagnostics(uniqueName: String?, moduleSerial: String?): Maybe<CMBTDiagnosticsImp>

    fun invalidateConfig(serial: String?)

    fun setApiKey(apiKey: String?)

    fun disconnect()

    fun dispose()
}
