/*
 * Configures the Retrofit client for requests built with protectedClient set to false, including
 * the token refresh that ProtectedRestClient relies on. It shares the protected client's
 * interceptors and base URL, but keeps the base class's timeouts and protocols and turns the Bagel
 * interceptor off.
 */
package be.brivonor.app.networking

import be.evrorio.networking.base.BaseRestClient
import be.brivonor.app.App
import be.brivonor.app.networking.interceptors.LanguageHeaderInterceptor

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object PublicRestClient : BaseRestClient() {

    override val protectedClient: Boolean = false

    /**
     * ProtectedRestClient does not override this, so it keeps the base class setting.
     */
    override fun enableBagelInterceptor(): Boolean {
        return false
    }

    override fun enableProxyManInterceptor(): Boolean = App.isProxymanEnabled()

    override fun getInterceptors(): MutableList<Interceptor> {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        loggingInterceptor.redactHeader("Authorization")

        return mutableListOf(getHeaderInterceptor(), LanguageHeaderInterceptor(), loggingInterceptor)
    }

    override fun getBaseUrl(): String {
        return System.getProperty("backend.url", "https://web.backend.example")
    }

    /**
     * Built lazily once; ProtectedRestClient.onRefreshToken reaches the refresh endpoint through
     * this instance.
     */
    val getService: ApiManagerService by lazy { getRetrofit.create(ApiManagerService::class.java) }
}
