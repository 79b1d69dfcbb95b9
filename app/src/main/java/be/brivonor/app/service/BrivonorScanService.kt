/*
 * Wraps the CMBT scanner to look for modules by serial number and reports its state through
 * status. Each targeted scan first calls stopScan, which drops the pending timeout and the old
 * listener. It then installs a listener that stops the scan on a match or an error, and posts a
 * timeout on the main-thread handler. Status is written with LiveData's setValue, so these methods
 * must run on the main thread.
 */
package be.brivonor.app.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import be.brivonor.app.data.entities.Brivonor
import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTFactory
import com.valberex.bluetooth.library.CMBTModule
import com.valberex.bluetooth.library.CMBTScanner
import com.google.firebase.analytics.FirebaseAnalytics

class BrivonorScanService(private val context: Context) {
    val status = MutableLiveData(ScanStatus.STOPPED)
    private val handler = Handler(Looper.getMainLooper())
    private var scanner: CMBTScanner? = null

    fun startScan(listener: CMBTDiscoveryListener) {
        // If the factory returns null, nothing starts and the listener is not told. On a scan
        // error, the return leaves startScan before the assignment, so scanner keeps its previous
        // value and status is not changed.
        scanner = CMBTFactory.getScanner(context)?.also {
            it.setDiscoveryListener(listener)
            // Missing permissions or hardware are thrown here; the listener hears of them.
            try {
                it.scanModules()
            } catch (e: CMBTError) {
                listener.onError(e)
                return
            }
            status.value = ScanStatus.SCANNING
            FirebaseAnalytics.getInstance(context).logEvent("start_scanning", null)
        }
    }

    fun stopScan() {
        handler.removeCallbacksAndMessages(null)
        scanner?.removeDiscoveryListener()
        scanner?.stopScanningModules()
        status.value = ScanStatus.STOPPED
    }

    fun startScanForFirstKnownModule(modules: List<Brivonor>, onFound: (Brivonor) -> Unit, timeout: Long = 30 * 1000) {
        this.stopScan()
        // Set before startScan, so status reads SCANNING even when no scanner is returned; the
        // timeout's stopScan then resets it.
        status.value = ScanStatus.SCANNING
        startScan(object: CMBTDiscoveryListener {
            override fun onModuleDiscovered(cmModule: CMBTModule) {
                // The first entry in list order with the same serial wins, and stopScan runs
                // before onFound so the callback can start another scan.
                modules.find { cmModule.serial == it.serial }?.let { module ->
                    this@BrivonorScanService.stopScan()
                    onFound(module)
                }
            }

            override fun onError(error: CMBTError) {
                this@BrivonorScanService.stopScan()
            }

            override fun onModulesCleared() {
            }
        })
        // The default is 30 * 1000 = 30000 ms; on timeout the scan just stops, with no callback.
        handler.postDelayed({ stopScan() }, timeout)
    }

    fun startScanForModule(module: CMBTModule, onFound: () -> Unit, onTimeout: (() -> Unit)? = null, timeout: Long = 30 * 1000 ) {
        this.stopScan()
        startScan(object: CMBTDiscoveryListener {
            override fun onModuleDiscovered(cmModule: CMBTModule) {
                if (cmModule.serial == module.serial) {
                    // Here onFound runs before stopScan, so the listener is still registered while
                    // the callback runs.
                    onFound()
                    this@BrivonorScanService.stopScan()
                }
            }

            override fun onError(error: CMBTError) {
                this@BrivonorScanService.stopScan()
            }

            override fun onModulesCleared() {
            }
        })
        handler.postDelayed({
            onTimeout?.invoke()
            stopScan()
        }, timeout)
    }
}
