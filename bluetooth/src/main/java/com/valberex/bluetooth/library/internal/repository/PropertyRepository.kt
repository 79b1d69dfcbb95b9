package com.valberex.bluetooth.library.internal.repository

import com.valberex.bluetooth.library.internal.dataAccess.CMBTConfigImp
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTPropertyImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Property values on the module and their last stored copies. Values come back as copies of the
 * property, of the same kind, holding the value.
 */
interface PropertyRepository {
    fun requestPropertyFromDevice(property: CMBTPropertyImp, config: CMBTConfigImp): Observable<CMBTPropertyImp>

    fun requestPropertyNotificationFromDevicesAndObserve(property: CMBTPropertyImp): Observable<CMBTPropertyImp>

    fun requestPropertyNotificationFromDevicesAndObserveRaw(register: String): Observable<ByteArray>

    fun updateProperty(property: CMBTPropertyImp, value: Long): Observable<ByteArray>

    fun writeRaw(characteristicUUID: String, bytes: ByteArray): PublishSubject<ByteArray>

    fun readRawBytes(register: ByteArray?): Observable<ByteArray>

    fun storeCharacteristic(characteristic: CMBTCharacteristicImp)

    fun storeMetadata(metadata: CMBTMetadataImp)

    fun storeSetting(setting: CMBTSettingImp)

    fun storeDiagnostic(diagnostic: CMBTDiagnosticsImp)

    /**
     * Ends the notification streams of one register.
     */
    fun stopListening(register: String)

    fun setCachingEnabled(enabled: Boolean)

    fun disconnect()

    fun dispose()
}
