/*
 * Turns three live sources, the module service status, the scan service status and a
 * network-availability signal, into a flow of ConnectionType values that carry the text, icon and
 * colour for a connection indicator. getConnectionFlow wraps the three sources in TripleTrigger,
 * turns that into a Flow and maps each combined triple to one ConnectionType.
 * CheckInternetConnection listens to the system only while it has active observers.
 */
package be.brivonor.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import be.evrorio.core.data.base.TripleTrigger
import be.brivonor.app.R
import be.brivonor.app.service.ScanStatus
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.service.BrivonorScanService
import com.valberex.bluetooth.library.CMBTModule
import com.valberex.bluetooth.library.CMBTService
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

class ConnectionHelper(
    context: Context,
    private val service: BrivonorModuleService,
    private val scanService: BrivonorScanService
) {
    private val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getConnectionFlow(module: CMBTModule) = channelFlow {
            // collectLatest cancels work on an older triple when a newer one arrives, so only the
            // newest combined state is sent.
            TripleTrigger(service.status, scanService.status, CheckInternetConnection(cm)).asFlow().collectLatest { (dataStatus, scanStatus, inetStatus) ->
                    // A (pending) bluetooth connection wins over an ongoing scan
                    val status = when {
                        (dataStatus == CMBTService.CMBTServiceStatus.CONNECTING || dataStatus == CMBTService.CMBTServiceStatus.CONNECTED) -> ConnectionType.Bluetooth
                        // This branch is reached only when the module service is neither
                        // connecting nor connected; if no scan is running either, the result is
                        // None.
                        scanStatus == ScanStatus.SCANNING -> ConnectionType.Scan
                        else -> ConnectionType.None
                    }
                    send(status)
                }
        }

    inner class CheckInternetConnection(private val cm: ConnectivityManager) :LiveData<Boolean>() {

        /**
         * The callback is kept as one field so the exact instance registered in onActive is the
         * one unregistered in onInactive.
         */
        private val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // postValue is used instead of setValue because these callbacks are not guaranteed
                // to run on the main thread.
                this@CheckInternetConnection.postValue(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                this@CheckInternetConnection.postValue(false)
            }
        }

        override fun onActive() {
            super.onActive()
            val networkRequest = NetworkRequest.Builder()

            cm.registerNetworkCallback(networkRequest.build(), networkCallback)
        }
        override fun onInactive() {
            super.onInactive()
            cm.unregisterNetworkCallback(networkCallback)
        }

    }

    sealed class ConnectionType(
        val textResource: Int,
        val iconResource: Int,
        val colorResource: Int
    ) {

        object Bluetooth : ConnectionType(R.string.connected_with_bluetooth_status, R.drawable.ic_bluetooth, R.color.colorPrimary)
        object Scan : ConnectionType(R.string.searching_for_module, R.drawable.ic_bluetooth, R.color.colorPrimary)
        object None : ConnectionType(R.string.no_bluetooth_connection, R.drawable.ic_no_bluetooth, R.color.red)

    }
}
