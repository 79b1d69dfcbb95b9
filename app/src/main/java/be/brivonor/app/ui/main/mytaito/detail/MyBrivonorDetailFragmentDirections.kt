/*
 * Builds the navigation action from the brivonor detail screen to the add-user screen: the
 * companion factory wraps the id in a private data class, whose actionId names the navigation
 * action and whose arguments getter packs the id into a new Bundle on each read.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import be.brivonor.app.R

/**
 * The private constructor leaves the companion factory as the only way to get this action.
 */
class MyBrivonorDetailFragmentDirections private constructor() {
    private data class ActionMyBrivonorDetailFragmentToAddUserFragment(
        val brivonorId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myBrivonorDetailFragment_to_AddUserFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The "brivonorId" key must match the argument name the destination reads from this
            // bundle.
            result.putString("brivonorId", this.brivonorId)
            return result
        }
    }

    companion object {
        fun actionMyBrivonorDetailFragmentToAddUserFragment(brivonorId: String): NavDirections =
            ActionMyBrivonorDetailFragmentToAddUserFragment(brivonorId)
    }
}
