package be.brivonor.app.ui.connection

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.service.BrivonorScanService

import com.valberex.bluetooth.library.CMBTDiscoveryListener
import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTModule

import kotlinx.coroutines.runBlocking

class ConnectToBrivonorViewModel(
    private val mScanService: BrivonorScanService,
    private val mModuleService: BrivonorModuleService,
) : BaseViewModel() {
    /**
     * Blocks the constructing thread until the query returns. It is read once, so Taitos
     * registered later are not filtered out of this scan list.
     */
    private val registeredTaitos: List<Brivonor> =
        runBlocking { BrivonorRepository.brivonorDao.findAllEntities() } ?: emptyList()

    val scannedDevices = MutableLiveData<MutableList<CMBTModule>?>(mutableListOf())
    var autoConnect = true
    private val handler = Handler(Looper.getMainLooper())

    fun startScan(timeout: Long = 30000L, onTimeoutListener: () -> Unit) {
        // The list is changed in place and the same instance is posted again, because changing it
        // in place alone does not notify observers.
        scannedDevices.value?.clear()
        scannedDevices.postValue(scannedDevices.value)

        mScanService.startScan(object : CMBTDiscoveryListener {
            override fun onModuleDiscovered(cmModule: CMBTModule) {
                // Modules that are already registered are not listed
                val registeredBrivonor = registeredTaitos.firstOrNull { it.serial == cmModule.serial }

                if (registeredBrivonor == null) {
                    scannedDevices.value?.add(cmModule)
                    scannedDevices.postValue(scannedDevices.value)
                }
            }

            override fun onError(error: CMBTError) {
                stopScan()
            }

            override fun onModulesCleared() {
                scannedDevices.value?.clear()
                scannedDevices.postValue(scannedDevices.value)
            }
        })

        // stopScan does not cancel this callback. After timeout ms (30000 ms by default, so 30 s),
        // it stops the scan and calls onTimeoutListener even if the scan already stopped on an
        // error. The timeout of an earlier scan is dropped, so it can't end this one.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            mScanService.stopScan()
            onTimeoutListener()
        }, timeout)
    }

    fun stopScan() {
        mScanService.stopScan()
    }

    fun connect(module: CMBTModule, onSuccess: (() -> Unit)? = null, onTimeout: (() -> Unit)? = null) {
        mModuleService.createService(module, onSuccess, onTimeout)
    }

    override fun onCleared() {
        // A pending timeout would otherwise stop another screen's scan after this one is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
