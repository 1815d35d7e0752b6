/*
 * Shows the contacts the view model reports as selected for deletion in a list, where each can be
 * opened or have its photo loaded, and runs the deletion. On the delete button every listed
 * contact is recorded as shown; if any is marked selected, a confirmation screen opens and its
 * answer comes back through the saved state handle, otherwise deletion starts at once. View-model
 * LiveData drives the button state, the info text and photo updates, and a finished deletion sets
 * allContactsDeleted and pops the back stack. If the fragment is destroyed before that, each
 * contact from the last loaded list goes to deleteSelectedContact.
 */
package presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import presentation.adapter.CardContactDeleteAdapter
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.ContactsCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.contacts.R
import pro.talriro.cleaner.contacts.databinding.FragmentCardContactDeleteBinding
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper
import androidx.navigation.Navigation
import androidx.navigation.NavController

@AndroidEntryPoint
class CardContactDeleteFragment : Hilt_CardContactDeleteFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks reach it through ?.let so
     * late LiveData or click events after teardown do nothing.
     */
    private var binding: FragmentCardContactDeleteBinding? = null
    /**
     * Host activity cast in onAttach, so a host not implementing ActivityUpdater throws
     * ClassCastException there; cleared in onDetach.
     */
    private var activityUpdater: ActivityUpdater? = null
    private var navController: NavController? = null

    private val viewModel: CardContactsViewModel by viewModels()

    private var adapter: CardContactDeleteAdapter? = null
    /**
     * Last list delivered by selectedContactsDone, kept apart from the adapter so onDestroy can
     * still read it after onDestroyView has dropped the adapter.
     */
    private var allSelectedContacts: List<CardContactDeletionWrapper>? = null

    /**
     * Set only when isContactDeleting receives false; once true, onDestroy skips its per-contact
     * pass.
     */
    private var allContactsDeleted = false

    override val screenName: String = "CardContactDeleteFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCardContactDeleteBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupUI attaches it and sets its callbacks, and before
        // setupViewModel starts delivering data into it.
        adapter = CardContactDeleteAdapter(resources)
        navController = Navigation.findNavController(view)
        setupUI()
        setupViewModel()
        setupCallbacks()
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.showToolbar(resources.getString(R.string.card_contact_deletion_screen_name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        navController = null
        // Frees the interstitial that the delete button shows.
        Ads.appodeal?.releaseInterstitial(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy runs after onDestroyView, so adapter is null here and only allSelectedContacts
        // is used.
        if (!(allContactsDeleted)) {
            allSelectedContacts?.forEach {
                viewModel.deleteSelectedContact(it.id)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupCallbacks() {
        // The confirmation screen writes its answer into this entry's saved state handle under
        // this key; a value other than the two expected strings throws.
        navController?.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("CALLBACK_CHOICE_KEY")
            ?.observe(viewLifecycleOwner) { mode ->
                when (mode) {
                    "CALLBACK_CHOICE_YES" -> {
                        adapter?.let {
                            // Passes the adapter's whole list, not only the selected entries, to
                            // deleteContacts.
                            viewModel.deleteContacts(it.contacts)
                        }
                    }
                    "CALLBACK_CHOICE_NO" -> {}
                    else -> throw IllegalArgumentException("Unexpected callback value")
                }
            }
    }

    private fun setupUI() {
        binding?.let {
            it.startDeleteBtn.setOnClickListener {
                Ads.appodeal?.showInterstitial(
                    requireActivity(),
                    "contact_card_sort_interstitial"
                )
                // Every listed contact goes to addShowedContact before the branch, whether
                // selected or not.
                adapter?.let { adapter ->
                    adapter.contacts.forEach { contact ->
                        viewModel.addShowedContact(contact)
                    }
                    if (adapter.contacts.any { it.isSelected }) {
                        // For example, 5 listed contacts with 2 selected report a size of 2 and
                        // open the confirmation screen.
                        val selected = adapter.contacts.filter { it.isSelected }
                        Analytics.reportEvent(
                            ContactsCardSortAnalyticsEvent.ConfirmationShow(
                                selected.size
                            )
                        )
                        navController?.navigate(R.id.action_cardContactDeleteFragment_to_cardSortDeleteAllContactsFragment)
                    } else {
                        // With nothing selected, the full list goes to deleteContacts with no
                        // confirmation, then navigation leaves this screen.
                        viewModel.deleteContacts(adapter.contacts)
                        navigateToPhotoSort()
                    }
                }
            }
            it.contactsRv.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.VERTICAL, false
            )
            it.contactsRv.adapter = adapter
        }
        adapter?.let {
            // Uses the application context, not the activity.
            it.onContactClick = { contact ->
                viewModel.openContact(requireActivity().applicationContext, contact)
            }

            // The loaded photo comes back through photoLoadDone into loadPhotoIsDone.
            it.loadUserPhoto = { contact ->
                viewModel.loadPhoto(requireContext(), contact)
            }
        }
    }

    private fun setupViewModel() {
        viewModel.selectedContactsDone.observe(viewLifecycleOwner) { selectedContactsDone(it) }
        viewModel.isContactLoading.observe(viewLifecycleOwner) { isContactLoading(it) }
        viewModel.isContactDeleting.observe(viewLifecycleOwner) { isContactDeleting(it) }
        viewModel.photoLoadDone.observe(viewLifecycleOwner) { loadPhotoIsDone(it) }
        // Observers are registered first so the loaded list reaches selectedContactsDone.
        viewModel.loadSelectedContacts()
    }

    private fun loadPhotoIsDone(photoWrapper: LoadPhotoWrapper) {
        adapter?.let { adapter ->
            binding?.let {
                adapter.updatePhoto(it.contactsRv, photoWrapper)
            }
        }
    }

    /**
     * While loading, the button is disabled with the plain background; when loading ends it is
     * enabled with the done background.
     */
    private fun isContactLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.let {
                it.startDeleteBtn.isEnabled = false
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.drawable_continue_clean_button_background, null
                )
            }
        } else {
            binding?.let {
                it.startDeleteBtn.isEnabled = true
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.drawable_continue_clean_done_button_background, null
                )
            }
        }
    }

    /**
     * Same button handling as isContactLoading, but every false value also marks deletion finished
     * and navigates away.
     */
    private fun isContactDeleting(isDeleting: Boolean) {
        if (isDeleting) {
            binding?.let {
                it.startDeleteBtn.isEnabled = false
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.drawable_continue_clean_button_background, null
                )
            }
        } else {
            binding?.let {
                it.startDeleteBtn.isEnabled = true
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.drawable_continue_clean_done_button_background, null
                )
            }
            allContactsDeleted = true
            navigateToPhotoSort()
        }
    }

    /**
     * When the adapter is null the list is dropped and allSelectedContacts stays unchanged.
     */
    private fun selectedContactsDone(contacts: List<CardContactDeletionWrapper>) {
        adapter?.let { adapter ->
            allSelectedContacts = contacts
            adapter.contacts = contacts
            binding?.let {
                // The count fills the string's placeholder, e.g. 3 contacts give 3.
                it.contactsInfoTv.text = String.format(
                    resources.getString(R.string.card_contact_deletion_contacts_deletion_info),
                    contacts.size
                )
                // Checks every row's photo before notifyDataSetChanged refreshes the list.
                adapter.setAllPhotosCheck(it.contactsRv, check = true)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun navigateToPhotoSort() {
        // Picks the pops by the current destination: from the confirmation screen it pops back to
        // this fragment and then to the sort screen; from this fragment, straight to the sort
        // screen; elsewhere nothing happens.
        when (navController?.currentDestination?.id) {
            R.id.cardSortContactsFragment -> {}

            R.id.cardSortDeleteAllContactsFragment -> {
                // The false argument keeps the named destination on the stack.
                navController?.popBackStack(R.id.cardContactDeleteFragment, false)
                navController?.popBackStack(R.id.cardSortContactsFragment, false)
            }

            R.id.cardContactDeleteFragment -> {
                navController?.popBackStack(R.id.cardSortContactsFragment, false)
            }

            R.id.cardSortContactsWarningFragment -> {}

            else -> {}
        }
    }

    private companion object {
        @Deprecated("")
        const val SCREEN_NAME = "CardContactDeleteFragment"
    }
}
