/*
 * Bottom-sheet dialog that asks the user to confirm deleting all photos and returns the answer to
 * the screen that opened it. A tap on either button writes CALLBACK_CHOICE_YES or
 * CALLBACK_CHOICE_NO under CALLBACK_CHOICE_KEY into the SavedStateHandle of the previous
 * back-stack entry, then dismisses the sheet. The caller is expected to observe that key when it
 * becomes visible again. Only the confirm path reports an analytics event. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.analytics.data.model.event.PhotoCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.card_photo_deletion.databinding.FragmentCardSortDeleteAllPhotosBinding

@AndroidEntryPoint
class CardSortDeleteAllPhotosFragment : Hilt_CardSortDeleteAllPhotosFragment() {

    /**
     * These strings form the result contract with the calling screen, so both sides must use the
     * same key and values.
     */
    companion object {
        const val CALLBACK_CHOICE_KEY = "CALLBACK_CHOICE_KEY"
        const val CALLBACK_CHOICE_YES = "CALLBACK_CHOICE_YES"
        const val CALLBACK_CHOICE_NO= "CALLBACK_CHOICE_NO"

    }

    /**
     * Nullable because the binding is only valid while the view exists, which avoids holding a
     * destroyed view.
     */
    private var binding: FragmentCardSortDeleteAllPhotosBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return FragmentCardSortDeleteAllPhotosBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Make the sheet container transparent so the layout's own background shows
        dialog.setOnShowListener {
            val sheet = it as BottomSheetDialog
            // The lookup can return null, hence the safe call on the next line.
            val outline =
                sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            outline?.setBackgroundColor(Color.TRANSPARENT)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view hierarchy after the view is torn
        // down.
        binding = null
    }

    private fun setupUI() {

        // If the binding is null, no listeners are attached and both buttons do nothing.
        binding?.apply {
            yesBtn.setOnClickListener {
                val reportEvent = PhotoCardSortAnalyticsEvent.ConfirmationTapConfirm()
                Analytics.reportEvent(reportEvent)

                val navController = findNavController()

                navController.run {
                    // With no previous back-stack entry, no result is written, yet the sheet still
                    // dismisses.
                    previousBackStackEntry?.savedStateHandle?.set(CALLBACK_CHOICE_KEY, CALLBACK_CHOICE_YES)
                 }

                // The result is stored before dismissal, so it is already present when the
                // previous destination resumes.
                dismiss()
            }
            noBtn.setOnClickListener {
                findNavController().run {
                    // This mirrors the confirm path without analytics, so the caller can tell an
                    // explicit "no" from a missing result.
                    previousBackStackEntry?.savedStateHandle?.set(CALLBACK_CHOICE_KEY, CALLBACK_CHOICE_NO)
                }

                dismiss()
            }
        }
    }
}
