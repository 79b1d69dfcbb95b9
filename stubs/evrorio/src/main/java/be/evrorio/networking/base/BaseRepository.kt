// Stand-in for the in-house be.evrorio networking library (no registry serves it): what every
// repository uses to run its API calls.
package be.evrorio.networking.base

import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse

interface BaseRepository {

    /**
     * Runs [call] on OkHttp's threads, so it may be called from the main thread, and returns its
     * body. A non-2xx answer throws an [HttpException] whose message is the server's own
     * `"message"` when its JSON body has one.
     *
     * An empty 2xx body (a 204 on a delete, say) comes back as is, null despite the type: the
     * calls that get one ignore their result.
     */
    suspend fun <T> doCall(call: Call<T>): T {
        val response = call.awaitResponse()
        if (!response.isSuccessful) throw ServerException(response)
        @Suppress("UNCHECKED_CAST")
        return response.body() as T
    }
}

private class ServerException(response: Response<*>) : HttpException(response) {

    override val message: String = serverMessage(response) ?: super.message.orEmpty()

    private companion object {
        // Retrofit buffers the error body: peeking at it reads no network and leaves it readable.
        fun serverMessage(response: Response<*>): String? = runCatching {
            val body = response.errorBody()?.source()?.peek()?.readUtf8() ?: return null
            JsonParser.parseString(body).asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        }.getOrNull()?.takeIf { it.isNotBlank() }
    }
}
