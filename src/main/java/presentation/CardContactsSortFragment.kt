/*
 * Shows the user's contacts as a swipeable card stack, where a left swipe marks a contact for
 * deletion and a right swipe keeps it. Once contacts permission is granted, the view model's
 * sorted list arrives through sortContactsDone, which resets a list iterator whose next index
 * tracks the top card. Card-stack callbacks and the three buttons move that iterator forward or
 * back and record each decision in the view model by setting isSelected on the contact objects.
 * When the last card is decided, or on back press, the flow goes to the deletion screen if any
 * contact is selected.
 */
package presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

import dagger.hilt.android.AndroidEntryPoint

import presentation.adapter.CardSortContactsAdapter

import pro.talriro.cleaner.analytics.data.model.event.ContactsCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.contacts.R
import pro.talriro.cleaner.contacts.databinding.FragmentContactsCardSortBinding
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper

/**
 * Fragment that joins the card stack, the permission overlay and CardContactsViewModel. Iterator
 * and list state live on the fragment, while view references are dropped in onDestroyView.
 */
@AndroidEntryPoint
class CardContactsSortFragment : Hilt_CardContactsSortFragment() {

    private var binding: pro.talriro.cleaner.contacts.databinding.FragmentContactsCardSortBinding? =
        null
    private var adapter: CardSortContactsAdapter? = null
    /**
     * Mutable copy of the last sorted list. It holds the same wrapper objects as the adapter's
     * cards, so isSelected changes made through it are the flags that the back and finish checks
     * read.
     */
    private var totalContacts: List<CardContactDeletionWrapper>? = null
    /**
     * Cursor over totalContacts. nextIndex() is the card on top and previousIndex() is the last
     * decided card. For example, with 3 contacts and two swipes, nextIndex is 2 and hasPrevious is
     * true.
     */
    private var totalContactsIterator: ListIterator<CardContactDeletionWrapper>? = null
    private var navController: NavController? = null
    /**
     * Kept on the fragment rather than the view, so onDestroyView does not reset it. The warning
     * screen is therefore opened only once per fragment instance.
     */
    private var isScreenLaunched: Boolean = false
    /**
     * Set to true by a button tap so that the resulting onCardSwiped does not also report a
     * swipe-gesture event. A manual drag sets it back to false.
     */
    private var isUserAction: Boolean = false
    private var activityUpdater: ActivityUpdater? = null
    override val screenName = SCREEN_NAME

