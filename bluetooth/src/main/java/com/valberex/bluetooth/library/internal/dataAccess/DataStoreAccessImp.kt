/*
 * Stores modules, configs and property values in one shared-preferences file. Each entry sits
 * under a kind prefix plus the module serial, and property entries add the property name. Modules
 * are small JSON objects. Configs are CMBTConfigImp JSON, stored next to the firmware type,
 * vehicle type and time they were cached. Writes use apply, so they return before reaching disk,
 * but later reads in the process already see them. Maybe and Single reads run when subscribed, on
 * the subscriber's thread.
 */
package com.valberex.bluetooth.library.internal.dataAccess

import android.content.Context
import com.valberex.bluetooth.library.internal.system.Util
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTModuleImp
import com.valberex.bluetooth.library.internal.types.CMBTPropertyImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import com.valberex.bluetooth.library.internal.types.PropertyConstructor
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.json.JSONObject

/**
 * The SDK's storage on the phone: scanned modules, the config per module serial and the last value
 * of each property. It is kept in shared preferences, so every instance sees the same data.
 */
class DataStoreAccessImp(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A module never stored comes back with only its serial.
     */
    fun getModule(serial: String): CMBTModuleImp {
        // Absent name or address fields read back as null, and an absent lastSeen reads back as 0.
        val json = preferences.getString(MODULE + serial, null) ?: return CMBTModuleImp(null, serial, null)
        val module = JSONObject(json)
        return CMBTModuleImp(
            if (module.has("name")) module.getString("name") else null,
            serial,
            if (module.has("address")) module.getString("address") else null,
            module.optLong("lastSeen", 0L)
        )
    }

    /**
     * Nothing is written until the Completable is subscribed.
     */
    fun insertModule(module: CMBTModuleImp): Completable = Completable.fromAction {
        // In org.json, put with a null value drops the key, so a module stored without a name or
        // address reads back with null through the has checks above.
        val json = JSONObject().put("name", module.name).put("address", module.address).put("lastSeen", module.lastSeen)
        preferences.edit().putString(MODULE + module.serial, json.toString()).apply()
    }

    fun deleteModule(serial: String) {
        preferences.edit().remove(MODULE + serial).apply()
    }

    fun getCharacteristic(uniqueName: String?, moduleSerial: String?): Maybe<CMBTCharacteristicImp> =
        getProperty(CHARACTERISTIC, uniqueName, moduleSerial, ::CMBTCharacteristicImp)

    fun getSetting(uniqueName: String?, moduleSerial: String?): Maybe<CMBTSettingImp> =
        getProperty(SETTING, uniqueName, moduleSerial, ::CMBTSettingImp)

    fun getMetadata(uniqueName: String?, moduleSerial: String?): Maybe<CMBTMetadataImp> =
        getProperty(METADATA, uniqueName, moduleSerial, ::CMBTMetadataImp)

    fun getDiagnostics(uniqueName: String?, moduleSerial: String?): Maybe<CMBTDiagnosticsImp> =
        getProperty(DIAGNOSTIC, uniqueName, moduleSerial, ::CMBTDiagnosticsImp)

    fun storeCharacteristic(characteristic: CMBTCharacteristicImp) = storeProperty(CHARACTERISTIC, characteristic)

    fun storeSetting(setting: CMBTSettingImp) = storeProperty(SETTING, setting)

    fun storeMetadata(metadata: CMBTMetadataImp) = storeProperty(METADATA, metadata)

    fun storeDiagnostic(diagnostic: CMBTDiagnosticsImp) = storeProperty(DIAGNOSTIC, diagnostic)

    /**
     * Removes all four config entries together. Afterwards the configLast getters return their
     * defaults and getCachedConfig errors.
     */
    fun invalidateConfig(serial: String) {
        preferences.edit()
            .remove(CONFIG + serial)
            .remove(CONFIG_FIRMWARE_TYPE + serial)
            .remove(CONFIG_VEHICLE_TYPE + serial)
            .remove(CONFIG_UPDATED + serial)
            .apply()
    }

    /**
     * Errors with NoSuchElementException when no config is stored for the serial.
     */
    fun getCachedConfig(serial: String, deviceInfo: DeviceInfo): Single<CMBTConfigImp> = Single.fromCallable {
        // Looked up by the serial argument, but the properties are stamped with deviceInfo.serial.
        val json = preferences.getString(CONFIG + serial, null) ?: throw NoSuchElementException("no config stored for $serial")
        CMBTConfigImp.fromJson(json, deviceInfo.serial)
    }

    fun storeCachedConfig(config: CMBTConfigImp, deviceInfo: DeviceInfo) {
        val serial = deviceInfo.serial
        // A missing firmware type is stored as -1, the same value configLastFirmwareType returns
        // when nothing is stored, so the two cases can't be told apart.
        preferences.edit()
            .putString(CONFIG + serial, config.toJson())
            .putLong(CONFIG_FIRMWARE_TYPE + serial, deviceInfo.fmType?.toLong() ?: NONE)
            .putInt(CONFIG_VEHICLE_TYPE + serial, deviceInfo.vehicleType)
            .putLong(CONFIG_UPDATED + serial, Util.getNow())
            .apply()
    }

    fun configLastFirmwareType(serial: String): Long = preferences.getLong(CONFIG_FIRMWARE_TYPE + serial, NONE)

    /**
     * Returns -1 when no config is cached. It must stay an int to match the putInt above, because
     * getInt on a key stored as a long throws ClassCastException.
     */
    fun configLastVehicleType(serial: String): Int = preferences.getInt(CONFIG_VEHICLE_TYPE + serial, NONE.toInt())

    /**
     * 0 means no config has been cached. Otherwise it is the Util.getNow value taken in
     * storeCachedConfig.
     */
    fun configLastUpdated(serial: String): Long = preferences.getLong(CONFIG_UPDATED + serial, 0L)

    /**
     * Holds nothing open: shared preferences need no closing.
     */
    fun dispose() {
    }

    /**
     * A null name or serial gives an empty Maybe at once, without touching storage. A missing
     * entry also completes empty, because Maybe.fromCallable treats a null result as empty.
     */
    private fun <T : CMBTPropertyImp> getProperty(kind: String, uniqueName: String?, moduleSerial: String?, create: PropertyConstructor<T>): Maybe<T> {
        if (uniqueName == null || moduleSerial == null) return Maybe.empty()
        return Maybe.fromCallable<T> {
            preferences.getString(propertyKey(kind, uniqueName, moduleSerial), null)
                ?.let { CMBTPropertyImp.fromJson(JSONObject(it), moduleSerial, create) }
        }
    }

    /**
     * Overwrites any earlier value stored for the same kind, serial and name.
     */
    private fun storeProperty(kind: String, property: CMBTPropertyImp) {
        preferences.edit().putString(propertyKey(kind, property.name, property.moduleSerial), property.toJson().toString()).apply()
    }

    /**
     * For example, kind "setting:", serial "abc" and name "mode" give the key "setting:abc:mode".
     */
    private fun propertyKey(kind: String, uniqueName: String, moduleSerial: String) = "$kind$moduleSerial:$uniqueName"

    companion object {
        private const val PREFERENCES_NAME = "cmbt_data_store"
        private const val MODULE = "module:"
        private const val CONFIG = "config:"
        private const val CONFIG_FIRMWARE_TYPE = "config_firmware_type:"
        private const val CONFIG_VEHICLE_TYPE = "config_vehicle_type:"
        private const val CONFIG_UPDATED = "config_updated:"
        private const val CHARACTERISTIC = "characteristic:"
        private const val SETTING = "setting:"
        private const val METADATA = "metadata:"
        private const val DIAGNOSTIC = "diagnostic:"
        /**
         * The default for missing firmware and vehicle types, and also what a null firmware type
         * is stored as.
         */
        private const val NONE = -1L
    }
}
