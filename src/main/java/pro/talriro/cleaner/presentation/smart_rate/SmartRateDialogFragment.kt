/*
 * Shows a bottom-sheet prompt asking the user to rate the app, with a rating bar and two buttons.
 * Callers create it with newInstance, assign the three callback properties and call show.
 * onViewCreated then wires each control so that a user action invokes its callback, if one is set,
 * and dismisses the sheet. The callbacks live only in memory, so a recreated fragment dismisses
 * without reporting anything.
 */
package pro.talriro.cleaner.presentation.smart_rate

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.talriro.cleaner.R
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.databinding.FragmentRateAppBinding

@AndroidEntryPoint
class SmartRateDialogFragment : Hilt_SmartRateDialogFragment() {

    override val screenName = "SmartRateFragment"

    @Inject
    protected lateinit var appPreferences: AppPreferences

    private var binding: FragmentRateAppBinding? = null

    var onRateListener: ((Float) -> Unit)? = null
    var onNeverClickListener: (() -> Unit)? = null
    var onLaterClickListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the parent to return a BottomSheetDialog and throws otherwise. Once the
        // sheet is shown, its container is made transparent, so only the inflated layout's own
        // background is visible.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog?)
                ?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRateAppBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    fun show(activity: FragmentActivity) {
        // Hands screenName and the activity to the parent class's show.
        super.show(screenName, activity)
    }

    private fun setupListeners() {
        // Rating changes made in code neither report a rating nor dismiss.
        binding?.appRateRb?.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                onRateListener?.invoke(rating)
                dismiss()
            }
        }

        // Each button runs its callback first and then dismisses, even when no callback was
        // assigned.
        binding?.appRateNeverBtn?.setOnClickListener {
            onNeverClickListener?.invoke()
            dismiss()
        }

        binding?.appRateLaterBtn?.setOnClickListener {
            onLaterClickListener?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val SCREEN_NAME = "SmartRateFragment"

        fun newInstance(): SmartRateDialogFragment {
            return SmartRateDialogFragment()
        }
    }
}
