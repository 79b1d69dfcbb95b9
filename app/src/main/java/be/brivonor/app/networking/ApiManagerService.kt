/*
 * Declares the backend's REST endpoints as Retrofit methods, covering sign-in, account, scooter
 * management, invitations and notifications. Each method only builds a Call, and no request is
 * sent until the caller executes or enqueues it. PublicRestClient and ProtectedRestClient both
 * create their service from this interface, so the client a method is called through decides which
 * client setup and protectedClient flag apply. Multipart methods send each argument as its own
 * named part, and @Body methods send one request object as the whole body.
 */
package be.brivonor.app.networking

import be.evrorio.networking.model.AccessToken
import be.brivonor.app.data.entities.Notification
import be.brivonor.app.data.entities.PrivacyPolicyAndTerms
import be.brivonor.app.networking.models.DeleteUsersFromBrivonorRequest
import be.brivonor.app.networking.models.Invitation
import be.brivonor.app.networking.models.SettingsRequest
import be.brivonor.app.networking.models.BrivonorBatteryRequest
import be.brivonor.app.networking.models.BrivonorLocationRequest
import be.brivonor.app.networking.models.BrivonorNameRequest
import be.brivonor.app.networking.models.BrivonorResponse
import be.brivonor.app.networking.models.UserExisting
import be.brivonor.app.networking.models.UserRequest
import be.brivonor.app.networking.models.UserResponse

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Paths have no leading slash, so they resolve relative to the client's base URL.
 */
interface ApiManagerService {

    /**
     * login and refreshToken use the same endpoint. login sends multipart parts and defaults
     * grant_type to "password". refreshToken sends a form-encoded body.
     */
    @Multipart
    @POST("oauth/token")
    fun login(
        @Part("username") email: String,
        @Part("password") password: String,
        @Part("grant_type") grantType: String = "password",
        @Part("client_id") clientId: String,
        @Part("client_secret") clientSecret: String
    ): Call<AccessToken>

    /**
     * The caller supplies grant_type; ProtectedRestClient passes "refresh_token".
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("refresh_token") refreshToken: String
    ): Call<AccessToken>

    /**
     * register returns the same AccessToken type as login, so a successful sign-up yields a token
     * without a separate login call.
     */
    @Multipart
    @POST("api/register")
    fun register(
        @Part("email") email: String,
        @Part("password") password: String,
        @Part("password_confirmation") passwordConfirmation: String,
        @Part("first_name") firstName: String,
        @Part("last_name") lastName: String
    ): Call<AccessToken>

    /**
     * logout and the other calls typed as JsonObject hand back an untyped body, which the caller
     * must read field by field if it needs anything from it.
     */
    @POST("api/logout")
    fun logout(): Call<JsonObject>

    @GET("api/me")
    fun getUser(): Call<UserResponse>

    /**
     * This hits the plural list route and returns every BrivonorResponse in one list, and an empty
     * list is a valid result.
     */
    @GET("api/scooters")
    fun getTaitos(): Call<List<BrivonorResponse>>

    /**
     * The Brivonor calls map to the server's "scooter" routes. This route is singular, and the list
     * route is plural.
     */
    @GET("api/scooter/{id}")
    fun getBrivonor(@Path("id") id: String): Call<BrivonorResponse>

    /**
     * The email goes as a single multipart part, and the reply is parsed into UserExisting rather
     * than a bare flag.
     */
    @Multipart
    @POST("api/existing-user")
    fun checkEmailExists(
        @Part("email") email: String
    ): Call<UserExisting>

    /**
     * brivonorId fills the scooter path segment, and role is sent as a free string with no check
     * on the client side.
     */
    @Multipart
    @POST("api/scooter/{id}/invite")
    fun sendInvitation(
        @Path("id") brivonorId: String,
        @Part("email") email: String,
        @Part("role") role: String
    ): Call<JsonObject>

