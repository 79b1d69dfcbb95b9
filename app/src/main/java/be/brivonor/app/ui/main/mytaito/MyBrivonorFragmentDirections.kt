/*
 * Builds the NavDirections for each navigation action leaving the my-brivonor screen, pairing a
 * generated action id with the arguments that destination expects. Actions without arguments use
 * ActionOnlyNavDirections, while the two that carry a value use private data classes whose
 * arguments getter builds a fresh Bundle on each read. The private constructor leaves the
 * companion functions as the only way to get these directions, and callers pass the result to the
 * navigation controller.
 */
package be.brivonor.app.ui.main.mytaito

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import be.brivonor.app.R

class MyBrivonorFragmentDirections private constructor() {
  private data class ActionMyBrivonorFragmentToMyBrivonorDetailFragment(
    val brivonorId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBrivonorFragment_to_MyBrivonorDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the detail destination reads, "brivonorId".
        result.putString("brivonorId", this.brivonorId)
        return result
      }
  }

  private data class ActionMyBrivonorFragmentToConnectToBrivonorFragment3(
    val parentDestination: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBrivonorFragment_to_connectToBrivonorFragment3

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving fragment must read this exact key, "parent_destination", and read it as an
        // Int.
        result.putInt("parent_destination", this.parentDestination)
        return result
      }
  }

  companion object {
    fun actionMyBrivonorFragmentToMyBrivonorDetailFragment(brivonorId: String): NavDirections =
        ActionMyBrivonorFragmentToMyBrivonorDetailFragment(brivonorId)

    fun actionMyBrivonorFragmentToPersonalInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myBrivonorFragment_to_personalInformationFragment)

    fun actionMyBrivonorFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myBrivonorFragment_to_changePasswordFragment)

    fun actionMyBrivonorFragmentToConnectToBrivonorFragment3(parentDestination: Int): NavDirections =
        ActionMyBrivonorFragmentToConnectToBrivonorFragment3(parentDestination)

    fun actionMyBrivonorFragmentToNotificationSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myBrivonorFragment_to_notificationSettingsFragment)
  }
}
