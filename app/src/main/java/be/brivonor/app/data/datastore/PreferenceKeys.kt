/*
 * Holds the typed DataStore preference keys used by the datastore code.
 */
package be.brivonor.app.data.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey

object PreferenceKeys {
    val HAS_SEEN_ONBOARDING = booleanPreferencesKey("has_seen_onboarding")
}
