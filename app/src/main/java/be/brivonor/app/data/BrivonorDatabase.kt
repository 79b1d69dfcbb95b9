/*
 * Defines the app's Room database, which holds nine entity tables, stores enum fields through
 * DBConverters and hands out one DAO per table. Callers obtain it through getDatabase, which
 * builds it on first use and returns that same instance afterwards, so every DAO works against one
 * database object.
 */
package be.brivonor.app.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import be.brivonor.app.data.dao.InviteDao
import be.brivonor.app.data.dao.LocationDao
import be.brivonor.app.data.dao.NotificationDao
import be.brivonor.app.data.dao.PrivacyPolicyTermsDao
import be.brivonor.app.data.dao.SettingsDao
import be.brivonor.app.data.dao.BrivonorDao
import be.brivonor.app.data.dao.BrivonorRemoteKeysDao
import be.brivonor.app.data.dao.UserDao
import be.brivonor.app.data.dao.UserBrivonorCrossRefDao
import be.brivonor.app.data.entities.Invite
import be.brivonor.app.data.entities.Notification
import be.brivonor.app.data.entities.PrivacyPolicyAndTerms
import be.brivonor.app.data.entities.Settings
import be.brivonor.app.data.entities.Brivonor
import be.brivonor.app.data.entities.BrivonorRemoteKeys
import be.brivonor.app.data.entities.User
import be.brivonor.app.data.entities.relations.UserBrivonorCrossRef
import be.brivonor.app.model.Location

/**
 * With version 1, no migrations and exportSchema off, any change to these entities needs a version
 * bump; the builder then drops and recreates the tables instead of migrating them, so stored rows
 * are lost.
 */
@Database(
    entities = [
        Brivonor::class,
        User::class,
        UserBrivonorCrossRef::class,
        Location::class,
        Invite::class,
        BrivonorRemoteKeys::class,
        Notification::class,
        Settings::class,
        PrivacyPolicyAndTerms::class,
    ],
    version = 1,
    autoMigrations = [
    ],
    exportSchema = false,
)
@TypeConverters(
    DBConverters::class,
)
abstract class BrivonorDatabase : RoomDatabase() {

    abstract fun brivonorDao(): BrivonorDao
    abstract fun userDao(): UserDao
    abstract fun userBrivonorCrossRefDao(): UserBrivonorCrossRefDao
    abstract fun locationDao(): LocationDao
    abstract fun inviteDao(): InviteDao
    abstract fun brivonorRemoteKeysDao(): BrivonorRemoteKeysDao

    abstract fun notificationDao(): NotificationDao

    abstract fun settingsDao(): SettingsDao

    abstract fun privacyPolicyTermsDao(): PrivacyPolicyTermsDao

    companion object {
        /**
         * Volatile makes the write done inside the lock visible to the unlocked read at the start
         * of getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: BrivonorDatabase? = null

        fun getDatabase(context: Context): BrivonorDatabase {
            // The first check skips locking once the database exists; the second, inside the lock,
            // stops two threads that both saw null from each building a database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context,
                    BrivonorDatabase::class.java,
                    DBConstants.DATABASE_NAME,
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance

                instance
            }
        }
    }
}