    private val viewModel: CardContactsViewModel by viewModels()
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, or this cast throws.
        activityUpdater = context as ActivityUpdater?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentContactsCardSortBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CardSortContactsAdapter(resources)
        navController = Navigation.findNavController(view)
        // After the permission dialog closes, permission is checked again with isUserCallback = false.
        requestPermissionLauncher = requestPermissionLauncher ?: registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.checkContactsAccessPermission(isUserCallback = false)
        }

        setupUI()
        setupViewModel()
        // isUserCallback = true marks this as the on-open check. isContactsPermissionGranted uses
        // that flag to choose which analytics event to send.
        viewModel.checkContactsAccessPermission(isUserCallback = true)

        Analytics.reportEvent(ContactsCardSortAnalyticsEvent.Show())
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
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.apply {

            allowAccessTv.setOnClickListener {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.PermissionTap())
                requestPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                    ),
                )
            }

            deleteContactIv.setOnClickListener {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.TapNegative())
                isUserAction = true
                setSwipeToLeftAnimationSettings()
                contactsCsv.swipe()
                startClickButtonAnimation(it)
            }

            backContactIv.setOnClickListener {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.TapRevert())
                isUserAction = true
                backPhoto()
                startClickButtonAnimation(it)
            }

            skipContactIv.setOnClickListener {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.TapPositive())
                isUserAction = true
                setSwipeToRightAnimationSettings()
                contactsCsv.swipe()
                startClickButtonAnimation(it)
            }

            // The callback is bound to viewLifecycleOwner, so it goes away with the view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // With at least one contact marked for deletion, back opens the deletion
                        // screen instead of leaving.
                        val anySelectedIsExist = totalContacts?.any { it.isSelected } ?: false
                        if (anySelectedIsExist) {
                            navController?.navigate(R.id.action_cardContactsSortFragment_to_cardContactDeleteFragment)
                        } else {
                            // Disabling the callback before re-dispatching lets the default back
                            // handling run instead of coming back here.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                },
            )

            contactsCsv.adapter = adapter
            val layoutManager = CardStackLayoutManager(requireContext(), object : CardStackListener {
                override fun onCardDragging(direction: Direction?, ratio: Float) {
                    isUserAction = false
                    // Scales the drag ratio to an overlay alpha, e.g. a ratio of 0.5 gives 0.5 ×
                    // 0.32 = 0.16. The tint goes on the top card, found through the iterator's
                    // next index.
                    val userAction = (ratio * OVERLAY_CARD_ALPHA)
                    totalContactsIterator?.also { iterator ->
                        if (iterator.hasNext()) {
                            direction?.let {
                                adapter?.updateAlphaByIndex(
                                    alpha = userAction,
                                    index = iterator.nextIndex(),
                                    direction = it,
                                    rv = contactsCsv,
                                )
                            }
                        }
                    }
                }

                override fun onCardSwiped(direction: Direction?) {
                    when (direction) {
                        Direction.Right -> {
                            if (!isUserAction) {
                                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.SwipePositive())
                            }
                            skipPhoto()
                        }
                        Direction.Left -> {
                            if (!isUserAction) {
                                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.SwipeNegative())
                            }
                            deletePhoto()
                        }
                        else -> {}
                    }
                    // After every swipe the back button is re-evaluated, because the iterator has
                    // just moved forward.
                    checkPreviousPhoto()
                }

                override fun onCardRewound() {
                    // rewindPhoto steps the iterator back before checkPreviousPhoto reads
                    // hasPrevious, so the order matters.
                    rewindPhoto()
                    checkPreviousPhoto()
                }

                override fun onCardCanceled() {
                    // A drag released below the swipe threshold leaves the top card in place, so
                    // only its overlay tint is cleared.
                    totalContactsIterator?.let { iterator ->
                        if (iterator.hasNext()) {
                            adapter?.clearAlphaByIndex(
                                index = iterator.nextIndex(),
                                rv = contactsCsv,
                            )
                        }
                    }
                }

                override fun onCardAppeared(view: View?, position: Int) {}
                override fun onCardDisappeared(view: View?, position: Int) {}
            })

            // Two cards are visible, stacked from the top, with up to 45° rotation and
            // horizontal-only dragging. A swipe threshold of 0.15 means a small drag is enough to
            // complete a swipe.
            layoutManager.apply {
                setStackFrom(StackFrom.Top)
                setVisibleCount(2)
                setMaxDegree(45f)
                setCanScrollVertical(false)
                setCanScrollHorizontal(true)
                setTranslationInterval(10f)
                setScaleInterval(0.8f)
                setSwipeThreshold(0.15f)
            }.also {
                contactsCsv.layoutManager = it
            }
        }
        // Photos load lazily: the adapter asks the view model, and the result returns through
        // photoLoadDone to loadPhotoIsDone.
        adapter?.loadUserPhoto = { photo -> viewModel.loadPhoto(requireContext(), photo) }
    }

    /**
     * swipe() takes its direction from the setting stored on the layout manager, so the button
     * handlers replace it just before each swipe call.
     */
    private fun setSwipeToLeftAnimationSettings() {
        val animationSetting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        binding?.contactsCsv?.layoutManager?.run {
            this as CardStackLayoutManager
            setSwipeAnimationSetting(animationSetting)
        }
    }

    private fun setSwipeToRightAnimationSettings() {
        val animationSetting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
        binding?.contactsCsv?.layoutManager?.run {
            this as CardStackLayoutManager
            setSwipeAnimationSetting(animationSetting)
        }
    }

    /**
     * A rewind direction chosen to match the side the card left from, so a card marked for
     * deletion comes back from the left.
     */
    private fun setRewindFromLeftAnimationSettings() {
        val animationSetting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        binding?.contactsCsv?.layoutManager?.run {
            this as CardStackLayoutManager
            setRewindAnimationSetting(animationSetting)
        }
    }

    private fun setRewindFromRightAnimationSettings() {
        val animationSetting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        binding?.contactsCsv?.layoutManager?.run {
            this as CardStackLayoutManager
            setRewindAnimationSetting(animationSetting)
        }
    }

    /**
     * Consumes the top card as a delete decision. The hasNext guard makes a swipe past the end do
     * nothing.
     */
    private fun deletePhoto() {
        totalContactsIterator?.also {
            if (it.hasNext()) {
                val currentPhoto = it.next()
                manageContact(currentPhoto, true)
            }
        }
    }

    private fun backPhoto() {
        totalContactsIterator?.also {
            // previousIndex() names the last decided card without moving the iterator. The
            // iterator itself is moved back later, in onCardRewound through rewindPhoto.
            if (it.hasPrevious() && totalContacts != null) {
                val currentPhoto = totalContacts!![it.previousIndex()]
                // isSelected tells which way the card left: true means a left swipe.
                if (currentPhoto.isSelected) {
                    setRewindFromLeftAnimationSettings()
                    binding?.contactsCsv?.rewind()
                } else {
                    setRewindFromRightAnimationSettings()
                    binding?.contactsCsv?.rewind()
                }
            }
        }
    }

    /**
     * Consumes the top card as a keep decision, the counterpart of deletePhoto.
     */
    private fun skipPhoto() {
        totalContactsIterator?.also {
            if (it.hasNext()) {
                val currentPhoto = it.next()
                manageContact(currentPhoto, false)
            }
        }
    }

    private fun permissionGranted() {
        binding?.contactsPermissionContainerFl?.visibility = View.GONE
        // Loading starts on every granted result, while the warning screen is opened only the
        // first time.
        viewModel.loadAllContacts()
        if (!isScreenLaunched) {

            navController?.navigate(R.id.action_cardContactsSortFragment_to_cardSortWarningFragment)
            isScreenLaunched = true
        }
    }

    private fun permissionDenied() {
        binding?.contactsPermissionContainerFl?.visibility = View.VISIBLE
    }

    /**
     * Every decided card is passed to the view model, whether it was kept or marked for deletion.
     */
    private fun manageContact(contact: CardContactDeletionWrapper, isSelectedContact: Boolean) {
        contact.isSelected = isSelectedContact
        viewModel.addShowedContact(contact)

        // No card is left after this decision. With nothing marked, the contacts are loaded again,
        // which arrives through sortContactsDone and restarts the iterator at the first card.
        if (totalContactsIterator?.hasNext() == false) {
            val anySelectedIsExist = totalContacts?.any { it.isSelected } ?: false
            if (anySelectedIsExist) {
                navController?.navigate(R.id.action_cardContactsSortFragment_to_cardContactDeleteFragment)
            } else {
                viewModel.loadAllContacts()
            }
        }
    }

    /**
     * Undoes the last decision. The card is unmarked locally, and the view model is told to drop
     * it from the selection by id.
     */
    private fun rewindPhoto() {
        totalContactsIterator?.also {
            if (it.hasPrevious()) {
                val currentPhoto = it.previous()
                currentPhoto.isSelected = false
                viewModel.deleteSelectedContact(currentPhoto.id)
            }
        }
    }

    private fun setupViewModel() {
        viewModel.sortContactsDone.observe(viewLifecycleOwner, ::sortContactsDone)
        viewModel.photoLoadDone.observe(viewLifecycleOwner, ::loadPhotoIsDone)
        viewModel.isContactLoading.observe(viewLifecycleOwner, ::isContactLoading)
        viewModel.isContactsPermissionGranted
            .observe(viewLifecycleOwner, ::isContactsPermissionGranted)
    }

    /**
     * The analytics event depends on both fields. Granted on open sends nothing and granted after
     * the dialog sends PermissionGranted. Denied on open sends PermissionShown, and denied after
     * the dialog sends PermissionDenied.
     */
    private fun isContactsPermissionGranted(permissionCallbackWrapper: PermissionCallbackWrapper) {
        if (permissionCallbackWrapper.isGranted) {
            permissionGranted()
            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.PermissionGranted())
            }
        } else {
            permissionDenied()
            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.PermissionDenied())
            } else {
                Analytics.reportEvent(ContactsCardSortAnalyticsEvent.PermissionShown())
            }
        }
    }

    private fun isContactLoading(isContactsLoading: Boolean) {
        if (isContactsLoading) {
            binding?.progressLoadingContacts?.visibility = View.VISIBLE
        } else {
            binding?.progressLoadingContacts?.visibility = View.GONE
        }
    }

    /**
     * Forwards each loaded photo to the adapter, which places it in the matching card of the
     * stack.
     */
    private fun loadPhotoIsDone(photoWrapper: LoadPhotoWrapper) {
        binding?.let {
            adapter?.updatePhoto(rv = it.contactsCsv, photoWrapper = photoWrapper)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun sortContactsDone(sortedContacts: List<CardContactDeletionWrapper>) {
        // The list is copied and a fresh iterator starts at index 0, so any earlier progress
        // through the stack is discarded.
        totalContacts = sortedContacts.toMutableList()
        totalContactsIterator = totalContacts?.listIterator()
        // An empty list shows the no-contacts view and hides the delete and keep buttons, since
        // there is no card to act on.
        if (sortedContacts.isEmpty()) {
            binding?.run {
                noContactsViewFl.visibility = View.VISIBLE
                deleteContactIv.visibility = View.GONE
                skipContactIv.visibility = View.GONE
            }
        } else {
            binding?.run {
                noContactsViewFl.visibility = View.GONE
                deleteContactIv.visibility = View.VISIBLE
                skipContactIv.visibility = View.VISIBLE
            }
        }
        // The adapter receives the incoming list itself, not the copy, but both hold the same
        // wrapper objects.
        adapter?.cards = sortedContacts
        adapter?.notifyDataSetChanged()
        checkPreviousPhoto()
    }

    /**
     * The back button is shown only when a decided card exists to rewind to.
     */
    private fun checkPreviousPhoto() {
        binding?.backContactIv?.visibility =
            if (totalContactsIterator?.hasPrevious() == true) View.VISIBLE else View.GONE

        // A stack of exactly one card always hides the back button, even after that card was
        // decided.
        if (adapter?.cards?.size == 1) {
            binding?.backContactIv?.visibility = View.GONE
        }
    }

    /**
     * Replays the tap animation on the pressed button and clears it from the view when it ends.
     */
    private fun startClickButtonAnimation(view: View) {
        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.animation_card_buttons)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                view.clearAnimation()
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(animation)
    }

    companion object {
        /**
         * Name reported as screenName.
         */
        @Deprecated("As placeholder")
        private val SCREEN_NAME = "CardSortFragment"

        /**
         * Upper bound of the overlay alpha, reached at a drag ratio of 1.
         */
        @Deprecated("As placeholder")
        private const val OVERLAY_CARD_ALPHA = 0.32f
    }
}
