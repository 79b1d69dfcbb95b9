// Stands in for the data behind the SDK vendor's config service: the characteristic definitions
// (names, registers, access types, states) per firmware type and vehicle type, read from
// config.json beside this package. The simulated module takes its register map from the same file.
package be.brivonor.bikemodule

import org.json.JSONObject

object ModuleConfigs {
    private const val RESOURCE = "/be/brivonor/bikemodule/config.json"

    /**
     * Every config in the data file, each a JSON object with firmwareType, vehicleType and the
     * property arrays characteristics, settings, metadata and diagnostics.
     */
    val configs: List<JSONObject> by lazy {
        val text = ModuleConfigs::class.java.getResourceAsStream(RESOURCE)!!.bufferedReader().use { it.readText() }
        val array = JSONObject(text).getJSONArray("configs")
        (0 until array.length()).map { array.getJSONObject(it) }
    }

    fun find(firmwareType: Int?, vehicleType: Int): JSONObject? =
        configs.firstOrNull {
            firmwareType != null && it.getInt("firmwareType") == firmwareType && it.getInt("vehicleType") == vehicleType
        }
}
