/*
 * Shows a confirmation sheet for deleting all contacts and returns the user's answer to the screen
 * below it. The answer is written into the previous back stack entry's SavedStateHandle under
 * CALLBACK_CHOICE_KEY, as either CALLBACK_CHOICE_YES or CALLBACK_CHOICE_NO, and then the sheet
 * dismisses itself. Only the yes path reports an analytics event. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package presentation

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.analytics.data.model.event.ContactsCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.contacts.databinding.FragmentCardSortDeleteAllContactsBinding

@AndroidEntryPoint
class CardSortDeleteAllContactsFragment : Hilt_CardSortDeleteAllContactsFragment() {

    /**
     * The key and the two values that the previous destination reads back from its
     * SavedStateHandle.
     */
    companion object {
        const val CALLBACK_CHOICE_KEY = "CALLBACK_CHOICE_KEY"
        const val CALLBACK_CHOICE_YES = "CALLBACK_CHOICE_YES"
        const val CALLBACK_CHOICE_NO = "CALLBACK_CHOICE_NO"
    }

    /**
     * This is non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentCardSortDeleteAllContactsBinding? = null

    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCardSortDeleteAllContactsBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding?.root as View
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // When the dialog shows, it looks up the sheet container and clears its background.
            // The cast throws if the dialog is not a BottomSheetDialog.
            it.setOnShowListener { dialogInterface ->
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. Any later null-safe binding access
        // in setupUI then does nothing.
        this._binding = null
    }

    /**
     * If there is no previous back stack entry, no choice is written, but the sheet is still
     * dismissed.
     */
    private fun setupUI() = with(binding) {
        this?.yesBtn?.setOnClickListener {
            Analytics.reportEvent(ContactsCardSortAnalyticsEvent.ConfirmationTapConfirm())
            findNavController().previousBackStackEntry?.savedStateHandle?.set(CALLBACK_CHOICE_KEY, CALLBACK_CHOICE_YES)
            dismiss()
        }
        this?.noBtn?.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(CALLBACK_CHOICE_KEY, CALLBACK_CHOICE_NO)
            dismiss()
        }
    }
}
