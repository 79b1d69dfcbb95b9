/*
 * Handles OneSignal push events. When a push is opened, its id and type are read from the
 * additional data and passed as extras to MainActivity, which is started through a PendingIntent.
 * When a push arrives while the app is in the foreground, it is allowed to show, and the
 * repository data for its type is reloaded on the main thread. NotificationType turns the push's
 * type string into an enum and falls back to NOTIFICATION. Both handlers swallow any exception, so
 * a malformed push never crashes the app.
 */
package be.brivonor.app.managers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import be.brivonor.app.repositories.InvitationRepository
import be.brivonor.app.repositories.NotificationRepository
import be.brivonor.app.ui.main.MainActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationManager(private val context: Context) : OneSignal.OSNotificationOpenedHandler, OneSignal.OSNotificationWillShowInForegroundHandler {

    companion object {

        const val NAVIGATION_TYPE = "NAVIGATION_TYPE"
        const val NAVIGATION_ID = "NAVIGATION_ID"

        const val ID = "id"
        const val TYPE = "type"

    }

    enum class NotificationType(val value: String? = null) {

        NOTIFICATION,
        INVITE(value = "invite.new"),
        ;

        companion object {

            /**
             * The lookup matches on value, and NOTIFICATION's value is null, so a null or unknown
             * string both yield NOTIFICATION. For example, "invite.new" gives INVITE and "other"
             * gives NOTIFICATION.
             */
            fun get(value: String?): NotificationType {
                return values().find { it.value == value } ?: NOTIFICATION
            }

        }
    }

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        if (result != null) {
            val notification = result.notification
            if (notification != null) {
                try {
                    // An absent ID or TYPE reads as null, so such a push still opens the app on
                    // the screen of its type, NOTIFICATION when it has none.
                    notification.additionalData?.let { data ->
                        val id = data.optString(ID, null)
                        val type = NotificationType.get(data.optString(TYPE, null))

                        sendDeeplink(context, id, type)
                    } ?: run {
                        // With no additional data, MainActivity is opened on the notification
                        // screen without an id.
                        val intent = Intent(context, MainActivity::class.java).apply {
                            putExtra(NAVIGATION_TYPE, NotificationType.NOTIFICATION)
                        }
                        sendPendingIntent(intent)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun sendDeeplink(context: Context, id: String?, type: NotificationType) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // The enum goes in as a Serializable extra, and the id may be null.
            putExtra(NAVIGATION_TYPE, type)
            putExtra(NAVIGATION_ID, id)
        }
        sendPendingIntent(intent)
    }

    private fun sendPendingIntent(intent: Intent) {
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there. Every push's intent matches the same PendingIntent (extras don't count), so
        // FLAG_UPDATE_CURRENT puts this push's type and id in it instead of an earlier push's.
        val flags = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
        try {
            // If the PendingIntent was cancelled, the exception is ignored and no screen is
            // opened.
            pendingIntent.send()
        } catch (e: PendingIntent.CanceledException) {

        }
    }

    override fun notificationWillShowInForeground(notificationReceivedEvent: OSNotificationReceivedEvent?) {
        if (notificationReceivedEvent != null) {
            val notification = notificationReceivedEvent.notification
            if (notification != null) {
                try {
                    val additionalData = notification.additionalData

                    val id = additionalData?.optString(ID, null)
                    val type = NotificationType.get(additionalData?.optString(TYPE, null))

                    // Passing the notification to complete lets OneSignal display it in the
                    // foreground; the reload below runs afterwards in its own coroutine.
                    notificationReceivedEvent.complete(notification)

                    // A new scope with an empty exception handler means a failing repository call
                    // is dropped instead of crashing the app; the scope is not tied to any
                    // lifecycle.
                    CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }).launch(Dispatchers.Main) {
                        getDataForNotification(id, type)
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    private suspend fun getDataForNotification(id: String?, type: NotificationType, onSuccess: () -> Unit = {}) {
        /**
         * Reloads from the matching repository the data for the notification type.
         */
        when {
            type == NotificationType.NOTIFICATION -> {
                NotificationRepository.getNotifications()
            }
            // NotificationType.get only ever returns one of these two values, so this when covers
            // every case.
            type == NotificationType.INVITE -> {
                InvitationRepository.getInvitations()
            }
        }
    }

}
