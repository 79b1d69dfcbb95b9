/*
 * Builds the argument-free navigation action from the dashboard to the empty dashboard, wrapping
 * its action id in ActionOnlyNavDirections.
 */
package be.brivonor.app.ui.main.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import be.brivonor.app.R

class DashboardFragmentDirections private constructor() {
  companion object {
    fun actionDashboardFragmentToEmptyDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_emptyDashboardFragment)
  }
}
