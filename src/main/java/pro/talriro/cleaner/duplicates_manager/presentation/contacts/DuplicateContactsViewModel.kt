/*
 * Loads the device's contacts, groups them with a calculator, merges chosen groups, checks the
 * contacts permission and loads contact photos, publishing each result and busy flag through
 * LiveData for observers. Each job is launched in viewModelScope on the IO dispatcher with
 * getViewModelHandler, and every LiveData write switches to mainScope's context, because setting
 * value directly needs the main thread.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.ContactsWrapper
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.domain.interactor.GetAllContacts
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhoto
import pro.talriro.cleaner.data.domain.interactor.MergeContacts
import pro.talriro.cleaner.duplicates_manager.domain.calculator.ContactsCalculator

@HiltViewModel
class DuplicateContactsViewModel @Inject constructor(
    private val getAllContacts: GetAllContacts,
    private val contactsCalculator: ContactsCalculator,
    private val loadContactPhoto: LoadContactPhoto,
    private val checkContactsPermissionGranted: IsContactsPermissionGranted,
    private val mergeContacts: MergeContacts
) :
    BaseViewModel() {

    /**
     * Used only for its coroutine context, so the withContext blocks below run on the main
     * dispatcher.
     */
    private val mainScope = MainScope()
    private val ioDispatcher = Dispatchers.IO

    val isCalculationLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isMergeLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isContactsPermissionGranted: MutableLiveData<Boolean> = MutableLiveData()
    val contactDiff: MutableLiveData<List<ContactsWrapper>> = MutableLiveData()
    val photoLoadDone: MutableLiveData<LoadPhotoWrapper> = MutableLiveData()
    val mergedDuplicates: MutableLiveData<List<ContactsWrapper>> = MutableLiveData()

    fun startContactDiffCalculation() {

        // If exec or calculate throws, the remaining writes are skipped, so isCalculationLoading
        // stays true.
        viewModelScope.launch(ioDispatcher + getViewModelHandler) {
            withContext(mainScope.coroutineContext) { isCalculationLoading.value = true }
            val contacts = getAllContacts.exec()
            val groupedList = contactsCalculator.calculate(contacts)
            // The grouped list is published before the flag clears, so observers get the new list
            // before loading ends.
            withContext(mainScope.coroutineContext) { contactDiff.value = groupedList }
            withContext(mainScope.coroutineContext) { isCalculationLoading.value = false }
        }

    }

    fun checkContactsPermission() {
        // Runs synchronously on the caller's thread, which must be the main thread because value
        // is set directly.
        isContactsPermissionGranted.value = checkContactsPermissionGranted.exec()
    }

    fun mergeDuplicates(duplicates: List<ContactsWrapper>) {

        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) { isMergeLoading.value = true }
            mergeContacts.exec(duplicates)
            // Publishes the same list that was passed in, not anything returned by mergeContacts,
            // and only after exec finishes without throwing.
            withContext(mainScope.coroutineContext) { mergedDuplicates.value = duplicates }
            withContext(mainScope.coroutineContext) { isMergeLoading.value = false }
        }

    }

    fun loadPhoto(context: Context, contact: ContactModel) {

        viewModelScope.launch(getViewModelHandler + ioDispatcher) {

            // A contact with a null uri ends the coroutine quietly, with no photoLoadDone update.
            val uri = contact.uri ?: return@launch

            val result = loadContactPhoto.exec(context, contact.id, uri)

            withContext(mainScope.coroutineContext) {
                photoLoadDone.value = result
            }
        }

    }

}
