/*
 * Bottom-sheet dialog that shows a warning about card photo sorting and closes when the continue
 * button is tapped. It sends no result and records no analytics, so closing it only returns to the
 * previous screen. The binding is created in onCreateView and cleared in onDestroyView, and the
 * container is made transparent when the dialog is shown.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.card_photo_deletion.databinding.FragmentCardSortPhotosWarningBinding

@AndroidEntryPoint
class CardSortPhotosWarningFragment : Hilt_CardSortPhotosWarningFragment() {


    /**
     * The binding is held only while the view exists and is null before onCreateView and after
     * onDestroyView.
     */
    private var binding: FragmentCardSortPhotosWarningBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return FragmentCardSortPhotosWarningBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This cast depends on the superclass returning a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Make the sheet container transparent so the layout's own background shows
        dialog.setOnShowListener {
            val sheet = it as BottomSheetDialog
            val outline =
                sheet.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            outline?.setBackgroundColor(Color.TRANSPARENT)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call means no listener is attached if the binding is missing.
        binding?.apply {
            continueBtn.setOnClickListener {
                // This only dismisses the sheet and leaves the back stack's saved state untouched.
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here prevents the fragment from holding a destroyed view.
        binding = null
    }
}
