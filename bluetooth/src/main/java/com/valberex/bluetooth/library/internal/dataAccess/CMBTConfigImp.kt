/*
 * Converts a module's four property lists to and from JSON text. fromJson sends each array through
 * one shared reader, together with the constructor for that kind. toJson writes each property's
 * own JSON back under the same four keys.
 */
package com.valberex.bluetooth.library.internal.dataAccess

import com.valberex.bluetooth.library.CMBTCharacteristic
import com.valberex.bluetooth.library.CMBTDiagnostic
import com.valberex.bluetooth.library.CMBTMetadata
import com.valberex.bluetooth.library.CMBTProperty
import com.valberex.bluetooth.library.CMBTSetting
import com.valberex.bluetooth.library.internal.types.CMBTCharacteristicImp
import com.valberex.bluetooth.library.internal.types.CMBTDiagnosticsImp
import com.valberex.bluetooth.library.internal.types.CMBTMetadataImp
import com.valberex.bluetooth.library.internal.types.CMBTPropertyImp
import com.valberex.bluetooth.library.internal.types.CMBTSettingImp
import com.valberex.bluetooth.library.internal.types.PropertyConstructor
import org.json.JSONArray
import org.json.JSONObject

/**
 * The properties one module offers. In JSON it is an object with the arrays characteristics,
 * settings, metadata and diagnostics, each entry in the form CMBTPropertyImp.fromJson reads.
 */
data class CMBTConfigImp(
    val characteristics: List<CMBTCharacteristic>,
    val metadata: List<CMBTMetadata>,
    val settings: List<CMBTSetting>,
    val diagnostics: List<CMBTDiagnostic>
) {
    /**
     * Always writes all four keys, and an empty list becomes an empty array.
     */
    fun toJson(): String = JSONObject()
        .put(CHARACTERISTICS, toJsonArray(characteristics))
        .put(SETTINGS, toJsonArray(settings))
        .put(METADATA, toJsonArray(metadata))
        .put(DIAGNOSTICS, toJsonArray(diagnostics))
        .toString()

    private fun toJsonArray(properties: List<CMBTProperty>): JSONArray {
        val array = JSONArray()
        // Only CMBTPropertyImp instances can be written here, since each one converts itself
        // through its own toJson.
        properties.forEach { array.put((it as CMBTPropertyImp).toJson()) }
        return array
    }

    companion object {
        private const val CHARACTERISTICS = "characteristics"
        private const val SETTINGS = "settings"
        private const val METADATA = "metadata"
        private const val DIAGNOSTICS = "diagnostics"

        /**
         * Every property is stamped with moduleSerial. A missing array is an empty list.
         */
        fun fromJson(json: String, moduleSerial: String): CMBTConfigImp {
            // Text that isn't a JSON object throws JSONException. ConfigApiAccessImp catches it,
            // while getCachedConfig lets it fail its Single.
            val config = JSONObject(json)
            return CMBTConfigImp(
                characteristics = readProperties(config, CHARACTERISTICS, moduleSerial, ::CMBTCharacteristicImp),
                metadata = readProperties(config, METADATA, moduleSerial, ::CMBTMetadataImp),
                settings = readProperties(config, SETTINGS, moduleSerial, ::CMBTSettingImp),
                diagnostics = readProperties(config, DIAGNOSTICS, moduleSerial, ::CMBTDiagnosticsImp)
            )
        }

        private fun <T : CMBTPropertyImp> readProperties(config: JSONObject, key: String, moduleSerial: String, create: PropertyConstructor<T>): List<T> {
            // optJSONArray also returns null when the key holds something other than an array, so
            // that case gives an empty list too.
            val array = config.optJSONArray(key) ?: return emptyList()
            // Entries keep their array order. An entry that isn't an object makes getJSONObject
            // throw, which fails the whole config.
            return (0 until array.length()).map { CMBTPropertyImp.fromJson(array.getJSONObject(it), moduleSerial, create) }
        }
    }
}
