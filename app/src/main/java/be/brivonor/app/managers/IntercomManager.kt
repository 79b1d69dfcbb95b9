/*
 * Wraps the Intercom client in one singleton. register logs a User in as identified and then sends
 * the same user attributes through update. The other public methods pass straight through to the
 * client's push, messenger, help center, article and logout calls. Both login and update only log
 * how their callback turned out. All attributes are built by buildAttributes, which adds the
 * shared custom attribute map to each user.
 */
package be.brivonor.app.managers

import android.util.Log
import be.brivonor.app.data.entities.User
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.util.Date

object IntercomManager {

    /**
     * These custom attributes are attached to every user sent to Intercom.
     */
    private val customAttributes = mapOf<String, String>("test" to "test")

    object Article {
        const val test = "8456584"
        const val test2 = "8456584"
    }

    fun register(user: User) {
        // The registration identifies the user by both email and id, and carries the attributes on
        // the login itself.
        val registration = Registration.create().withEmail(user.email).withUserId(user.id).withUserAttributes(buildAttributes(user))
        Intercom.client().loginIdentifiedUser(registration, object : IntercomStatusCallback {
            override fun onSuccess() {
                Log.d("Intercom - Login", "Success")
            }

            override fun onFailure(intercomError: IntercomError) {
                Log.d("Intercom - Register", intercomError.errorMessage)
            }
        })
        // This runs right after loginIdentifiedUser is called, without waiting for its callback,
        // so the same attributes are sent twice.
        update(buildAttributes(user))
    }

    fun handlePushMessage() = Intercom.client().handlePushMessage()

    fun openMessenger() = Intercom.client().displayMessenger()

    fun openHelpCenter() = Intercom.client().displayHelpCenter()

    fun openArticle(articleId: String) = Intercom.client().displayArticle(articleId)

    fun logout() = Intercom.client().logout()

    private fun update(attributes: UserAttributes) {
        Intercom.client().updateUser(attributes, object : IntercomStatusCallback {
            override fun onSuccess() {
                Log.d("Intercom - Update", "User updated")
            }

            override fun onFailure(intercomError: IntercomError) {
                Log.d("Intercom - Update", intercomError.errorMessage)
            }
        })
    }

    /**
     * createdAt is read as seconds since the epoch. Multiplying by 1000L turns it into the
     * milliseconds that Date expects and makes the product a Long, so createdAt 1_700 gives
     * Date(1_700_000).
     */
    private fun buildAttributes(user: User): UserAttributes {
        return UserAttributes.Builder()
                .withUserId(user.id)
                .withEmail(user.email)
                .withName(user.getFullName())
                .withSignedUpAt(Date(user.createdAt * 1000L))
                .withCustomAttributes(this.customAttributes)
                .build()
    }

}
