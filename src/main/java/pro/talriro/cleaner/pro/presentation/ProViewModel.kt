/*
 * Exposes subscription data to the UI by running interactors off the main thread and posting their
 * results into LiveData fields that screens observe. Most methods launch on viewModelScope with
 * the IO dispatcher plus getViewModelHandler, call one interactor, then switch to the main-scope
 * context to set a single LiveData value. restorePurchases posts nothing, and subscribe reports
 * purchase progress through its callback rather than LiveData.
 */
package pro.talriro.cleaner.pro.presentation

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.domain.interactor.BuyPurchase
import pro.talriro.cleaner.pro.domain.interactor.GetCurrentSubscriptionType
import pro.talriro.cleaner.pro.domain.interactor.GetSubscriptionTypes
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber
import pro.talriro.cleaner.pro.domain.interactor.RestorePurchases

@HiltViewModel
class ProViewModel @Inject constructor(
    private val getSubscriptionTypes: GetSubscriptionTypes,
    private val getCurrentSubscriptionType: GetCurrentSubscriptionType,
    private val buyPurchase: BuyPurchase,
    private val isProSubscriber: IsProSubscriber,
    private val restorePurchases: RestorePurchases
) : BaseViewModel() {
    private val ioDispatchers = Dispatchers.IO
    /**
     * Used only for its coroutine context, so each LiveData value is set on the main thread, where
     * setValue must run.
     */
    private val mainScope = MainScope()

    val subscribeLoading = MutableLiveData<Boolean>()
    val getSubTypes = MutableLiveData<List<SubscriptionType>>()
    val getCurrentSubType = MutableLiveData<SubscriptionType>()

    val isProSub = MutableLiveData<Boolean>()

    fun isProSubscriber() {
        // The result reaches observers only after the IO call completes; a thrown exception leaves
        // isProSub unchanged.
        viewModelScope.launch(getViewModelHandler + ioDispatchers) {
            val result = isProSubscriber.exec()
            withContext(mainScope.coroutineContext) {
                isProSub.value = result
            }
        }
    }

    fun subscribe(
        activity: Activity,
        subscriptionType: SubscriptionType,
        onPurchaseUpdater: (PurchaseState) -> Unit
    ) {
        // Loading is set to true before the purchase and false after exec returns; if exec throws,
        // the reset step never runs and loading stays true.
        viewModelScope.launch(getViewModelHandler + ioDispatchers) {
            withContext(mainScope.coroutineContext) {
                subscribeLoading.value = true
            }
            // Passes the launched coroutine's scope, and purchase outcomes go to
            // onPurchaseUpdater, not to any LiveData here.
            buyPurchase.exec(activity, this, subscriptionType, onPurchaseUpdater)
            withContext(mainScope.coroutineContext) {
                subscribeLoading.value = false
            }
        }
    }

    fun getSubscriptionTypes() {
        viewModelScope.launch(getViewModelHandler + ioDispatchers) {
            // The launched coroutine's scope is handed to the interactor.
            val result = getSubscriptionTypes.exec(this)
            withContext(mainScope.coroutineContext) {
                getSubTypes.value = result
            }
        }
    }

    fun getCurrentSubscriptionType() {
        viewModelScope.launch(getViewModelHandler + ioDispatchers) {
            val result = getCurrentSubscriptionType.exec(this)
            withContext(mainScope.coroutineContext) {
                getCurrentSubType.value = result
            }
        }
    }

    fun restorePurchases() {
        viewModelScope.launch(getViewModelHandler + ioDispatchers) {
            // Nothing is posted afterwards, so observers see no result of the restore from this
            // method.
            restorePurchases.exec()
        }
    }
}
