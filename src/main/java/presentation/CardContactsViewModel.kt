/*
 * Runs a card-style contact cleanup screen. It loads device contacts and picks a random batch of
 * up to 20 whose ids are not already stored in a Room repository. It also loads photos, deletes
 * the contacts the user selected and reports an analytics event. Repository and interactor calls
 * run on viewModelScope with the IO dispatcher, then switch to the main scope to publish results
 * through LiveData. The contacts field is shared state that only loadAllContacts rebuilds.
 */
package presentation

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import data.repository.CardContactsDeletionRoomRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.data.model.event.ContactsCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted
import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.data.data.model.ContactModel
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper
import pro.talriro.cleaner.data.domain.interactor.DeleteAllContacts
import pro.talriro.cleaner.data.domain.interactor.GetAllContacts
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhoto

@HiltViewModel
class CardContactsViewModel @Inject constructor(
    private val getAllContacts: GetAllContacts,
    private val deleteAllContacts: DeleteAllContacts,
    private val loadContactPhoto: LoadContactPhoto,
    private val checkContactsPermissionGranted: IsContactsPermissionGranted,
    private val cardContactsDeletionRoomRepository: CardContactsDeletionRoomRepository
) : BaseViewModel() {

    companion object {
        /**
         * Size of one random batch; a batch smaller than this also clears the repository's stored
         * contacts.
         */
        private const val RANDOM_CONTACTS_COUNT = 20
    }

    /**
     * Only deleteSelectedContact uses this scope, so that deletion is not cancelled when the view
     * model is cleared.
     */
    private val externalScope: CoroutineScope = GlobalScope
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainScope = MainScope()

    /**
     * Every device contact as an unselected wrapper, cleared and refilled on each loadAllContacts
     * call.
     */
    private val contacts = arrayListOf<CardContactDeletionWrapper>()

    val isContactLoading = MutableLiveData<Boolean>()
    val isContactsPermissionGranted = MutableLiveData<PermissionCallbackWrapper>()

    val isContactDeleting = MutableLiveData<Boolean>()
    val sortContactsDone = MutableLiveData<List<CardContactDeletionWrapper>>()
    val selectedContactsDone = MutableLiveData<List<CardContactDeletionWrapper>>()

    val photoLoadDone = MutableLiveData<LoadPhotoWrapper>()


    fun loadAllContacts() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            // LiveData.value may only be set on the main thread, hence the switch for every
            // publish in this class.
            withContext(mainScope.coroutineContext) {
                isContactLoading.value = true
            }

            val allContacts = getAllContacts.exec()
            contacts.apply {
                clear()
                addAll(allContacts.map { it.toCardContactDeletionWrapper(false) })
            }

            // Ids already stored in the repository are excluded from the pick below.
            val existIds = cardContactsDeletionRoomRepository.getAllContacts().map { it.id }
            var randomContacts = getRandomContacts(contacts, existIds)

            // For example, with 25 contacts and 10 stored ids, 15 are picked; since 15 < 20 the
            // stored list is wiped, so the next call draws from all 25 again. These 15 are still
            // published.
            if (randomContacts.size < RANDOM_CONTACTS_COUNT) {
                cardContactsDeletionRoomRepository.deleteAllContacts()
            }

            // Happens when every contact id was stored. The repository is read again after the
            // wipe above, so the second pick can draw from all contacts. It stays empty only if
            // there are no contacts.
            if (randomContacts.isEmpty()) {
                randomContacts = getRandomContacts(
                    contacts,
                    cardContactsDeletionRoomRepository.getAllContacts().map { it.id })
                // With fewer than 20 contacts in total, even the retry is short, so the stored
                // list is wiped again.
                if (randomContacts.size < RANDOM_CONTACTS_COUNT) {
                    cardContactsDeletionRoomRepository.deleteAllContacts()
                }
                withContext(mainScope.coroutineContext) {
                    sortContactsDone.value = randomContacts
                    isContactLoading.value = false
                }
            } else {
                withContext(mainScope.coroutineContext) {
                    sortContactsDone.value = randomContacts
                    isContactLoading.value = false
                }
            }
        }
    }

    /**
     * Runs on the caller's thread and sets the value directly, so it must be called from the main
     * thread. isUserCallback is passed through so observers can tell what triggered the check.
     */
    fun checkContactsAccessPermission(isUserCallback: Boolean) {
        isContactsPermissionGranted.value = PermissionCallbackWrapper(
            isUserCallback = isUserCallback,
            isGranted = checkContactsPermissionGranted.exec()
        )
    }

    fun loadSelectedContacts() {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) {
                isContactLoading.value = true
            }
            val existContacts = cardContactsDeletionRoomRepository.getAllSelectedContacts()
            withContext(mainScope.coroutineContext) {
                selectedContactsDone.value = existContacts
                isContactLoading.value = false
            }
        }
    }

    /**
     * Stores the contact through the repository, whose stored ids loadAllContacts later excludes
     * from random batches.
     */
    fun addShowedContact(contactWrapper: CardContactDeletionWrapper) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            cardContactsDeletionRoomRepository.insertShowedContact(contactWrapper)
        }

    }

    fun loadPhoto(context: Context, contact: CardContactDeletionWrapper) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            // The wrapper keeps the contact Uri as a string, so it is parsed back here.
            val uri = Uri.parse(contact.uriString)
            val photo = loadContactPhoto.exec(context, contact.id, uri)
            withContext(mainScope.coroutineContext) {
                photoLoadDone.value = photo
            }
        }
    }

    // Picks up to RANDOM_CONTACTS_COUNT random contacts whose ids are not in existContactsIds
    private fun getRandomContacts(
        allContacts: List<CardContactDeletionWrapper>,
        existContactsIds: List<Long>
    ): List<CardContactDeletionWrapper> {
        val tempContacts = allContacts.toMutableList()
        val randomContacts = arrayListOf<CardContactDeletionWrapper>()

        // Each pass removes the inspected contact from tempContacts, so no contact is picked
        // twice. The loop ends after 20 picks or once every contact has been inspected.
        while (randomContacts.size != RANDOM_CONTACTS_COUNT) {
            val maxValue: Int = tempContacts.size - 1
            val minValue = 0
            // Yields an index from 0 to size - 1. For size 3, Math.random() * 3 lies in [0, 3) and
            // truncates to 0, 1 or 2.
            val randomIndex = (Math.random() * (maxValue - minValue + 1) + minValue).toInt()
            // Checked after the index is computed: with size 0 the index is 0, but it is never
            // used because the loop breaks first.
            if (tempContacts.isEmpty()) {
                break
            }
            val randomIndexContact = tempContacts[randomIndex]
            if (!existContactsIds.contains(randomIndexContact.id)) {
                randomContacts.add(randomIndexContact)
            }
            tempContacts.remove(randomIndexContact)
        }

        return randomContacts.toList()

    }

    /**
     * The contacts parameter shadows the contacts field; only the passed list is processed.
     */
    fun deleteContacts(contacts: List<CardContactDeletionWrapper>) {
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            withContext(mainScope.coroutineContext) {
                isContactDeleting.value = true
            }

            val selectedContacts = arrayListOf<CardContactDeletionWrapper>()

            contacts.forEach {
                // isSelected is read before preparePhotoForDelete resets it to false, so the
                // original selection still decides what is deleted.
                val isSelected = it.isSelected
                it.preparePhotoForDelete()
                if (isSelected) {
                    selectedContacts.add(it)
                }
            }

            val contactsForDelete = selectedContacts.map { it.toContactModel() }
            deleteAllContacts.exec(contactsForDelete)

            // Reports the number of contacts handed to deletion, which is zero if none were
            // selected.
            Analytics.reportEvent(
                ContactsCardSortAnalyticsEvent.ConfirmationDone(
                    contactsForDelete.size
                )
            )

            withContext(mainScope.coroutineContext) {
                isContactDeleting.value = false
            }
        }
    }

    fun deleteSelectedContact(photoId: Long) {
        // Removes stored selected contacts matching photoId.
        externalScope.launch(getViewModelHandler + ioDispatcher) {
            cardContactsDeletionRoomRepository.deleteAllSelectedContacts(photoId)
        }
    }

    /**
     * Opens the system contact screen for this contact id. FLAG_ACTIVITY_NEW_TASK lets the call
     * work when the context is not an Activity.
     */
    fun openContact(context: Context, contact: CardContactDeletionWrapper) {
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.id)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Every passed contact, selected or not, is stored unselected through insertShowedContact.
     */
    private suspend fun CardContactDeletionWrapper.preparePhotoForDelete() {
        isSelected = false
        cardContactsDeletionRoomRepository.insertShowedContact(this)
    }

    /**
     * Converts a device contact into a card wrapper, storing its Uri as a string.
     */
    private fun ContactModel.toCardContactDeletionWrapper(isSelected: Boolean) =
        CardContactDeletionWrapper(
            id = id,
            rawId = rawId,
            names = names,
            displayName = displayName,
            titles = titles,
            phoneNumbers = phoneNumbers,
            emails = emails,
            companyNames = companyNames,
            uriString = this.uri.toString(),
            isSelected = isSelected
        )

    /**
     * Reverses toCardContactDeletionWrapper for the delete interactor; the isSelected flag is not
     * carried over.
     */
    private fun CardContactDeletionWrapper.toContactModel() =
        ContactModel(
            id = id,
            rawId = rawId,
            names = names,
            displayName = displayName,
            titles = titles,
            phoneNumbers = phoneNumbers,
            emails = emails,
            companyNames = companyNames,
            uri = Uri.parse(this.uriString)
        )
}
