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

  override fun createFragment(position: Int): Fragment = InsightsTabItemFragment.newInstance(brivonorIdAt(position))

  /**
   * The adapter keeps a page's fragment for as long as the page's id stays the same, so the id
   * names what the page shows: the overview, or one Brivonor. When the list changes (the first
   * Brivonor arrives after the overview page was built), a page that now shows something else gets
   * a new fragment.
   */
  override fun getItemId(position: Int): Long = brivonorIdAt(position)?.hashCode()?.toLong() ?: Long.MIN_VALUE

  override fun containsItem(itemId: Long): Boolean = (0 until itemCount).any { getItemId(it) == itemId }

  private fun brivonorIdAt(position: Int): String? {
    return when {
      // First tab, not tied to a single Brivonor
      modules.size > 1 && position == 0 -> null

      // Single Brivonor view
      modules.size > 1 -> modules[position - 1].brivonor.id

      // Empty state
      modules.isEmpty() -> null

      // Default
      else -> modules[position].brivonor.id
    }
  }

  fun setModules(modules: List<BrivonorWithUsersAndRole>?) {
    this.modules = modules ?: listOf()
    notifyDataSetChanged()
  }
}
