/*
 * Builds the NavDirections this screen can navigate with. One action goes to the connecting screen
 * and carries parentDestination in its argument Bundle. The other goes to the empty dashboard and
 * carries no arguments.
 */
package be.brivonor.app.ui.connection.error

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.brivonor.app.R

class ErrorConnectingToBrivonorFragmentDirections private constructor() {
  companion object {
    fun actionErrorConnectingToBrivonorFragment2ToConnectToBrivonorFragment3(parentDestination: Int):
        NavDirections = ActionErrorConnectingToBrivonorFragment2ToConnectToBrivonorFragment3(parentDestination)

    fun actionErrorConnectingToBrivonorFragment2ToEmptyDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_errorConnectingToBrivonorFragment2_to_emptyDashboardFragment)
  }

  private data class ActionErrorConnectingToBrivonorFragment2ToConnectToBrivonorFragment3(
    val parentDestination: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_errorConnectingToBrivonorFragment2_to_connectToBrivonorFragment3

    /**
     * A new Bundle is built on each read. It holds only parent_destination, under the same key the
     * Args class reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("parent_destination", this.parentDestination)
        return result
      }
  }
}
