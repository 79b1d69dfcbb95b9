package be.brivonor.app.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.brivonor.app.BrivonorKeyConstants
import be.brivonor.app.BrivonorValueConstants
import be.brivonor.app.data.entities.Brivonor
import com.valberex.bluetooth.library.CMBTCharacteristic
import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTFactory
import com.valberex.bluetooth.library.CMBTListenerWithError
import com.valberex.bluetooth.library.CMBTModule
import com.valberex.bluetooth.library.CMBTService

/**
 * Holds at most one CMBTService, for the module last passed to createService. Its status, the
 * values of its characteristics and its connect errors are mirrored into LiveData. Callbacks of
 * a service that has since been replaced are ignored.
 */
class BrivonorModuleService(private val context: Context) {
    val brivonor = MutableLiveData<Brivonor?>(null)
    val status = MutableLiveData(CMBTService.CMBTServiceStatus.IDLE)
    /**
     * The module's characteristics with their last values, in the order of the module's config.
     * It is first set once every characteristic has answered its first read, so readers never see
     * a value missing while it is still on its way.
     */
    val characteristics = MutableLiveData<List<CMBTCharacteristic>>(emptyList())
    val error = MutableLiveData<CMBTError?>(null)

    private val _module = MutableLiveData<CMBTModule?>(null)
    val module: LiveData<CMBTModule?> = _module
    var btModule: CMBTModule? = null
        private set

    /**
     * Both are false when there is no service.
     */
    val isDisposing: Boolean
        get() = service?.isDisposing ?: false
    val isDisposed: Boolean
        get() = service?.isDisposed ?: false

    private val handler = Handler(Looper.getMainLooper())
    private var service: CMBTService? = null
    private var available: List<CMBTCharacteristic> = emptyList()
    private val values = HashMap<String, CMBTCharacteristic>()
    private val unread = HashSet<String>()
    // One listener per characteristic: the SDK keys each value subscription by its listener.
    private val valueListeners = HashMap<String, CMBTListenerWithError<CMBTCharacteristic>>()
    private var transportationModeHandler: (() -> Unit)? = null
    // Set from the module's first CONNECTED until the characteristics are published.
    private var onRead: (() -> Unit)? = null

    fun setTransportationModeHandler(handler: () -> Unit) {
        transportationModeHandler = handler
    }

    /**
     * Disposes the current service first, as the SDK allows only one. Once the module reports
     * CONNECTED and its characteristics were read, status turns CONNECTED and onConnected runs;
     * onTimeout runs when neither the module's CONNECTED nor an error arrived within
     * CONNECT_TIMEOUT ms. Errors go to error.
     */
    fun createService(module: CMBTModule, onConnected: (() -> Unit)? = null, onTimeout: (() -> Unit)? = null) {
        dispose {
            connect(module, onConnected, onTimeout)
        }
    }

    /**
     * Clears the module, its characteristics and any pending connect timeout. Status becomes
     * DISCONNECTED when there was a service. onDisposed also runs when there was none.
     */
    fun dispose(onDisposed: (() -> Unit)? = null) {
        handler.removeCallbacksAndMessages(null)
        val current = service
        if (current == null) {
            onDisposed?.invoke()
            return
        }
        current.dispose {
            // Cleared while the disposed service is still held, so readers see isDisposed and skip
            // the emptied values.
            if (service === current) {
                clear()
                service = null
            }
            onDisposed?.invoke()
        }
    }

    fun getCharacteristicByName(name: String): CMBTCharacteristic? =
        characteristics.value?.find { it.name == name }

    /**
     * 0 while the characteristic has no value.
     */
    fun getCharacteristicValueByName(name: String): Int =
        getCharacteristicByName(name)?.value?.toInt() ?: 0

    /**
     * The new value comes back through characteristics. onCancel runs once the write has been
     * answered, success or failure, and at once when there is no service.
     */
    fun setPropertyValue(
        characteristic: CMBTCharacteristic,
        value: Long,
        listener: CMBTListenerWithError<Boolean>,
        onCancel: (() -> Unit)? = null
    ) {
        val current = service
        if (current == null) {
            onCancel?.invoke()
            return
        }
        current.setCharacteristicValue(characteristic, value, object : CMBTListenerWithError<Boolean> {
            private var answered = false

            override fun onNext(value: Boolean) {
                listener.onNext(value)
                finish()
            }

            override fun onError(error: CMBTError) {
                listener.onError(error)
                finish()
            }

            private fun finish() {
                current.removeSetCharacteristicListener(this)
                if (!answered) {
                    answered = true
                    onCancel?.invoke()
                }
            }
        })
    }

