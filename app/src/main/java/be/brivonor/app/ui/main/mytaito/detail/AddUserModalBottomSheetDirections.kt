/*
 * Builds the navigation action from the add-user sheet to the invite-sent screen, putting the
 * invited email into the argument Bundle under the "email" key. The constructor is private, so
 * callers get the action only through the companion factory.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle

import androidx.navigation.NavDirections

import be.brivonor.app.R

class AddUserModalBottomSheetDirections private constructor() {
    companion object {
        fun actionAddUserFragmentToInviteSentFragment(email: String): NavDirections =
                ActionAddUserFragmentToInviteSentFragment(email)

    }

    private data class ActionAddUserFragmentToInviteSentFragment(
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_AddUserFragment_to_inviteSentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", email)
                return result
            }
    }
}
