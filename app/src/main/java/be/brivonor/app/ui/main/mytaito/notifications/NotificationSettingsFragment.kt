/*
 * Shows three notification switches and saves their state from a toolbar save action. onCreateView
 * binds the view model and sets up the toolbar. onViewCreated then adds the save menu provider,
 * tied to the view's lifecycle, and makes each row toggle its switch. On save, the switch states
 * are copied into the view model's settings, and the screen pops back only after saveSettings
 * reports success.
 */
package be.brivonor.app.ui.main.mytaito.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.databinding.FragmentNotificationSettingsBinding
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.extensions.supportActionBar
import be.brivonor.app.ui.components.BrivonorSwitchListItem
import be.brivonor.app.ui.components.menuproviders.SaveMenuProvider

class NotificationSettingsFragment : BaseBindingVMFragment<FragmentNotificationSettingsBinding>() {

    override val layout: Int
        get() = R.layout.fragment_notification_settings

    override val mViewModel: NotificationSettingsViewModel by viewModels()

    /**
     * Created once by lazy, so the instance added in setupMenu is the same one removed with the
     * view or in onDestroy.
     */
    private val menuProvider: SaveMenuProvider by lazy {
        SaveMenuProvider(
            onSave = {
                mViewModel.run {
                    // The values are read from the switch views, not from settings, so what the
                    // rows show at save time is what gets stored.
                    settings.generalEnabled =
                        view!!.findViewById<BrivonorSwitchListItem>(R.id.tliGeneral).isSwitchChecked()
                    settings.warningsEnabled =
                        view!!.findViewById<BrivonorSwitchListItem>(R.id.tliWarning).isSwitchChecked()
                    settings.inviteEnabled =
                        view!!.findViewById<BrivonorSwitchListItem>(R.id.tliInvite).isSwitchChecked()

                    // The pop runs inside the onSuccess callback, so a failed save keeps the user
                    // on this screen.
                    saveSettings { findNavController().popBackStack() }
                }
            }
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding.viewModel = mViewModel
        setupToolbar()
        return mBinding.root
    }
    private fun setupToolbar() {
        // Toolbar
        setSupportActionBar(mBinding.layoutCenteredToolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title is the current navigation destination's label, or null when there is no
            // current destination.
            title = findNavController().currentDestination?.label
        }
        mBinding.layoutCenteredToolbar.toolbar.setNavigationOnClickListener {
            // Up navigation pops without copying the switches into settings, so unsaved changes
            // are dropped.
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()
        setupListeners()
    }

    override fun onDestroy() {
        // The provider is registered on the activity. It already goes with the view (setupMenu);
        // removing it here as well changes nothing then.
        requireActivity().removeMenuProvider(menuProvider)
        super.onDestroy()
    }

    private fun setupMenu() {
        // Tied to the view, so the provider goes with it and a new view adds it once again.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }

    private fun setupListeners() {
        mBinding.run {
            // Tapping anywhere on a row flips its switch; nothing reaches settings until save.
            tliGeneral.setOnClickListener { tliGeneral.toggleSwitch() }
            tliWarning.setOnClickListener { tliWarning.toggleSwitch() }
            tliInvite.setOnClickListener { tliInvite.toggleSwitch() }
        }
    }
}
