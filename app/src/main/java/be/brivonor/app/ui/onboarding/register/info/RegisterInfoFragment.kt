/*
 * Hosts a ViewPager2 of three info pages, a dot indicator and a button that walks through them.
 * PAGE_COUNT sets both the adapter's size and isLastPage, so the button label and its last-page
 * action follow the adapter. The binding, the tab mediator and the page callback are set up in
 * onViewCreated and released in onDestroyView.
 */
package be.brivonor.app.ui.onboarding.register.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import be.evrorio.core.ui.base.BaseFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentRegisterInfoBatteryBinding
import be.brivonor.app.databinding.FragmentRegisterInfoBinding
import be.brivonor.app.databinding.FragmentRegisterInfoFriendsBinding
import be.brivonor.app.databinding.FragmentRegisterInfoHistoryBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Three info pages shown after registering. The button steps through them and, on the last page,
 * opens the main screen the way the Skip action does.
 */
class RegisterInfoFragment : BaseFragment() {

    /**
     * Null outside the view's lifetime. onViewCreated returns early if it is unset, and
     * onDestroyView clears it.
     */
    private var mBinding: FragmentRegisterInfoBinding? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null

    /**
     * Kept as a field so that the same object can be unregistered in onDestroyView. On each
     * selection, the last page shows the start label and every other page shows Next.
     */
    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mBinding?.btnRegisterInfo?.text = getString(
                if (isLastPage(position)) R.string.onboarding_register_info_start else R.string.onboarding_next
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRegisterInfoBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns at once if the binding is null, so nothing is wired to a view that was not
        // inflated.
        val binding = mBinding ?: return

        binding.vpRegisterInfo.adapter = RegisterInfoPagerAdapter()
        binding.vpRegisterInfo.registerOnPageChangeCallback(mPageChangeCallback)

        // The tabs carry no text: each is a dot that follows the selected page.
        mTabLayoutMediator = TabLayoutMediator(binding.tlRegisterInfo, binding.vpRegisterInfo) { tab, _ ->
            tab.setIcon(R.drawable.ic_level_indicator)
        }.also { it.attach() }

        binding.btnRegisterInfo.setOnClickListener {
            val position = binding.vpRegisterInfo.currentItem
            // With PAGE_COUNT 3, positions 0 and 1 advance by one and position 2 opens the main
            // screen.
            if (isLastPage(position)) {
                findNavController().navigate(R.id.mainActivity)
                // Finishing the host activity after opening mainActivity takes it out of the task.
                requireActivity().finish()
            } else {
                binding.vpRegisterInfo.currentItem = position + 1
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the mediator from the tabs and pager before the references are dropped.
        mTabLayoutMediator?.detach()
        mTabLayoutMediator = null
        mBinding?.vpRegisterInfo?.unregisterOnPageChangeCallback(mPageChangeCallback)
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Uses >= rather than ==, so any position past the end also counts as last: 2 >= 3 - 1 is
     * true.
     */
    private fun isLastPage(position: Int): Boolean =
        position >= RegisterInfoPagerAdapter.PAGE_COUNT - 1
}

/**
 * Inflates the battery, friends and history pages, in that order.
 */
class RegisterInfoPagerAdapter : RecyclerView.Adapter<RegisterInfoPagerAdapter.PageViewHolder>() {

    class PageViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each position is its own view type, so onCreateViewHolder can pick the layout from viewType
     * alone. Any type above 1 gets the history page.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            0 -> FragmentRegisterInfoBatteryBinding.inflate(inflater, parent, false)
            1 -> FragmentRegisterInfoFriendsBinding.inflate(inflater, parent, false)
            else -> FragmentRegisterInfoHistoryBinding.inflate(inflater, parent, false)
        }
        return PageViewHolder(binding)
    }

    /**
     * The pages are fixed layouts, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {}

    override fun getItemCount(): Int = PAGE_COUNT

    companion object {
        const val PAGE_COUNT = 3
    }
}
