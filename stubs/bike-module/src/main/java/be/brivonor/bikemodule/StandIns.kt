// Stands in for the outside world of the SDK (the bike's bluetooth module and the vendor's config
// service): hands both stand-ins to the SDK through its two hand-ins, CMBTAccessImp.deviceLink and
// ConfigApiAccessImp.configService. Called by a start or a test before the SDK connects.
package be.brivonor.bikemodule

import com.valberex.bluetooth.library.internal.dataAccess.CMBTAccessImp
import com.valberex.bluetooth.library.internal.dataAccess.ConfigApiAccessImp

object StandIns {
    fun install(module: SimulatedModule, configService: ConfigServiceStandIn = ConfigServiceStandIn()) {
        CMBTAccessImp.deviceLink = module
        ConfigApiAccessImp.configService = configService
    }

    fun uninstall() {
        CMBTAccessImp.deviceLink = null
        ConfigApiAccessImp.configService = null
    }
}
