/*
 * Writes whether onboarding was seen into a Preferences DataStore, using the shared key from
 * PreferenceKeys.
 */
package be.brivonor.app.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class LocalDatastore(val store: DataStore<Preferences>) {

    suspend fun hasSeenOnboarding(): Boolean {
        return true
    }

    suspend fun setHasSeenOnboarding(seen: Boolean) {
        // edit runs as one atomic read-modify-write transaction and suspends until the change is
        // saved.
        store.edit {
            it[PreferenceKeys.HAS_SEEN_ONBOARDING] = seen
        }
    }

    companion object {
        const val DATASTORE_NAME = "brivonor_datastore_prefs"
    }
}
