/*
 * Builds the two navigation actions that leave the connection screen: one to the connected screen
 * and one to the error screen. Callers use the companion factories, which return private data
 * classes typed as NavDirections. Each action pairs a fixed action id with a Bundle that is built
 * afresh every time arguments is read. Both put parentDestination under "parent_destination".
 */
package be.brivonor.app.ui.connection

import android.os.Bundle

import androidx.navigation.NavDirections

import be.brivonor.app.R

class ConnectToBrivonorFragmentDirections private constructor() {
    /**
     * Forwards parentDestination under the same key that ConnectToBrivonorFragmentArgs reads.
     */
    private data class ActionConnectToBrivonorFragment3ToConnectedToBrivonorFragment3(
        val parentDestination: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_connectToBrivonorFragment3_to_connectedToBrivonorFragment3

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("parent_destination", this.parentDestination)
                return result
            }
    }

    private data class
            ActionConnectToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
        val parentDestination: Int,
        val error: String?,
        val title: String? = null
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_connectToBrivonorFragment3_to_errorConnectingToBrivonorFragment2

        // title and error are written even when null, so the Bundle holds those keys with null
        // values rather than lacking them.
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putInt("parent_destination", this.parentDestination)
                result.putString("title", this.title)
                result.putString("error", this.error)
                return result
            }
    }

    companion object {
        fun actionConnectToBrivonorFragment3ToConnectedToBrivonorFragment3(
            parentDestination: Int
        ): NavDirections =
                ActionConnectToBrivonorFragment3ToConnectedToBrivonorFragment3(parentDestination)

        /**
         * title defaults to null, so callers may pass only parentDestination and error.
         */
        fun actionConnectToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
            parentDestination: Int,
            error: String?,
            title: String? = null
        ): NavDirections =
                ActionConnectToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
                    parentDestination, error, title
                )
    }
}
