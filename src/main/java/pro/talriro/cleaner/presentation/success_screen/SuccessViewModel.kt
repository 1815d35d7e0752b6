/*
 * Holds a LiveData flag that tells observers when an interstitial-ad wait has finished. Each call
 * to makeInterstitialAdDelay sets it false, waits two seconds and then sets it true.
 */
package pro.talriro.cleaner.presentation.success_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.core_ui.BaseViewModel

@HiltViewModel
class SuccessViewModel @Inject constructor(

) : BaseViewModel() {

    private companion object {
        /**
         * Milliseconds between the false and the true update of interstitialAdDelayDone.
         */
        private const val AD_INTERSTITIAL_DELAY = 2000L
    }

    private val ioDispatcher = Dispatchers.IO
    private val mainScope = MainScope()
    val interstitialAdDelayDone = MutableLiveData<Boolean>()

    fun makeInterstitialAdDelay() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a pending delay
        // then never posts true.
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            // LiveData.value must be set on the main thread, so both writes leave the IO
            // dispatcher for the main scope's context.
            withContext(mainScope.coroutineContext) {
                interstitialAdDelayDone.value = false
            }
            delay(AD_INTERSTITIAL_DELAY)

            withContext(mainScope.coroutineContext) {
                interstitialAdDelayDone.value = true
            }
        }
    }
}
