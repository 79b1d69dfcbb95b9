/*
 * Shows one brivonor's users and pending invites, and lets owners rename the brivonor, remove
 * selected users or delete the brivonor. The view model is built from the brivonorId nav argument.
 * Its brivonorWithUsersAndInvites LiveData feeds the users adapter, the toolbar title and the
 * isOwner flag, and it also feeds a live connection indicator when the module service is bound to
 * the same serial. isOwner decides whether the edit/save menu is registered. The edit/save items
 * switch edit mode on the view model and the adapter together.
 */
package be.brivonor.app.ui.main.mytaito.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.evrorio.core.extensions.activity.hideKeyboard
import be.evrorio.core.ui.base.BaseBindingVMFragment
import be.brivonor.app.R
import be.brivonor.app.adapters.MyBrivonorUsersAdapter
import be.brivonor.app.databinding.FragmentMyBrivonorDetailBinding
import be.brivonor.app.extensions.supportActionBar
import be.brivonor.app.extensions.setSupportActionBar
import be.brivonor.app.extensions.validate
import be.brivonor.app.extensions.toCMBTModule
import be.brivonor.app.managers.HawkManager
import be.brivonor.app.networking.models.UserRole
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.utils.ConnectionHelper
import be.brivonor.app.utils.DialogUtils
import com.google.android.material.textfield.TextInputLayout
import com.thedeadpixelsociety.passport.Passport
import com.thedeadpixelsociety.passport.TextInputLayoutValidator
import com.thedeadpixelsociety.passport.notEmpty
import com.thedeadpixelsociety.passport.passport
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyBrivonorDetailFragment : BaseBindingVMFragment<FragmentMyBrivonorDetailBinding>() {

    override val layout: Int
        get() = R.layout.fragment_my_brivonor_detail

    private val args: MyBrivonorDetailFragmentArgs by navArgs()

    internal val mModuleService: BrivonorModuleService by inject()
    internal val mConnectionHelper: ConnectionHelper by inject()
    private var mConnectionFlowJob: Job? = null

    /**
     * The brivonorId nav argument is passed into the view model through parametersOf, so the
     * navigation args must be present when mViewModel is first read.
     */
    override val mViewModel: MyBrivonorDetailViewModel by viewModel { parametersOf(args.brivonorId) }

    /**
     * Lazy, so the same MenuProvider instance is used every time; removeMenuProvider can only
     * unregister the exact instance that addMenuProvider received.
     */
    private val menuProvider by lazy {
        object : MenuProvider {

            /**
             * Set only in onCreateMenu, so getEditItem and getSaveItem throw
             * UninitializedPropertyAccessException if an item is selected before the menu has been
             * created.
             */
            private lateinit var menu: Menu

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                this.menu = menu
                menuInflater.inflate(R.menu.my_brivonor_detail_menu, menu)
            }

            /**
             * Returns true only for the edit and save ids; anything else returns false, so other
             * menu handlers still get the event.
             */
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_edit -> {
                        updateEditMode(true)
                    }
                    R.id.action_save -> {
                        // When the name field fails validation, nothing is saved and edit mode
                        // stays on, so the error stays visible next to the field.
                        if (validate(validation)) {
                            updateEditMode(false)
                            // Edit mode is switched off before the save completes. The callback
                            // then hides the keyboard and calls invalidateAll so the bound views
                            // show the saved name.
                            mViewModel.saveBrivonorName(mBinding.etBrivonorName.text.toString()) {
                                requireActivity().hideKeyboard()
                                mBinding.invalidateAll()
                            }
                        }
                    }
                    else -> return false
                }
                return true
            }

            /**
             * Every switch clears the selected users, so a selection made in edit mode never
             * carries over into view mode. Exactly one of the edit and save items is visible at a
             * time.
             */
            private fun updateEditMode(editMode: Boolean) {
                mViewModel.isEditMode(editMode)
                mViewModel.clearSelectedUsers()
                getEditItem().isVisible = !editMode
                getSaveItem().isVisible = editMode
                mUsersAdapter.editMode = editMode
            }

            /**
             * first throws NoSuchElementException if the inflated menu lacks this item, so both
             * ids must stay in my_brivonor_detail_menu.
             */
            private fun getEditItem() = menu.children.first { it.itemId == R.id.action_edit }

            private fun getSaveItem() = menu.children.first { it.itemId == R.id.action_save }
        }
    }
    /**
     * The adapter reads isEditMode only on first access and falls back to false while the LiveData
     * has no value. Later changes reach it through updateEditMode.
     */
    internal val mUsersAdapter: MyBrivonorUsersAdapter by lazy {
        MyBrivonorUsersAdapter(
            editMode = mViewModel.isEditMode.value ?: false,
            onSelectUser = { mViewModel.toggleSelectedUser(it) },
            onResendInvitation = { inviteId ->
                mViewModel.resendInvitation(inviteId)
            }
        )
    }

    /**
     * Each read builds a new passport from the current binding, so it is only usable while the
     * view exists. It requires the name field to be non-empty.
     */
    internal val validation
        get() = passport {
            val tilName: TextInputLayout = mBinding.tilBrivonorName

            rules(tilName) {
                notEmpty(message = getString(R.string.validation_not_empty))
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Assigning the view model to the binding lets the layout's binding expressions read its
        // state.
        mBinding.viewModel = mViewModel

        setSupportActionBar(mBinding.layoutCenteredToolbar.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // This writes into Passport's global DEFAULT_VALIDATORS map. It replaces any earlier
        // factory for TextInputLayout process-wide, and it must run before validate(validation)
        // checks tilBrivonorName.
        Passport.DEFAULT_VALIDATORS[TextInputLayout::class.java] = {
            TextInputLayoutValidator()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupMenu runs here and again from the isOwner observer; removing first inside setupMenu
        // keeps a single registration.
        setupMenu()
        setupAdapter()
        setupListeners()
        setupObservers()
        setupSwipeRefresh()
    }

    /**
     * The provider is unregistered in onDestroy rather than onDestroyView, so it stays registered
     * across view recreation until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        removeMenu()
        super.onDestroy()
    }

    private fun setupMenu() {
        removeMenu()
        requireActivity().addMenuProvider(menuProvider)
    }

    private fun removeMenu() {
        requireActivity().removeMenuProvider(menuProvider)
    }

    /**
     * The RecyclerView is looked up with findViewById on the root view, so the layout must contain
     * an rvUsers id.
     */
    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rvUsers).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mUsersAdapter
        }
    }

    private fun setupListeners() {
        mBinding.apply {
            layoutCenteredToolbar.toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // The add-user sheet gets the same brivonorId through its own generated args bundle.
            tbAddUser.findViewById<LinearLayout>(R.id.llButtonBrivonor).setOnClickListener {
                findNavController().navigate(
                    R.id.action_myBrivonorDetailFragment_to_AddUserFragment,
                    AddUserModalBottomSheetArgs(args.brivonorId).toBundle()
                )
            }

            tvDeleteSelected.setOnClickListener {
                DialogUtils.showDialog(
                    context = requireContext(),
                    title = getString(R.string.delete_selected_users),
                    message = getString(R.string.delete_selected_users_message),
                    positiveButton = getString(R.string.delete),
                    negativeButton = getString(R.string.cancel),
                    onPositiveClick = {
                        mViewModel.deleteUsers {
                            // The selection is cleared only once deleteUsers calls back, so a
                            // delete that never calls back leaves the selected users checked.
                            mViewModel.clearSelectedUsers()
                        }
                    }
                )
            }

            btnDeleteBrivonor.setOnClickListener {
                DialogUtils.showDialog(
                    context = requireContext(),
                    title = getString(R.string.delete_brivonor),
                    message = getString(R.string.delete_brivonor_message),
                    positiveButton = getString(R.string.delete),
                    negativeButton = getString(R.string.cancel),
                    onPositiveClick = {
                        mViewModel.deleteBrivonor {
                            // Leaves the screen only after the delete callback runs, because the
                            // brivonor no longer exists.
                            findNavController().popBackStack()
                        }
                    }
                )
            }
        }
    }

    private fun setupObservers() {
        // A null result is ignored, which leaves the previous list, title and ownership in place.
        mViewModel.brivonorWithUsersAndInvites.observe(viewLifecycleOwner) { result ->
            result?.let { content ->
                mViewModel.isOwner.value = content.usersWithRole.any { userWithRole ->
                    userWithRole.user.id == HawkManager.currentUserId && userWithRole.role == UserRole.OWNER
                }

                // Users and invites are passed together, so the adapter always gets both lists
                // from the same emission.
                mUsersAdapter.updateItems(content.usersWithRole, content.invites)

                supportActionBar?.title = content.brivonor.name

                // The live connection state is only shown for the brivonor the module service is bound to
                if (mModuleService.btModule?.serial == content.brivonor.serial) {
                    // Collection runs only while the view is at least STARTED. Each emission
                    // replaces the collector of the one before.
                    mConnectionFlowJob?.cancel()
                    mConnectionFlowJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        mConnectionHelper.getConnectionFlow(content.brivonor.toCMBTModule())
                            .cancellable()
                            .collectLatest {
                                // For Bluetooth, the service status name is lowercased and its
                                // first letter uppercased, so CONNECTED becomes Connected, and the
                                // result is formatted into the text resource. An empty string is
                                // used when there is no status.
                                mBinding.tvConnectedType.text = if (it is ConnectionHelper.ConnectionType.Bluetooth) {
                                    getString(
                                        it.textResource,
                                        mModuleService.status.value?.name?.lowercase()?.replaceFirstChar { char -> char.uppercase() }
                                            ?: ""
                                    )
                                } else {
                                    getString(it.textResource)
                                }

                                // Icon and tint come from the same connection type, so they change
                                // together with the text.
                                mBinding.ivConnectedType.setImageResource(it.iconResource)
                                mBinding.ivConnectedType.imageTintList =
                                    ContextCompat.getColorStateList(requireContext(), it.colorResource)
                            }
                    }
                }
            }
        }

        // The menu follows ownership: it is added when isOwner becomes true and removed when it
        // becomes false.
        mViewModel.isOwner.observe(viewLifecycleOwner) { isOwner ->
            if (isOwner) setupMenu() else removeMenu()
        }
    }

    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            // Comparing with false means a reload happens only when edit mode is explicitly off. A
            // null value also skips the reload, so unsaved edits are not overwritten.
            if (mViewModel.isEditMode.value == false) {
                mViewModel.getBrivonor()
            }
            // The spinner is always stopped at once and does not wait for getBrivonor to finish.
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
