/*
 * Builds the navigation actions that lead away from the connected screen. The dashboard and
 * insights actions carry only a fixed action id. The error action also packs a parent destination,
 * an error text and an optional title into a Bundle, which the navigation component reads when the
 * action is followed.
 */
package be.brivonor.app.ui.connection.connected

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.brivonor.app.R

class ConnectedToBrivonorFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionConnectedToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
    val parentDestination: Int,
    val error: String?,
    val title: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_connectedToBrivonorFragment3_to_errorConnectingToBrivonorFragment2

    /**
     * A fresh Bundle is built on each read, and a null title or error is stored as a null string
     * entry.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("parent_destination", this.parentDestination)
        result.putString("title", this.title)
              result.putString("error", this.error)
              return result
      }
  }

  companion object {
    fun actionConnectedToBrivonorFragment3ToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectedToBrivonorFragment3_to_dashboardFragment)

    fun actionConnectedToBrivonorFragment3ToInsightsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectedToBrivonorFragment3_to_insightsFragment)

    /**
     * Callers may omit title, which then defaults to null.
     */
    fun actionConnectedToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(
      parentDestination: Int,
      error: String?,
      title: String? = null
    ): NavDirections =
        ActionConnectedToBrivonorFragment3ToErrorConnectingToBrivonorFragment2(parentDestination,
            error, title)
  }
}
