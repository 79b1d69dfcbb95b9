/*
 * Builds the navigation actions that leave the insights screen, each as a NavDirections carrying
 * an action id and an argument Bundle. Every private data class turns its fields into a new Bundle
 * each time arguments is read. Callers cannot reach these classes and get them only through the
 * companion factories, typed as NavDirections. Being data classes, two actions with equal
 * arguments compare equal.
 */
package be.brivonor.app.ui.main.insights

import android.os.Bundle
import androidx.navigation.NavDirections
import be.brivonor.app.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class InsightsFragmentDirections private constructor() {
  private data class ActionInsightsFragmentToConnectToBrivonorFragment3(
     val parentDestination: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_insightsFragment_to_connectToBrivonorFragment3

    override val arguments: Bundle get() {
      val result = Bundle()
      // This action uses the key parent_destination, while the other two actions use brivonorId.
      result.putInt("parent_destination", this.parentDestination)
      return result
    }
  }

  private data class ActionInsightsFragmentToFindMyBrivonorFragment(
     val brivonorId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_insightsFragment_to_findMyBrivonorFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null brivonorId is still written, so the key is always present in the bundle.
      result.putString("brivonorId", this.brivonorId)
      return result
    }
  }

  private data class ActionInsightsFragmentToMyBrivonorDetailFragment(
     val brivonorId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_insightsFragment_to_myBrivonorDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("brivonorId", this.brivonorId)
      return result
    }
  }

  companion object {
    fun actionInsightsFragmentToConnectToBrivonorFragment3(parentDestination: Int): NavDirections =
        ActionInsightsFragmentToConnectToBrivonorFragment3(parentDestination)

    /**
     * Unlike the detail action below, the id may be omitted here.
     */
    fun actionInsightsFragmentToFindMyBrivonorFragment(brivonorId: String? = null): NavDirections =
        ActionInsightsFragmentToFindMyBrivonorFragment(brivonorId)

    fun actionInsightsFragmentToMyBrivonorDetailFragment(brivonorId: String): NavDirections =
        ActionInsightsFragmentToMyBrivonorDetailFragment(brivonorId)
  }
}
