// Stand-in for the in-house be.evrorio networking library (no registry serves it): the base of the
// app's Retrofit clients, which adds the user's token and refreshes it when the server rejects it.
package be.evrorio.networking.base

import be.evrorio.networking.Networking
import be.evrorio.networking.model.AccessToken
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Subclasses are objects whose overrides are initialised after this constructor runs, so nothing
 * here is built before first use.
 */
abstract class BaseRestClient {

    /** A protected client sends the signed-in user's token and refreshes it on a 401. */
    abstract val protectedClient: Boolean

    // Proxyman and Bagel are desktop debugging proxies whose Android interceptors aren't available
    // here: both flags are kept for the clients to set, and neither changes anything.
    open fun enableProxyManInterceptor(): Boolean = false

    open fun enableBagelInterceptor(): Boolean = true

    open fun getInterceptors(): MutableList<Interceptor> = mutableListOf(getHeaderInterceptor())

    /** Adds `Accept: application/json` and, on a protected client, the current token. */
    fun getHeaderInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request().newBuilder().header("Accept", "application/json")
        if (protectedClient) {
            // Read on every request: the client outlives logins and refreshes.
            Networking.getAccessToken()?.let { request.authorizeWith(it) }
        }
        chain.proceed(request.build())
    }

    open fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .apply { getInterceptors().forEach { addInterceptor(it) } }
        .apply { if (protectedClient) authenticator(TokenRefresher()) }
        .build()

    abstract fun getBaseUrl(): String

    val getRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Trades [refreshToken] for a new token, synchronously; null when the server refuses it. Only
     * clients that can refresh override this.
     */
    open fun onRefreshToken(refreshToken: String): AccessToken? = null

    fun getClientId(): String = Networking.clientIdValue

    fun getClientSecret(): String = Networking.clientSecretValue

    /**
     * Answers a 401 by refreshing the token once and sending the request again. When the server
     * refuses the refresh the user is logged out; when it can't be reached the request just fails.
     */
    private inner class TokenRefresher : Authenticator {

        override fun authenticate(route: Route?, response: Response): Request? {
            // Already retried with a fresh token and still refused: give up on this request.
            if (generateSequence(response.priorResponse) { it.priorResponse }.any { it.code == 401 }) return null

            val rejected = response.request.header(AUTHORIZATION)
            synchronized(refreshLock) {
                val current = Networking.getAccessToken() ?: return null
                // Another request refreshed the token while this one waited.
                if (current.authorization() != rejected) return response.request.withToken(current)

                val refreshToken = current.refreshToken
                val fresh = refreshToken?.let { onRefreshToken(it) }
                if (fresh == null) {
                    Networking.logout()
                    return null
                }
                // A server that doesn't rotate refresh tokens leaves it out of the answer.
                val saved = if (fresh.refreshToken == null) fresh.copy(refreshToken = refreshToken) else fresh
                Networking.saveAccessToken(saved)
                return response.request.withToken(saved)
            }
        }
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"

        // Shared by every client, so concurrent 401s lead to a single refresh.
        val refreshLock = Any()

        fun AccessToken.authorization() = "${tokenType ?: "Bearer"} $accessToken"

        fun Request.Builder.authorizeWith(token: AccessToken) = header(AUTHORIZATION, token.authorization())

        fun Request.withToken(token: AccessToken) = newBuilder().authorizeWith(token).build()
    }
}
