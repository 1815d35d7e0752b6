/*
 * Base view model that provides a coroutine exception handler for its launches and cancels
 * viewModelScope when the model is cleared.
 */
package pro.talriro.cleaner.core_ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import pro.talriro.cleaner.analytics.domain.Analytics
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    /**
     * Cases are checked in order: cancellation and illegal-state errors are only logged, while any
     * other throwable is logged and also reported to Analytics as a non-fatal.
     */
    val getViewModelHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is CancellationException ->
                Timber.e("ViewModel scope was cancelled - ${exception.message}")

            is IllegalStateException ->
                Timber.e("Illegal state - ${exception.message}")

            is Throwable -> {
                Timber.e(exception)
                Analytics.reportNonFatal(exception, "Coroutine failed task")
            }
        }
    }


    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }


}