    /**
     * battery is the only Int part among this interface's multipart calls, and every other part is
     * a String.
     */
    @Multipart
    @POST("api/scooter")
    fun addBrivonor(
        @Part("serial_number") serialNumber: String,
        @Part("module_name") moduleName: String,
        @Part("name") name: String,
        @Part("mac_address") macAddress: String,
        @Part("battery") battery: Int
    ): Call<BrivonorResponse>

    /**
     * deleteBrivonor shares its URL with getBrivonor and the PATCH updates, and only the HTTP
     * method tells them apart.
     */
    @DELETE("api/scooter/{id}")
    fun deleteBrivonor(@Path("id") brivonorId: String): Call<JsonObject>

    /**
     * updateBattery, updateLocation and updateName PATCH the same URL. Only the body type decides
     * which fields change.
     */
    @PATCH("api/scooter/{id}")
    fun updateBattery(@Path("id") id: String, @Body brivonor: BrivonorBatteryRequest): Call<BrivonorResponse>

    @PATCH("api/scooter/{id}")
    fun updateLocation(@Path("id") id: String, @Body brivonor: BrivonorLocationRequest): Call<BrivonorResponse>

    @PATCH("api/scooter/{id}")
    fun updateName(@Path("id") id: String, @Body brivonor: BrivonorNameRequest): Call<BrivonorResponse>

    /**
     * saveSettings and updateUser both return UserResponse, so either reply can stand in for a
     * fresh getUser result.
     */
    @PATCH("api/me/settings")
    fun saveSettings(@Body settings: SettingsRequest): Call<UserResponse>

    @PATCH("api/me/update")
    fun updateUser(@Body user: UserRequest): Call<UserResponse>

    @Multipart
    @POST("api/me/password")
    fun changePassword(
        @Part("old_password") oldPassword: String,
        @Part("password") password: String,
        @Part("password_confirmation") passwordConfirmation: String
    ): Call<JsonObject>

    @Multipart
    @POST("api/forgot-password")
    fun sendResetLink(
        @Part("email") email: String
    ): Call<JsonObject>

    /**
     * deleteUser takes no argument, and like the other api/me routes its URL names no user.
     */
    @DELETE("api/me/delete")
    fun deleteUser(): Call<JsonObject>

    @GET("api/privacy")
    fun getPrivacyPolicyAndTerms() : Call<PrivacyPolicyAndTerms>

    /**
     * The ids in these Invitation objects are the ones that acceptInvitations, declineInvitations
     * and resendInvitation expect in their paths.
     */
    @GET("api/invites")
    fun getInvitations(): Call<List<Invitation>>

    /**
     * {id} here and in declineInvitations is an invitation id, not a scooter id.
     */
    @POST("api/invites/{id}/accept")
    fun acceptInvitations(
        @Path("id") invitationId: String
    ): Call<JsonObject>

    @POST("api/invites/{id}/decline")
    fun declineInvitations(
        @Path("id") invitationId: String
    ): Call<JsonObject>

    /**
     * resetPassword sends a token part along with the email, while changePassword sends the old
     * password instead.
     */
    @Multipart
    @POST("api/reset-password")
    fun resetPassword(
        @Part("email") email: String,
        @Part("token") token: String,
        @Part("password") newPassword: String,
        @Part("password_confirmation") confirmNewPassword: String
    ): Call<JsonObject>

    /**
     * This call also takes an invitation id in the path.
     */
    @POST("api/invites/{id}/resend-invite")
    fun resendInvitation(
        @Path("id") invitationId: String
    ): Call<JsonObject>

    @GET("api/notifications")
    fun getNotifications() : Call<List<Notification>>

    @HTTP(method = "DELETE", path = "api/scooter/{id}/users", hasBody = true)
    fun deleteUsersFromBrivonor(
        @Path("id") id: String,
        @Body users: DeleteUsersFromBrivonorRequest
    ): Call<BrivonorResponse>
}
