package be.brivonor.app

import android.Manifest
import android.app.Application
import android.os.Build
import be.evrorio.networking.Networking
import be.brivonor.app.data.BrivonorDatabase
import be.brivonor.app.di.KoinModules
import be.brivonor.app.managers.NotificationManager
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import io.intercom.android.sdk.Intercom
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The runtime permissions the Bluetooth scan needs: from Android 12 the Bluetooth ones, before
 * that location.
 */
val PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
} else {
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Hawk first: the token, the current user id and the repositories' database all need it
        // before any screen starts.
        Hawk.init(this).build()
        database = BrivonorDatabase.getDatabase(this)
        Networking.init(this, getString(R.string.oauth_client_id), getString(R.string.oauth_client_secret))

        startKoin {
            androidContext(this@App)
            modules(KoinModules.module)
        }

        val notificationManager = NotificationManager(this)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.onesignal_app_id))
        OneSignal.setNotificationOpenedHandler(notificationManager)
        OneSignal.setNotificationWillShowInForegroundHandler(notificationManager)

        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
    }

    companion object {
        lateinit var database: BrivonorDatabase

        /**
         * Proxyman is a desktop debugging proxy; the app doesn't route through it.
         */
        fun isProxymanEnabled(): Boolean = false
    }
}
