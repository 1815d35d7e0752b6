/*
 * Base for bottom sheet dialogs: subclasses call show to add the sheet under a tag, and onStart
 * expands the sheet fully each time it starts.
 */
package pro.talriro.cleaner.core_ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    protected abstract val screenName: String

    protected fun show(tag: String, activity: FragmentActivity?) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            if (fragmentManager.findFragmentByTag(tag) == null) {
                if (!activity.isFinishing) {
                    show(fragmentManager, tag)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The behavior belongs to the parent of this fragment's view, so requireView must already
        // succeed here.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
