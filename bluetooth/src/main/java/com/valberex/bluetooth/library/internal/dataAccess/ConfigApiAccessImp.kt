/*
 * Fetches a module's config from the statically installed service for the firmware type and
 * vehicle type in DeviceInfo, then parses it into CMBTConfigImp. The work waits until subscription
 * and runs on the io scheduler. I/O failures, a null body and unreadable JSON all become
 * CMBTErrorServerDidNotReturnConfig, so subscribers see only SDK errors. The api key is kept from
 * setApiKey until dispose.
 */
package com.valberex.bluetooth.library.internal.dataAccess

import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.Injectable
import com.valberex.bluetooth.library.internal.system.injection.AppComponent
import com.valberex.bluetooth.library.internal.types.DeviceInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import java.io.IOException
import javax.inject.Inject

/**
 * Downloads the config for a module from the config service handed in through configService.
 * Without a service, or when the service has no config, the download fails with
 * CMBTErrorServerDidNotReturnConfig.
 */
class ConfigApiAccessImp : Injectable<AppComponent> {
    @Inject @JvmField var logger: CMBTLogger? = null

    /**
     * Volatile because it is set on the caller's thread but read on an io thread. A null key is
     * passed to the service as it is.
     */
    @Volatile private var apiKey: String? = null

    override fun inject(component: AppComponent) = component.inject(this)

    fun setApiKey(apiKey: String?) {
        this.apiKey = apiKey
    }

    fun downloadConfig(deviceInfo: DeviceInfo): Observable<CMBTConfigImp> =
        Observable.fromCallable {
            // Read on each subscription, so a service installed after this object was built is
            // still used.
            val service = configService ?: throw CMBTService.CMBTErrorServerDidNotReturnConfig()
            logger!!.logMid("downloadConfig firmware ${deviceInfo.fmType} vehicle ${deviceInfo.vehicleType}")
            val body = try {
                service.downloadConfig(apiKey, deviceInfo.fmType, deviceInfo.vehicleType)
            } catch (e: IOException) {
                logger!!.errorHigh("downloadConfig failed", e)
                // Logged and turned into null, so it ends in the same no-config error as an empty
                // answer.
                null
            } ?: throw CMBTService.CMBTErrorServerDidNotReturnConfig()
            try {
                CMBTConfigImp.fromJson(body, deviceInfo.serial)
            } catch (e: JSONException) {
                logger!!.errorHigh("downloadConfig unreadable config", e)
                throw CMBTService.CMBTErrorServerDidNotReturnConfig()
            }
        }.subscribeOn(Schedulers.io())

    /**
     * Only forgets the key. Later downloads still work, but they send a null key.
     */
    fun dispose() {
        apiKey = null
    }

    companion object {
        /**
         * The service every ConfigApiAccessImp downloads from, set by whoever starts the SDK.
         */
        @JvmStatic
        @Volatile
        var configService: CMBTConfigService? = null
    }
}
