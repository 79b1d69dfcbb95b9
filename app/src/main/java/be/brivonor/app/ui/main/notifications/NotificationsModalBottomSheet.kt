/*
 * A dialog with one switch for each of GENERAL, WARNING and INVITE, where tapping a row flips its
 * switch. The close icon dismisses without calling onFilter, leaving the caller's filter
 * unchanged, while Apply reports the checked types and then dismisses. A copy restored after
 * recreation closes itself in onCreate.
 */
package be.brivonor.app.ui.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import be.brivonor.app.R
import be.brivonor.app.model.NotificationType
import be.brivonor.app.ui.components.BrivonorSwitchListItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * Presets its switches from selectedTypes and reports the checked types through onFilter when
 * Apply is pressed. The defaults give the no-argument constructor the fragment manager recreates
 * it with.
 */
class NotificationsModalBottomSheet(
    private val selectedTypes: List<NotificationType> = emptyList(),
    private val onFilter: (List<NotificationType>) -> Unit = {}
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the fragment manager after a recreation, the sheet has lost its caller, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.modal_bottom_sheet_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A type missing from selectedTypes starts unchecked, so the default empty list shows
        // every switch off.
        view.findViewById<BrivonorSwitchListItem>(R.id.tliGeneral)
            .setSwitchChecked(selectedTypes.contains(NotificationType.GENERAL))
        view.findViewById<BrivonorSwitchListItem>(R.id.tliWarning)
            .setSwitchChecked(selectedTypes.contains(NotificationType.WARNING))
        view.findViewById<BrivonorSwitchListItem>(R.id.tliInvite)
            .setSwitchChecked(selectedTypes.contains(NotificationType.INVITE))

        // The click listener is on the whole row, so a tap anywhere on it toggles the switch.
        view.findViewById<BrivonorSwitchListItem>(R.id.tliGeneral).setOnClickListener {
            view.findViewById<BrivonorSwitchListItem>(R.id.tliGeneral).toggleSwitch()
        }
        view.findViewById<BrivonorSwitchListItem>(R.id.tliWarning).setOnClickListener {
            view.findViewById<BrivonorSwitchListItem>(R.id.tliWarning).toggleSwitch()
        }
        view.findViewById<BrivonorSwitchListItem>(R.id.tliInvite).setOnClickListener {
            view.findViewById<BrivonorSwitchListItem>(R.id.tliInvite).toggleSwitch()
        }

        view.findViewById<AppCompatImageView>(R.id.ivCloseDialog).setOnClickListener {
            dismiss()
        }

        // Pass on only the types whose switch is checked
        view.findViewById<MaterialButton>(R.id.btnApply).setOnClickListener {
            // The list keeps the order GENERAL, WARNING, INVITE; with General and Invite on it is
            // [GENERAL, INVITE], and with nothing on an empty list is still passed.
            onFilter(
                listOf(
                    NotificationType.GENERAL to view.findViewById<BrivonorSwitchListItem>(R.id.tliGeneral).isSwitchChecked(),
                    NotificationType.WARNING to view.findViewById<BrivonorSwitchListItem>(R.id.tliWarning).isSwitchChecked(),
                    NotificationType.INVITE to view.findViewById<BrivonorSwitchListItem>(R.id.tliInvite).isSwitchChecked()
                ).filter { it.second }.map { it.first }
            )
            // Dismissed only after onFilter has run, so the callback fires while the sheet is
            // still attached.
            dismiss()
        }
    }

    companion object {
        /**
         * The tag NotificationsFragment passes to showNow.
         */
        const val TAG = "NotificationsModalBottomSheet"
    }
}
