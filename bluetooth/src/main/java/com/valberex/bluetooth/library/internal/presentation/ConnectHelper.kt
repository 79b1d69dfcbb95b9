package com.valberex.bluetooth.library.internal.presentation

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.valberex.bluetooth.BuildConfig
import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTService
import com.valberex.bluetooth.library.internal.dataAccess.BTScannerAccess
import com.valberex.bluetooth.library.internal.interactor.ConnectInteractor
import com.valberex.bluetooth.library.internal.interactor.DataToCloudInteractor
import com.valberex.bluetooth.library.internal.interactor.UpdateInteractor
import com.valberex.bluetooth.library.internal.system.CMBTLogger
import com.valberex.bluetooth.library.internal.system.ConfigRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

/**
 * Drives the connection of one service: CONNECTING, connect, read the device info, initialised,
 * CONNECTED; then DISCONNECTED when the module goes away or disconnect() ends the connection.
 */
class ConnectHelper(
    private val logger: CMBTLogger,
    private val connectInteractor: ConnectInteractor,
    private val stateManager: StateManager,
    private val updateInteractor: UpdateInteractor,
    private val btScannerAccess: BTScannerAccess,
    private val dataToCloudInteractor: DataToCloudInteractor,
    private val configRepository: ConfigRepository,
    private val moduleCache: ModuleCache
) {
    private val disposables = CompositeDisposable()
    private var connection = Disposables.disposed()

    @Volatile var isDisposed = false
        private set

    @Volatile var isDisposing = false
        private set

    /**
     * Reads the valberex_api_key meta-data of the app. A missing key is logged, and the config
     * service is asked without one.
     */
    fun setupApiKey(context: Context) {
        val apiKey = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(API_KEY_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (apiKey == null) {
            logger.errorHigh(CMBTService.CMBTErrorNoValidApiKey().message, null)
        }
        configRepository.setApiKey(apiKey)
    }

    fun connectStepPrintDiagnosticInfo(context: Context) {
        logger.logMid("connect: SDK ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE}), Android ${Build.VERSION.SDK_INT}, " +
                "${Build.MANUFACTURER} ${Build.MODEL}, app ${context.packageName}, module ${stateManager.serial}")
    }

    /**
     * Any failure reaches the connect listeners as an error, followed by DISCONNECTED.
     */
    @Synchronized
    fun connectAndInitialize() {
        stateManager.setStatus(CMBTService.CMBTServiceStatus.CONNECTING)
        connection.dispose()
        connection = Single.fromCallable { moduleAddress() }
            .subscribeOn(Schedulers.io())
            .flatMap { address ->
                connectInteractor.connect(address).andThen(connectInteractor.readDeviceInfo(stateManager.serial))
            }
            .flatMapObservable { deviceInfo ->
                logger.logHigh("connected to ${stateManager.serial}, $deviceInfo")
                stateManager.setDeviceInfo(deviceInfo)
                stateManager.setInitialised(true)
                stateManager.setStatus(CMBTService.CMBTServiceStatus.CONNECTED)
                connectInteractor.observeConnected().filter { !it }.take(1)
            }
            .subscribe({
                logger.logHigh("module ${stateManager.serial} disconnected")
                setDisconnected()
            }, { error ->
                logger.errorHigh("connectAndInitialize failed", error)
                stateManager.onConnectError(error as? CMBTError ?: CMBTService.CMBTErrorBasicConnectError(error.toString()))
                setDisconnected()
            })
    }

    @Synchronized
    fun disconnect() {
        connection.dispose()
        disposables.add(connectInteractor.disconnect()
            .subscribe({ setDisconnected() }, { error ->
                logger.errorHigh("disconnect failed", error)
                setDisconnected()
            }))
    }

    fun disposing() {
        isDisposing = true
    }

    /**
     * There is no firmware updater in this build: the update listener hears that no update is
     * available.
     */
    fun startFirmwareUpdate(manual: Boolean, notificationClickActivity: Class<out Activity>?) {
        disposables.add(updateInteractor.getupdateAvailable().take(1).subscribe { available ->
            stateManager.doUpdateListenerError(
                if (available) CMBTService.CMBTErrorGeneralUpdate("no firmware updater") else CMBTService.CMBTErrorNoUpdateAvailable()
            )
        })
    }

    /**
     * There is no data-to-cloud upload in this build; only a request during a running upload is
     * answered, with CMBTErrorDtcAlreadyInProgress.
     */
    fun startDtcInternal(manual: Boolean) {
        if (stateManager.dtcStatus.value == CMBTService.CMBTDtcStatus.IN_PROGRESS) {
            stateManager.doDtcListenerError(CMBTService.CMBTErrorDtcAlreadyInProgress())
        } else {
            logger.logMid("startDtcInternal manual=$manual: no data-to-cloud upload")
        }
    }

    @Synchronized
    fun dispose() {
        connection.dispose()
        disposables.dispose()
        isDisposed = true
        isDisposing = false
    }

    /**
     * The app may pass a module without an address; the address of the last scan is used then.
     */
    private fun moduleAddress(): String =
        stateManager.module.address
            ?: moduleCache.getModuleFromStore(stateManager.serial).address
            ?: throw CMBTService.CMBTErrorModuleNotFound()

    private fun setDisconnected() {
        stateManager.setInitialised(false)
        stateManager.setStatus(CMBTService.CMBTServiceStatus.DISCONNECTED)
    }

    companion object {
        private const val API_KEY_META_DATA = "valberex_api_key"
    }
}
