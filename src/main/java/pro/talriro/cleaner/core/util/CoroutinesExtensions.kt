/*
 * Adds text-change debouncing to an EditText by storing the pending coroutine Job in the view's
 * tag.
 */
package pro.talriro.cleaner.core.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun EditText.debounce(
    delay: Long,
    scope: CoroutineScope,
    action: (Editable?) -> Unit
): EditText {

    this.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Each edit cancels the previous Job and starts a new one, so action runs once after delay
        // ms of quiet. For example, with delay 300 and edits at 0 and 100 ms, action runs at 400
        // ms. The tag must hold nothing but a Job, or the cast fails.
        override fun afterTextChanged(s: Editable?) {
            (tag as Job?)?.cancel()
            tag = scope.launch {
                delay(delay)
                action(s)
                tag = null
            }
        }
    })
    return this
}
