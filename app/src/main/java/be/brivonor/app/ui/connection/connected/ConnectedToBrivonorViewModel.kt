/*
 * Holds the editable nickname for a newly connected Brivonor and registers the device under it.
 * addBrivonor copies the nickname onto the entity and stores it. It then reads the stored record
 * back by serial, passes that record to the callback and logs a success or failure analytics
 * event.
 */
package be.brivonor.app.ui.connection.connected

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import be.evrorio.core.ui.base.BaseViewModel
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.repositories.BrivonorRepository
import be.brivonor.app.repositories.UserRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class ConnectedToBrivonorViewModel : BaseViewModel() {
    /**
     * runBlocking blocks the constructing thread until the user lookup returns.
     */
    var nickname = MutableLiveData<String>(runBlocking { UserRepository.userDao.findById(HawkManager.currentUserId ?: "") }?.firstName + "'s Brivonor")

    fun addBrivonor(context: Context, brivonor: Brivonor, onSuccess: (brivonor: Brivonor?) -> Unit): Job {
        return launchAndLoad {
            // Set before saving so the stored record carries the nickname.
            brivonor.name = nickname.value
            try{
                BrivonorRepository.addBrivonor(brivonor)
                // Read back by serial so the callback gets the stored record, which may be null.
                val storedBrivonor = BrivonorRepository.brivonorDao.findBySerial(brivonor.serial)
                onSuccess(storedBrivonor)
                FirebaseAnalytics.getInstance(context).logEvent("registered", null);
            } catch (e: Exception){
                val bundle = Bundle();
                bundle.putString("message", e.message)
                FirebaseAnalytics.getInstance(context).logEvent("register_failed", bundle);
                // Rethrown after logging so the failure still ends the Job.
                throw e
            }
        }
    }
}
