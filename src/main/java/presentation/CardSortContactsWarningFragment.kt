/*
 * Shows a warning layout in a bottom-sheet dialog that closes when its continue button is pressed.
 * When the sheet appears its container background turns transparent, so the layout's own
 * background shows.
 */
package presentation

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.contacts.databinding.FragmentCardSortContactsWarningBinding

@AndroidEntryPoint
class CardSortContactsWarningFragment : Hilt_CardSortContactsWarningFragment() {

    private var binding: FragmentCardSortContactsWarningBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardSortContactsWarningBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base class must create a BottomSheetDialog here, or the cast throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInt ->
            val sheet = dialogInt as BottomSheetDialog
            val container =
                sheet.findViewById<View>(R.id.design_bottom_sheet)

            container?.let {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        binding = null
    }

    private fun setupUI() {
        binding?.let {
            it.continueBtn.setOnClickListener {
                // Dismiss only closes the sheet; nothing is passed back.
                dismiss()
            }
        }
    }
}
