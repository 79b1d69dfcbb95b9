// Stand-in for the in-house be.evrorio networking library (no registry serves it): the app's OAuth
// client credentials and the signed-in user's token.
package be.evrorio.networking

import android.content.Context
import android.content.Intent
import be.evrorio.networking.model.AccessToken
import com.orhanobut.hawk.Hawk

/**
 * The token is kept in Hawk, so it survives a restart; Hawk must be built (`Hawk.init(context)
 * .build()`) before the token is read or written.
 */
object Networking {

    private const val ACCESS_TOKEN_KEY = "evrorio_access_token"

    private lateinit var appContext: Context

    lateinit var clientIdValue: String
        private set

    lateinit var clientSecretValue: String
        private set

    @Volatile
    private var accessToken: AccessToken? = null

    /** Called once from the Application, before any request is made. */
    fun init(context: Context, clientId: String, clientSecret: String) {
        appContext = context.applicationContext
        clientIdValue = clientId
        clientSecretValue = clientSecret
    }

    /** The signed-in user's token, or null when nobody is signed in. */
    fun getAccessToken(): AccessToken? =
        accessToken ?: Hawk.get<AccessToken?>(ACCESS_TOKEN_KEY)?.also { accessToken = it }

    /** Takes effect at once: the next protected request carries this token. */
    fun saveAccessToken(token: AccessToken) {
        Hawk.put(ACCESS_TOKEN_KEY, token)
        accessToken = token
    }

    /** Forgets the token and sends the user back to the app's start screen, clearing the back stack. */
    fun logout() {
        accessToken = null
        Hawk.delete(ACCESS_TOKEN_KEY)

        val start = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName) ?: return
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        appContext.startActivity(start)
    }
}
