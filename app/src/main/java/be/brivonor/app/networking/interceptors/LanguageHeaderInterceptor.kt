package be.brivonor.app.networking.interceptors

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the device's language, so its messages come back in that language.
 */
class LanguageHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept-Language", Locale.getDefault().language)
            .build()
        return chain.proceed(request)
    }
}
