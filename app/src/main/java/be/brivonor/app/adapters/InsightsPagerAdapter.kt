package be.brivonor.app.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import be.brivonor.app.data.entities.relations.BrivonorWithUsersAndRole
import be.brivonor.app.ui.main.insights.InsightsTabItemFragment

class InsightsPagerAdapter(
  fragment: Fragment,
  private var modules: List<BrivonorWithUsersAndRole>
) : FragmentStateAdapter(fragment) {
  /**
   * An overview page comes first unless there is exactly one Brivonor: 0 modules give 1 page, 1 gives
   * 1, 3 give 4.
   */
  override fun getItemCount(): Int = if(modules.size == 1) modules.size else modules.size + 1

  override fun createFragment(position: Int): Fragment {
    return when {
      // First tab, not tied to a single Brivonor
      modules.size > 1 && position == 0 -> InsightsTabItemFragment.newInstance()

      // Single Brivonor view
      modules.size > 1 -> InsightsTabItemFragment.newInstance(modules[position - 1].brivonor.id)

      // Empty state
      modules.isEmpty() -> InsightsTabItemFragment.newInstance()

      // Default
      else -> InsightsTabItemFragment.newInstance(modules[position].brivonor.id)
    }
  }

  fun setModules(modules: List<BrivonorWithUsersAndRole>?) {
    this.modules = modules ?: listOf()
    notifyDataSetChanged()
  }
}
