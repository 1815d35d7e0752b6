/*
 * Exposes device RAM and storage figures, the app version name and the onboarding flag to the UI
 * through LiveData fields, and also starts billing work. Each public method launches its own
 * coroutine in viewModelScope, with the base class's getViewModelHandler added to the context.
 * Most methods run their interactor on the IO dispatcher, then switch to the main dispatcher to
 * set the matching LiveData. The methods need no fixed call order, but calling one twice starts
 * two coroutines whose writes land in whichever order they finish.
 */
package pro.talriro.cleaner.presentation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.domain.interactor.GetAppVersionName
import pro.talriro.cleaner.domain.interactor.GetBusyInternalMemorySizeInGb
import pro.talriro.cleaner.domain.interactor.GetBusyRamInPercent
import pro.talriro.cleaner.domain.interactor.GetInternalMemorySizeInPercent
import pro.talriro.cleaner.domain.interactor.GetTotalInternalMemorySizeInGb
import pro.talriro.cleaner.domain.interactor.ReadCloseOnboarding
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes
import pro.talriro.cleaner.pro.domain.interactor.UpdatePurchases

@HiltViewModel
class MainViewModel @Inject constructor(
    private val readCloseOnboarding: ReadCloseOnboarding,
    private val getAppVersionName: GetAppVersionName,
    private val getBusyRamInPercent: GetBusyRamInPercent,
    private val getBusyInternalMemorySizeInGb: GetBusyInternalMemorySizeInGb,
    private val getTotalInternalMemorySizeInGb: GetTotalInternalMemorySizeInGb,
    private val getInternalMemorySizeInPercent: GetInternalMemorySizeInPercent,
    private val getSubscriptionTypes: GetSubscriptionTypes,
    private val updatePurchases: UpdatePurchases
) : BaseViewModel() {

    /**
     * Held as a field so that every IO launch below uses the same dispatcher.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Used only for its main-thread context when the getters write LiveData.value.
     */
    private val mainScope: CoroutineScope = MainScope()

    /**
     * Holds no value until readCloseOnboarding() completes, and each field below likewise stays
     * empty until its getter's coroutine finishes.
     */
    val isCloseOnboarding = MutableLiveData<Boolean>()
    val busyRamInPercent = MutableLiveData<Int>()
    val busyInternalMemorySizeInGb = MutableLiveData<Double>()
    val totalInternalMemorySizeInGb = MutableLiveData<Double>()
    val appVersionName = MutableLiveData<String>()
    val internalMemorySizeInPercent = MutableLiveData<Int>()

    fun cacheBillingPurchases() {
        // Runs on IO, and the launched coroutine's own scope is passed to getSubscriptionTypes so
        // that it can start further work within that scope.
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            getSubscriptionTypes.exec(this)
        }
    }

    fun readCloseOnboarding() {
        viewModelScope.launch(getViewModelHandler) {
            // No dispatcher is added here, so this coroutine runs on viewModelScope's main
            // dispatcher and can set value directly, without withContext.
            isCloseOnboarding.value = readCloseOnboarding.exec()
        }
    }

    fun getBusyRamInPercent() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val value = getBusyRamInPercent.exec()

            // LiveData.value may only be set on the main thread, so the result read on IO is
            // written after switching to the main-scope context; the getters below repeat this
            // pattern.
            withContext(mainScope.coroutineContext) {
                busyRamInPercent.value = value
            }
        }
    }

    fun getBusyInternalMemorySizeInGb() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val value = getBusyInternalMemorySizeInGb.exec()

            withContext(mainScope.coroutineContext) {
                busyInternalMemorySizeInGb.value = value
            }
        }
    }

    fun getTotalInternalMemorySizeInGb() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val value = getTotalInternalMemorySizeInGb.exec()

            withContext(mainScope.coroutineContext) {
                totalInternalMemorySizeInGb.value = value
            }
        }
    }

    fun getAppVersionName() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val value = getAppVersionName.exec()
            withContext(mainScope.coroutineContext) {
                appVersionName.value = value
            }
        }
    }

    fun getInternalMemorySizeInPercent() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            val value = getInternalMemorySizeInPercent.exec()
            withContext(mainScope.coroutineContext) {
                internalMemorySizeInPercent.value = value
            }
        }
    }

    /**
     * Unlike the getters, this publishes nothing and only runs updatePurchases on IO.
     */
    fun updatePurchases() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            updatePurchases.exec()
        }
    }
}
