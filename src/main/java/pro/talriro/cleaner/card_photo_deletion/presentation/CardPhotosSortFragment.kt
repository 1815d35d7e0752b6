/*
 * Shows the photos as a swipeable card stack: a left swipe or the delete button marks a photo for
 * deletion, a right swipe or the skip button keeps it, and rewind undoes the last choice.
 * onViewCreated registers the result launchers, wires the UI and the LiveData observers, then asks
 * the view model to check file permission. A granted permission leads to the SD card URI lookup,
 * then to loading all photos. sortPhotosDone builds a list iterator whose cursor must stay aligned
 * with the top card of the stack. Every swipe advances the cursor and every rewind steps it back;
 * once the cursor passes the last card the screen moves to deletion or reloads.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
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

import pro.talriro.cleaner.analytics.data.model.event.PhotoCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.card_photo_deletion.R
import pro.talriro.cleaner.card_photo_deletion.databinding.FragmentPhotosCardSortBinding
import pro.talriro.cleaner.card_photo_deletion.presentation.adapter.CardSortAdapter
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity

import timber.log.Timber

@AndroidEntryPoint
class CardPhotosSortFragment : Hilt_CardPhotosSortFragment() {

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment.
     */
    private val viewModel: CardPhotoDeleteViewModel by viewModels()

    override val screenName = SCREEN_NAME

    /**
     * View-bound references are nullable and are cleared in onDestroyView so no destroyed view is
     * held.
     */
    private var binding: FragmentPhotosCardSortBinding? = null
    private var adapter: CardSortAdapter? = null
    private var navController: NavController? = null

    /**
     * Launchers outlive the view: the `?:` in onViewCreated reuses an existing one, so each
     * launcher is registered once per fragment instance, and they are only cleared in onDestroy.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var requestFilesPermissionHigherQLauncher: ActivityResultLauncher<Intent>? = null
    private var activityOpenDocumentTreeIntent: ActivityResultLauncher<Intent>? = null

    /**
     * Cursor over totalPhotos: nextIndex is the card on top of the stack and previousIndex the
     * last swiped one; after two swipes of five photos, nextIndex is 2 and previousIndex is 1.
     */
    private var totalPhotosIterator: ListIterator<CardPhotoDeletionWrapper>? = null
    /**
     * Built from the view model's list; swipes and rewinds flip isSelected on its elements in
     * place.
     */
    private var totalPhotos: ArrayList<CardPhotoDeletionWrapper>? = null

    /**
     * Keeps the warning screen to a single navigation per fragment instance, including across view
     * recreation.
     */
    private var isScreenLaunched = false
    /**
     * Set by the buttons before a programmatic swipe so onCardSwiped skips the swipe analytics
     * event; onCardDragging resets it to false.
     */
    private var isUserAction = false

    private var activityUpdater: ActivityUpdater? = null

    /**
     * The host activity must implement ActivityUpdater, otherwise this cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityUpdater = context as ActivityUpdater
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhotosCardSortBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CardSortAdapter(resources)

        navController = Navigation.findNavController(view)

        // The grant map in the result is not read; the view model re-checks permission itself,
        // passing false where the first check passes true.
        requestPermissionLauncher = requestPermissionLauncher ?: registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            viewModel.checkFilesPermission(false)
        }

        requestFilesPermissionHigherQLauncher = requestFilesPermissionHigherQLauncher ?: registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.checkFilesPermission(false)
        }

        // Handles the document tree picker started by startSdCardRequest, and photo loading on the
        // pre-R null-URI path waits for this result.
        activityOpenDocumentTreeIntent = activityOpenDocumentTreeIntent ?: registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // With an OK result and a URI, read and write access is granted, then persisted, the
            // URI is stored and photos load; if the result is OK but carries no URI, neither the
            // toast nor the load runs.
            if (it.resultCode == Activity.RESULT_OK) {
                val treeUri = it.data?.data
                if (treeUri != null) {
                    requireContext().grantUriPermission(
                        requireActivity().application.packageName,
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    val takeFlags: Int =
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    // A persistable grant keeps access to the tree across process and device
                    // restarts.
                    requireContext().contentResolver.takePersistableUriPermission(
                        treeUri,
                        takeFlags
                    )

                    viewModel.writeCardSdUri(treeUri)
                    viewModel.loadAllPhotos()
                }
            } else {
                // Any non-OK result, such as the user backing out of the picker, shows the error
                // toast but still loads the photos.
                Toast.makeText(
                    requireContext(),
                    resources.getString(pro.talriro.cleaner.files.R.string.files_sd_card_detection_error),
                    Toast.LENGTH_LONG
                ).show()
                viewModel.loadAllPhotos()
            }
        }

        // setupUI runs before setupViewModel so the adapter and layout manager exist when the
        // first LiveData value arrives; the permission check runs last because its result starts
        // the whole loading chain.
        setupUI()
        setupViewModel()
        viewModel.checkFilesPermission(true)
        Analytics.reportEvent(PhotoCardSortAnalyticsEvent.Show())
    }

    override fun onStart() {
        super.onStart()

        // Set on every onStart so the toolbar title is restored when returning from another
        // screen.
        activityUpdater?.showToolbar(
            title = resources
                .getString(R.string.card_photo_deletion_screen_name)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adapter = null
        binding = null
        navController = null
    }

    override fun onDestroy() {
        super.onDestroy()

        requestPermissionLauncher = null
        requestFilesPermissionHigherQLauncher = null
        activityOpenDocumentTreeIntent = null
    }

    override fun onDetach() {
        super.onDetach()

        activityUpdater = null
    }

    private fun setupUI() {
        // The adapter asks for each photo through the view model; the loaded result comes back
        // through photoLoadIsDone into loadPhotoIsDone.
        adapter?.loadPhoto = { photo ->
            viewModel.loadPhoto(requireContext(), photo)
        }

        binding?.apply {
            allowAccessTv.setOnClickListener {
                requireFilesPermission()
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.PermissionTap())
            }

            // The button only sets the direction and triggers the swipe; the iterator is advanced
            // in onCardSwiped, as for a hand swipe.
            deletePhotoIv.setOnClickListener {
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.TapNegative())
                isUserAction = true
                setSwipeToLeftAnimationSettings()
                cardSortCsv.swipe()
                startClickButtonAnimation(it)
            }
            // The rewind direction is chosen in backPhoto; the iterator steps back in
            // onCardRewound.
            backPhotoIv.setOnClickListener {
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.TapRevert())
                isUserAction = true
                backPhoto()
                startClickButtonAnimation(it)
            }
            skipPhotoIv.setOnClickListener {
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.TapPositive())
                isUserAction = true
                setSwipeToRightAnimationSettings()
                cardSortCsv.swipe()
                startClickButtonAnimation(it)
            }

            // Bound to viewLifecycleOwner so it is removed with the view. If any photo is marked,
            // back opens the deletion screen; otherwise the callback disables itself and
            // re-dispatches back so the default handling runs.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (totalPhotos?.any { photo -> photo.isSelected } == true) {
                            navController?.navigate(R.id.action_cardPhotosSortFragment_to_cardPhotoDeleteFragment)
                        } else {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                })

            cardSortCsv.adapter = adapter
            val manager = CardStackLayoutManager(
                requireContext(),
                object : CardStackListener {
                    override fun onCardDragging(direction: Direction?, ratio: Float) {
                        // The overlay grows with the drag: a ratio of 0.5 gives 0.5 × 0.32 = 0.16,
                        // and a full drag reaches 0.32.
                        val alpha = ratio * OVERLAY_CARD_ALPHA
                        isUserAction = false
                        Timber.d("Photos test: next index - ${totalPhotosIterator?.nextIndex()} , previous index - ${totalPhotosIterator?.previousIndex()}")
                        Timber.d("Alpha test: alpha - $alpha")
                        // Tints only the top card at nextIndex; once every card is swiped there is
                        // none, and nothing happens.
                        totalPhotosIterator?.let { iterator ->
                            if (iterator.hasNext()) {
                                val actualIndex = iterator.nextIndex()

                                direction?.run {
                                    adapter?.updateAlphaByIndex(
                                        alpha = alpha,
                                        index = actualIndex,
                                        direction = direction,
                                        rv = cardSortCsv
                                    )
                                }
                            }
                        }
                    }

                    // Left marks the top photo for deletion and Right keeps it; any other
                    // direction leaves the iterator alone but still refreshes the back button.
                    override fun onCardSwiped(direction: Direction?) {
                        when (direction) {
                            Direction.Left -> {
                                if (!isUserAction) {
                                    Analytics.reportEvent(PhotoCardSortAnalyticsEvent.SwipeNegative())
                                }
                                deletePhoto()
                            }
                            Direction.Right -> {
                                if (!isUserAction) {
                                    Analytics.reportEvent(PhotoCardSortAnalyticsEvent.SwipePositive())
                                }
                                skipPhoto()
                            }
                            else -> {
                                //do nothing
                            }
                        }

                        checkPreviousPhoto()
                    }

                    // Called after the stack has brought the card back, so the iterator steps back
                    // to match and the photo is unmarked.
                    override fun onCardRewound() {
                        rewindPhoto()
                        checkPreviousPhoto()
                    }

                    // A drag released short of the threshold leaves the card in place, so its
                    // overlay alpha is reset.
                    override fun onCardCanceled() {
                        totalPhotosIterator?.let { iterator ->
                            if (iterator.hasNext()) {
                                val actualIndex = iterator.nextIndex()

                                adapter?.clearAlphaByIndex(
                                    index = actualIndex,
                                    rv = cardSortCsv
                                )
                            }
                        }
                    }

                    override fun onCardAppeared(view: View?, position: Int) {
                        //do nothing
                    }

                    override fun onCardDisappeared(view: View?, position: Int) {
                        //do nothing
                    }

                })

            // Two cards are visible, only horizontal drags are allowed, cards tilt up to 45
            // degrees, and a drag ratio of 0.15 counts as a swipe.
            manager.apply {
                setStackFrom(StackFrom.Top)
                setVisibleCount(2)
                setMaxDegree(45.0f)
                setCanScrollVertical(false)
                setCanScrollHorizontal(true)
                setTranslationInterval(10f)
                setScaleInterval(0.8f)
                setSwipeThreshold(0.15f)
            }

            cardSortCsv.layoutManager = manager
        }
    }

    /**
     * The SD card URI result arrives through the cardSdUri observer into getSdCardUri.
     */
    private fun accessGranted() {
        binding?.photosPermissionContainerFl?.isVisible = false
        viewModel.getCardSdUri()
    }

    private fun accessDenied() {
        binding?.photosPermissionContainerFl?.isVisible = true
    }

    /**
     * From Android R, the settings page for all-files access for this package is opened; below R,
     * legacy read and write storage permissions are requested. Both paths end in a view model
     * re-check.
     */
    private fun requireFilesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uri = Uri.parse("package:${requireActivity().packageName}")
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            requestFilesPermissionHigherQLauncher?.launch(intent)
        } else {
            requestPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Must run before cardSortCsv.swipe(), which uses the current swipe setting; the cast relies
     * on the layout manager set in setupUI.
     */
    private fun setSwipeToLeftAnimationSettings() {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        binding?.cardSortCsv?.layoutManager?.apply {
            (this as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        }
    }

    private fun setSwipeToRightAnimationSettings() {
        val setting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        binding?.cardSortCsv?.layoutManager?.apply {
            (this as CardStackLayoutManager).setSwipeAnimationSetting(setting)
        }
    }

    /**
     * Used when the previous photo was marked, so it returns from the left side it was swiped to.
     */
    private fun setRewindFromLeftAnimationSettings() {
        val setting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()

        binding?.cardSortCsv?.layoutManager?.apply {
            (this as CardStackLayoutManager).setRewindAnimationSetting(setting)
        }
    }

    /**
     * Used when the previous photo was kept, so it returns from the right.
     */
    private fun setRewindFromRightAnimationSettings() {
        val setting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()

        binding?.cardSortCsv?.layoutManager?.apply {
            (this as CardStackLayoutManager).setRewindAnimationSetting(setting)
        }
    }

    /**
     * Moves the cursor one card forward; the hasNext guard avoids NoSuchElementException after the
     * last card.
     */
    private fun deletePhoto() {
        totalPhotosIterator?.let {
            if (it.hasNext()) {
                val photo = it.next()
                managePhoto(photo = photo, isDeleteRequired = true)
            }
        }
    }

    /**
     * Does not move the iterator; it only starts the rewind animation in the direction matching
     * the previous photo's mark, and does nothing when no card has been swiped.
     */
    private fun backPhoto() {
        totalPhotosIterator?.apply {
            if (hasPrevious() && totalPhotos != null) {
                if (totalPhotos!![previousIndex()].isSelected) {
                    setRewindFromLeftAnimationSettings()
                    binding?.cardSortCsv?.rewind()
                } else {
                    setRewindFromRightAnimationSettings()
                    binding?.cardSortCsv?.rewind()
                }
            }
        }
    }

    private fun skipPhoto() {
        totalPhotosIterator?.let {
            if (it.hasNext()) {
                val photo = it.next()
                managePhoto(photo = photo, isDeleteRequired = false)
            }
        }
    }

    /**
     * Marks or keeps the photo and reports it to the view model. When this was the last card, for
     * example the third of three, hasNext is false; the screen then opens deletion if any photo is
     * marked, otherwise it reloads all photos.
     */
    private fun managePhoto(photo: CardPhotoDeletionWrapper, isDeleteRequired: Boolean) {
        photo.isSelected = isDeleteRequired
        viewModel.addShowedPhoto(photo)
        totalPhotosIterator?.let { iterator ->
            if (!iterator.hasNext()) {
                if (totalPhotos?.any { photo -> photo.isSelected } == true) {
                    navController?.navigate(R.id.action_cardPhotosSortFragment_to_cardPhotoDeleteFragment)
                } else {
                    viewModel.loadAllPhotos()
                }
            }
        }
    }

    /**
     * previous() moves the cursor back so the same photo becomes the top card again; it is
     * unmarked and removed from the view model's selection by id.
     */
    private fun rewindPhoto() {
        totalPhotosIterator?.apply {
            if (hasPrevious()) {
                val cardPhotoDeletionWrapper = previous()
                cardPhotoDeletionWrapper.isSelected = false
                viewModel.deleteSelectedPhoto(cardPhotoDeletionWrapper.id)
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * re-added with the next view.
     */
    private fun setupViewModel() {
        viewModel.sortPhotosDone.observe(viewLifecycleOwner) { sorted ->
            sortPhotosDone(sorted)
        }

        viewModel.photoLoadIsDone.observe(viewLifecycleOwner) { itemWrapper ->
            loadPhotoIsDone(itemWrapper)
        }

        viewModel.isFilesPermissionGranted.observe(viewLifecycleOwner) { wrapper ->
            isFilesPermissionGranted(wrapper)
        }

        viewModel.cardSdUri.observe(viewLifecycleOwner) { uri ->
            getSdCardUri(uri)
        }
    }

    /**
     * Granted shows the cards and reports Granted only when isUserCallback is false. Denied shows
     * the permission overlay and reports Denied when isUserCallback is false, otherwise
     * PermissionShown.
     */
    private fun isFilesPermissionGranted(permissionCallbackWrapper: PermissionCallbackWrapper) {
        if (permissionCallbackWrapper.isGranted) {
            accessGranted()
            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.PermissionGranted())
            }
        } else {
            accessDenied()
            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.PermissionDenied())
            } else {
                Analytics.reportEvent(PhotoCardSortAnalyticsEvent.PermissionShown())
            }
        }
    }

    /**
     * With no stored URI below Android R, the SD card tree is requested and loading waits for the
     * picker; from R on, or with a stored URI, photos load at once and the warning screen is
     * shown.
     */
    private fun getSdCardUri(uri: Uri?) {
        if (uri == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                startSdCardRequest()
            } else {
                viewModel.loadAllPhotos()
                startWarningScreen()
            }
        } else {
            viewModel.loadAllPhotos()
            startWarningScreen()
        }
    }

    private fun startWarningScreen() {
        if (!isScreenLaunched) {
            navController?.navigate(R.id.action_cardPhotosSortFragment_to_cardSortWarningFragment)
            isScreenLaunched = true
        }
    }

    /**
     * Starts the tree picker, then opens the notification activity on top of it.
     */
    private fun startSdCardRequest() {
        activityOpenDocumentTreeIntent?.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
        showNotificationMessage()
    }

    /**
     * Starts the activity only while the view binding exists.
     */
    private fun showNotificationMessage() {
        binding?.apply {
            startActivity(Intent(requireContext(), ScCardNotificationActivity::class.java))
        }
    }

    /**
     * Hands the loaded photo to the adapter together with the card stack view so the matching card
     * can be updated.
     */
    private fun loadPhotoIsDone(photoWrapper: LoadPhotoWrapper) {
        adapter?.run {
            binding?.apply {
                updatePhoto(
                    rv = cardSortCsv,
                    photoWrapper = photoWrapper,
                )
            }
        }
    }

    /**
     * Each emission replaces the list and restarts the cursor at index 0, so swipe progress
     * resets. ArrayList(photos) copies only references, so the adapter's cards and totalPhotos
     * share the same element objects.
     */
    private fun sortPhotosDone(photos: List<CardPhotoDeletionWrapper>) {
        totalPhotos = ArrayList(photos)
        totalPhotosIterator = totalPhotos?.listIterator()

        // An empty list shows the placeholder and hides the delete and skip buttons; a non-empty
        // list reverses this.
        if (photos.isEmpty()) {
            binding?.apply {
                noImagesViewFl.isVisible = true
                deletePhotoIv.isVisible = false
                skipPhotoIv.isVisible = false
            }
        } else binding?.apply {
            noImagesViewFl.isVisible = false
            deletePhotoIv.isVisible = true
            skipPhotoIv.isVisible = true
        }

        adapter?.cards = photos
        // Full rebind, because the whole list was replaced.
        adapter?.notifyDataSetChanged()

        checkPreviousPhoto()
    }

    /**
     * The back button shows once a card has been swiped, but a single-card list always hides it:
     * with one photo swiped, hasPrevious is true yet size is 1.
     */
    private fun checkPreviousPhoto() {
        binding?.backPhotoIv?.isVisible = totalPhotosIterator?.hasPrevious() == true
        if (adapter?.cards?.size == 1) {
            binding?.backPhotoIv?.isVisible = false
        }
    }

    /**
     * Press feedback on the tapped button; the animation is cleared on end so the view returns to
     * its resting state.
     */
    private fun startClickButtonAnimation(view: View) {
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.animation_card_buttons
        )

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                view.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        view.startAnimation(animation)
    }

    companion object {
        private const val SCREEN_NAME = "CardSortFragment"
        /**
         * Upper limit of the swipe overlay alpha, reached at a drag ratio of 1.
         */
        private const val OVERLAY_CARD_ALPHA = 0.32f
    }
}
