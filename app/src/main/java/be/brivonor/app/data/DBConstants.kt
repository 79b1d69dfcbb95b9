/*
 * Collects the database file name and the table names so entity declarations and DAO base classes
 * refer to the same strings.
 */
package be.brivonor.app.data

class DBConstants {

    companion object {
        const val BRIVONOR_TABLE = "taitos"
        const val USER_TABLE = "users"
        const val USER_BRIVONOR_CROSS_REF_TABLE = "user_brivonor_cross_ref"
        const val INVITE_TABLE = "invites"
        const val LOCATIONS_TABLE = "locations"

        const val SETTINGS_TABLE = "settings"
        const val BRIVONOR_REMOTE_KEYS_TABLE_NAME = "brivonor_remote_keys"

        const val NOTIFICATIONS_TABLE = "notifications"


        /**
         * File name Room opens under the app's databases directory.
         */
        const val DATABASE_NAME = "brivonor_db"
        const val PRIVACY_POLICY_TERMS_TABLE = "privacy_policy_terms"
    }
}
