// Stands in for the SDK vendor's config service (reached by ConfigApiAccessImp.downloadConfig):
// answers the config for a module's firmware type and vehicle type from ModuleConfigs' data file.
// Any api key is accepted.
package be.brivonor.bikemodule

import com.valberex.bluetooth.library.internal.dataAccess.CMBTConfigService
import java.util.concurrent.atomic.AtomicInteger

class ConfigServiceStandIn : CMBTConfigService {
    private val downloadCount = AtomicInteger()

    /**
     * How many configs were served, so a caller can tell a download from the SDK's cache.
     */
    val downloads: Int
        get() = downloadCount.get()

    override fun downloadConfig(apiKey: String?, firmwareType: Int?, vehicleType: Int): String? {
        val config = ModuleConfigs.find(firmwareType, vehicleType) ?: return null
        downloadCount.incrementAndGet()
        return config.toString()
    }
}
