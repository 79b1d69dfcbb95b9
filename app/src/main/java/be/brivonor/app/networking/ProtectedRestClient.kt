/*
 * Configures the Retrofit client for requests built with protectedClient set to true, on top of
 * BaseRestClient. It adds header, language and header-level logging interceptors, raises every
 * timeout to one minute and limits connections to HTTP/1.1. When the base class asks for a new
 * token, onRefreshToken goes through PublicRestClient, so the refresh request does not pass
 * through this client itself.
 */
package be.brivonor.app.networking

import be.evrorio.networking.base.BaseRestClient
import be.evrorio.networking.model.AccessToken
import be.brivonor.app.App
import be.brivonor.app.networking.interceptors.LanguageHeaderInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

object ProtectedRestClient : BaseRestClient() {

    override val protectedClient: Boolean = true

    override fun enableProxyManInterceptor(): Boolean = App.isProxymanEnabled()

    override fun getInterceptors(): MutableList<Interceptor> {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Header logging would otherwise print the bearer token; the other headers are still
        // logged.
        loggingInterceptor.redactHeader("Authorization")

        return mutableListOf(getHeaderInterceptor(), LanguageHeaderInterceptor(), loggingInterceptor)
    }

    override fun createHttpClient(): OkHttpClient {
        // With only HTTP/1.1 offered, OkHttp will not negotiate HTTP/2 with the server.
        val protocols = ArrayList<Protocol>()
        protocols.add(Protocol.HTTP_1_1)

        return super.createHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .protocols(protocols)
            .build()
    }

    override fun getBaseUrl(): String {
        return System.getProperty("backend.url", "https://web.backend.example")
    }

    /**
     * Created on first access and reused on every later read.
     */
    val getService: ApiManagerService by lazy { getRetrofit.create(ApiManagerService::class.java) }

    /**
     * Sends an OAuth2 refresh_token grant with the client id and secret and blocks the calling
     * thread through execute(). It returns null whenever Retrofit gives no body, which includes
     * non-2xx responses.
     */
    override fun onRefreshToken(refreshToken: String): AccessToken? {
        return PublicRestClient.getService.refreshToken(
            "refresh_token",
            getClientId(),
            getClientSecret(),
            refreshToken
        ).execute()
            .body()
    }
}
