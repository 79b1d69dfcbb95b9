/*
 * Builds NavDirections objects for the two actions that leave the empty dashboard. One carries an
 * int destination id as a Bundle argument, and the other carries no arguments. The private
 * constructor means callers only use the companion factories.
 */
package be.brivonor.app.ui.main.dashboard.empty

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import be.brivonor.app.R

class EmptyDashboardFragmentDirections private constructor() {
    private data class ActionEmptyDashboardFragmentToConnectToBrivonorFragment3(
        @IdRes val parentDestination: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_emptyDashboardFragment_to_connectToBrivonorFragment3

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments.
                val result = Bundle()
                // This key must match the argument name the connect destination reads.
                result.putInt("parent_destination", this.parentDestination)
                return result
            }
    }

    companion object {
        fun actionEmptyDashboardFragmentToConnectToBrivonorFragment3(
            @IdRes parentDestination: Int
        ): NavDirections =
            ActionEmptyDashboardFragmentToConnectToBrivonorFragment3(parentDestination)

        fun actionEmptyDashboardFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_emptyDashboardFragment_to_dashboardFragment)
    }
}