    private fun connect(module: CMBTModule, onConnected: (() -> Unit)?, onTimeout: (() -> Unit)?) {
        val newService = try {
            CMBTFactory.createCMBTService(context, module)
        } catch (e: CMBTError) {
            error.update(e)
            status.update(CMBTService.CMBTServiceStatus.DISCONNECTED)
            return
        }
        service = newService
        btModule = module
        _module.update(module)

        val timeout = Runnable { onTimeout?.invoke() }
        handler.postDelayed(timeout, CONNECT_TIMEOUT)
        newService.addConnectListener(object : CMBTListenerWithError<CMBTService.CMBTServiceStatus> {
            private var connected = false

            override fun onNext(value: CMBTService.CMBTServiceStatus) {
                if (service !== newService) return
                onRead = null
                if (value == CMBTService.CMBTServiceStatus.CONNECTED && !connected) {
                    connected = true
                    handler.removeCallbacks(timeout)
                    // The first CONNECTED waits for the characteristics, so its readers find
                    // their values.
                    onRead = {
                        status.update(value)
                        onConnected?.invoke()
                    }
                    requestCharacteristics(newService)
                } else status.update(value)
            }

            override fun onError(error: CMBTError) {
                if (service !== newService) return
                handler.removeCallbacks(timeout)
                this@BrivonorModuleService.error.update(error)
            }
        })
        newService.connect()
    }

    private fun requestCharacteristics(current: CMBTService) {
        current.getCharacteristicsAvailableList(object : CMBTListenerWithError<List<CMBTCharacteristic>> {
            override fun onNext(value: List<CMBTCharacteristic>) {
                if (service !== current) return
                available = value
                unread.addAll(value.map { it.name })
                value.forEach { requestValue(current, it) }
                if (value.isEmpty()) publish()
            }

            override fun onError(error: CMBTError) {
                if (service !== current) return
                this@BrivonorModuleService.error.update(error)
                publish()
            }
        })
    }

    private fun requestValue(current: CMBTService, characteristic: CMBTCharacteristic) {
        val listener = valueListeners.getOrPut(characteristic.name) {
            object : CMBTListenerWithError<CMBTCharacteristic> {
                override fun onNext(value: CMBTCharacteristic) {
                    if (service !== current) return
                    onValue(value)
                }

                // Write-only characteristics can't be read and end up here too.
                override fun onError(error: CMBTError) {
                    Log.d("BrivonorModuleService", "${characteristic.name}: ${error.message}")
                    if (service === current) answered(characteristic.name)
                }
            }
        }
        current.requestValueForCharacteristic(characteristic, listener)
    }

    private fun onValue(characteristic: CMBTCharacteristic) {
        if (characteristic.value == null) return
        val previous = values.put(characteristic.name, characteristic)
        answered(characteristic.name)

        // The handler runs when transportation mode is switched on, not for every value that
        // repeats it.
        if (characteristic.name == BrivonorKeyConstants.TRANSPORTATION_MODE.value &&
            characteristic.value == BrivonorValueConstants.TRANSPORTATION_MODE_ON.value &&
            previous?.value != BrivonorValueConstants.TRANSPORTATION_MODE_ON.value
        ) {
            transportationModeHandler?.invoke()
        }
    }

    private fun answered(name: String) {
        unread.remove(name)
        if (unread.isEmpty()) publish()
    }

    private fun publish() {
        val published = available.mapNotNull { values[it.name] }
        val pending = onRead
        onRead = null
        characteristics.update(published)
        // Set again once CONNECTED, for the readers that wait for it.
        pending?.let {
            it()
            characteristics.update(published)
        }
    }

    private fun clear() {
        available = emptyList()
        values.clear()
        unread.clear()
        valueListeners.clear()
        onRead = null
        btModule = null
        _module.update(null)
        characteristics.update(emptyList())
        status.update(CMBTService.CMBTServiceStatus.DISCONNECTED)
    }

    /**
     * Callers reach this service from the main thread and from coroutines, so values set off the
     * main thread are posted.
     */
    private fun <T> MutableLiveData<T>.update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }

    companion object {
        private const val CONNECT_TIMEOUT = 30 * 1000L
    }
}
