package com.valberex.bluetooth.library.internal.dataAccess

import java.io.IOException

/**
 * The vendor's config service, handed in through ConfigApiAccessImp.configService. It answers
 * with the config for a firmware type and vehicle type as JSON text (the form CMBTConfigImp
 * reads), or null when it has none.
 */
interface CMBTConfigService {
    @Throws(IOException::class)
    fun downloadConfig(apiKey: String?, firmwareType: Int?, vehicleType: Int): String?
}
