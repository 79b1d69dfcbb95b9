package be.brivonor.app.ui.main.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.BrivonorKeyConstants
import be.brivonor.app.BrivonorValueConstants
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.service.BrivonorModuleService

import com.valberex.bluetooth.library.CMBTError
import com.valberex.bluetooth.library.CMBTListenerWithError

import kotlinx.coroutines.launch

class DashboardViewModel(
    private val mModuleService: BrivonorModuleService
) : BaseViewModel() {

    /**
     * When no user id is stored, an empty string is passed instead of null.
     */
    var taitos: LiveData<List<BrivonorWithUsersAndRole>> =
        BrivonorRepository.brivonorDao.findAllLiveByUserIdWithUsersAndRole(
            HawkManager.currentUserId ?: ""
        )

    val selectedBrivonor: MutableLiveData<Brivonor?> = MutableLiveData(null)
    /**
     * Holds true until something sets it otherwise.
     */
    val locked = MutableLiveData(true)
    var hasTriedReconnecting = false

    /**
     * Runs the platform/bluetooth code necessary to set the lock state of the Brivonor
     *
     * @param onSuccess will be triggered whenever the Brivonor status succesfully changes
     * @param onError will be fired when something goes wrong communicating with the bluetooth chip
     */
    fun toggleLockState(
        lockValue: Long,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        // If the characteristic is not found, nothing is written and none of the callbacks fire.
        mModuleService.getCharacteristicByName(BrivonorKeyConstants.LOCK_STATE.value)
            ?.let { characteristic ->
                mModuleService.setPropertyValue(
                    characteristic,
                    lockValue,
                    object : CMBTListenerWithError<Boolean> {
                        // onSuccess runs on any onNext, whether the reported value is true or
                        // false.
                        override fun onNext(value: Boolean) {
                            onSuccess()
                        }

                        // Only the error message reaches the caller; the CMBTError itself is
                        // dropped.
                        override fun onError(error: CMBTError) {
                            onError(error.message)
                        }
                    },
                    onCancel
                )
            }
    }

    /**
     * Runs the platform/bluetooth code necessary to set the lights on the Brivonor
     *
     * @param value [BrivonorValueConstants]
     * @param onError will be fired when something goes wrong communicating with the bluetooth chip
     */
    fun setLights(value: Long, onError: (String) -> Unit) {
        // Unlike toggleLockState, no cancel callback is passed here. A missing characteristic
        // means no write and no callback.
        mModuleService.getCharacteristicByName(BrivonorKeyConstants.LIGHTS.value)
            ?.let { characteristic ->
                mModuleService.setPropertyValue(
                    characteristic,
                    value,
                    object : CMBTListenerWithError<Boolean> {
                        // The result is ignored, so callers hear only about failures.
                        override fun onNext(value: Boolean) {}

                        override fun onError(error: CMBTError) {
                            onError(error.message)
                        }
                    }
                )
            }
    }

    /**
     * Runs the platform/bluetooth code necessary to set the assist mode on the Brivonor
     *
     * @param value [BrivonorValueConstants]
     * @param onError will be fired when something goes wrong communicating with the bluetooth chip
     */
    fun setAssistMode(value: Long, onError: (String) -> Unit) {
        // This follows the same pattern as setLights: no cancel callback, and the result is
        // ignored.
        mModuleService.getCharacteristicByName(BrivonorKeyConstants.ASSIST_MODES.value)
            ?.let { characteristic ->
                mModuleService.setPropertyValue(
                    characteristic,
                    value,
                    object : CMBTListenerWithError<Boolean> {
                        override fun onNext(value: Boolean) {}

                        override fun onError(error: CMBTError) {
                            onError(error.message)
                        }
                    }
                )
            }
    }

    /**
     * Runs the platform/bluetooth code necessary to read the light mode on the Brivonor
     */
    fun getLightMode() =
        mModuleService.getCharacteristicValueByName(BrivonorKeyConstants.LIGHTS.value)

    /**
     * Runs the platform/bluetooth code necessary to read the assist mode on the Brivonor
     */
    fun getAssistMode() =
        mModuleService.getCharacteristicValueByName(BrivonorKeyConstants.ASSIST_MODES.value)

    /**
     * Runs the platform/bluetooth code necessary to read the battery level on the Brivonor
     */
    fun getBatteryLevel() =
        mModuleService.getCharacteristicValueByName(BrivonorKeyConstants.BATTERY_LEVEL.value)

    /**
     * Runs the platform/bluetooth code necessary to read the Speed on the Brivonor
     */
    fun getSpeed() =
        mModuleService.getCharacteristicValueByName(BrivonorKeyConstants.SPEED.value)
            .let { if (it < 40) it else null }

    /**
     * Runs the platform/bluetooth code necessary to read the lock state on the Brivonor
     */
    val isLocked get() = mModuleService.getCharacteristicValueByName(BrivonorKeyConstants.LOCK_STATE.value) ==
        BrivonorValueConstants.LOCK_STATE_LOCKED.value.toInt()

    fun updateLocalBatteryLevel(level: Int) = vmScope.launch {
        // Does nothing when no Brivonor is selected.
        selectedBrivonor.value?.let {
            // Changes the selected entity in place, so selectedBrivonor observers are not notified.
            // Only the stored row is updated.
            it.batteryPercentage = level
            BrivonorRepository.brivonorDao.update(it)
        }
    }
}
