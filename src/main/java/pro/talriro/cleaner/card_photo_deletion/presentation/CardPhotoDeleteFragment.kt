/*
 * Shows the photos picked for deletion in a four-column grid, lets the user preview one
 * fullscreen, and starts their deletion before returning to the sort screen. The view model loads
 * the list. selectedPhotosDone fills the adapter with every photo checked, and the delete button
 * either deletes at once or opens a confirmation screen whose answer comes back through the back
 * stack entry's saved state. isPhotoLoading and isPhotoDeleting drive the button's enabled state
 * and background, and the end of a deletion triggers navigation. zoomOut and the fullscreen
 * image's tag hold the preview state shared by the click handlers, the back key and setFullscreen.
 */
package pro.talriro.cleaner.card_photo_deletion.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToLong
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.PhotoCardSortAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.card_photo_deletion.R
import pro.talriro.cleaner.card_photo_deletion.databinding.FragmentCardPhotoDeleteBinding
import pro.talriro.cleaner.card_photo_deletion.presentation.adapter.CardPhotoDeleteAdapter
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import timber.log.Timber

@AndroidEntryPoint
class CardPhotoDeleteFragment : Hilt_CardPhotoDeleteFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through
     * binding?.let.
     */
    private var binding: FragmentCardPhotoDeleteBinding? = null
    private var adapter: CardPhotoDeleteAdapter? = null

    override val screenName = SCREEN_NAME

    private val viewModel: CardPhotoDeleteViewModel by viewModels()
    private var navController: NavController? = null
    private var activityUpdater: ActivityUpdater? = null

    /**
     * Set once deletion finishes; while false, onDestroy still calls deleteSelectedPhoto for each
     * loaded photo.
     */
    private var allPhotosDeleted = false
    /**
     * True while the fullscreen preview is shown; setFullscreen reads it to pick which way to
     * toggle.
     */
    private var zoomOut = false

    /**
     * Last list received from selectedPhotosDone, kept so onDestroy can reach the ids after the
     * adapter is gone.
     */
    private var allSelectedPhotos: List<CardPhotoDeletionWrapper>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, otherwise this cast throws
        // ClassCastException.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCardPhotoDeleteBinding.inflate(layoutInflater, container, false)
        .also { binding = it }
        .root

    /**
     * The adapter must exist before setupUI, which wires its click callback and attaches it to the
     * grid, and navController must exist before setupCallbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CardPhotoDeleteAdapter(resources)
        navController = Navigation.findNavController(view)
        setupUI()
        setupViewModel()
        setupCallbacks()
    }

    override fun onStart() {
        super.onStart()
        // Restores the toolbar title each time the screen starts, since the fullscreen preview
        // closes the toolbar.
        activityUpdater?.showToolbar(resources.getString(R.string.card_photo_deletion_screen_name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        navController = null
        // Frees the interstitial loaded for this screen along with the view.
        Ads.appodeal?.releaseInterstitial(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!allPhotosDeleted)
            allSelectedPhotos?.forEach { viewModel.deleteSelectedPhoto(it.id) }
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupCallbacks() {
        // Listens on this screen's back stack entry for the confirmation answer; "YES" deletes the
        // adapter's current list, "NO" leaves the screen as it is, and any other string throws.
        navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("CALLBACK_CHOICE_KEY")
            ?.observe(viewLifecycleOwner) { value ->
                when (value) {
                    "CALLBACK_CHOICE_YES" -> {
                        adapter?.let { viewModel.deletePhotos(it.photos) }
                        navigateToPhotoSort()
                    }
                    "CALLBACK_CHOICE_NO" -> {}
                    else -> throw IllegalArgumentException("Unexpected callback value")
                }
            }
    }

    private fun setupUI() {
        binding?.let { binding ->
            view?.let { fragmentView ->
                fragmentView.isFocusableInTouchMode = true
                // The view must be focusable in touch mode and hold focus, otherwise the key
                // listener never gets the back key.
                view?.requestFocus()
                // Back key closes the fullscreen preview instead of leaving the screen
                fragmentView.setOnKeyListener { _, keyCode, event ->
                    if (zoomOut && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        (binding.fullscreenIv.tag as CardPhotoDeletionWrapper?)?.let { setFullscreen(it) }
                        // After setFullscreen flips zoomOut to false this returns true and
                        // consumes the key; if the tag holds no photo, zoomOut stays true and
                        // false lets the event through.
                        !zoomOut
                    } else false
                }
            }
            // Storing the photo in the image's tag lets later taps and the back key find which
            // photo is shown.
            adapter?.onPhotoClick = { photo ->
                binding.fullscreenIv.tag = photo
                setFullscreen(photo = photo)
            }

            // The preview is visible only while zoomOut is true, so a tap here always closes it.
            binding.fullscreenIv.setOnClickListener { v ->
                (v.tag as CardPhotoDeletionWrapper?)?.let {
                    setFullscreen(photo = it)
                }
            }

            binding.startDeleteBtn.setOnClickListener {
                Ads.appodeal?.showInterstitial(requireActivity(), "photo_card_sort_interstitial")
                adapter?.let { photoAdapter ->
                    photoAdapter.photos.let { photos ->
                        photos.forEach { viewModel.addShowedPhoto(it) }
                        if (photos.any { it.isSelected }) {
                            val selectedList = photos.filter { it.isSelected }
                            // Size in MB keeps two decimals: the sum is divided by 1024 twice,
                            // times 100, rounded and divided by 100, e.g. 1,000,000 gives 0.9536…,
                            // then 95.37, 95 and 0.95.
                            Analytics.reportEvent(
                                PhotoCardSortAnalyticsEvent.ConfirmationShow(
                                    count = selectedList.size,
                                    totalMb = if (selectedList.isNotEmpty()) (selectedList.map { it.size }
                                        .reduce { acc, i -> acc + i } / 1024f / 1024f
                                            * 100).roundToLong() / 100f else 0f
                                )
                            )
                            // With a selection, deletion waits for the answer handled in
                            // setupCallbacks.
                            navController?.navigate(R.id.action_cardPhotoDeleteFragment_to_cardSortDeleteAllPhotosFragment)
                        } else {
                            // With nothing selected, no confirmation is shown and the list goes
                            // straight to deletePhotos.
                            viewModel.deletePhotos(photoAdapter.photos)
                            navigateToPhotoSort()
                        }
                    }
                }
            }
            with(binding.photosRv) {
                layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT, RecyclerView.VERTICAL, false)
                // Qualified because inside with(binding.photosRv) a bare adapter means the
                // RecyclerView's own property.
                adapter = this@CardPhotoDeleteFragment.adapter
            }
        }
    }

    /**
     * Toggles between grid and fullscreen preview on zoomOut; photo is only loaded when entering
     * fullscreen.
     */
    private fun setFullscreen(photo: CardPhotoDeletionWrapper) {
        binding?.let { binding ->
            val window: Window = requireActivity().window
            val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
            if (zoomOut) {
                zoomOut = false
                windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                activityUpdater?.showToolbar(resources.getString(R.string.card_photo_deletion_screen_name))
                binding.startDeleteBtn.visibility = View.VISIBLE
                binding.fullscreenIv.visibility = View.GONE
                // Shrinks the image back to wrap content as it is hidden, undoing the match-parent
                // size set on entry.
                binding.fullscreenIv.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                binding.fullscreenIv.adjustViewBounds = true
            } else {
                zoomOut = true
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                activityUpdater?.closeToolbar()
                binding.startDeleteBtn.visibility = View.GONE
                binding.fullscreenIv.visibility = View.VISIBLE
                binding.fullscreenIv.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                binding.fullscreenIv.scaleType = ImageView.ScaleType.FIT_CENTER
                // centerInside scales the image down only when it is larger than the view, keeping
                // its aspect ratio.
                Glide
                    .with(binding.fullscreenIv)
                    .load(Uri.parse(photo.uriString))
                    .centerInside()
                    .into(binding.fullscreenIv)
            }
        }
    }

    /**
     * Observers are attached first; loadSelectedPhotos then starts the load whose list arrives via
     * selectedPhotosDone.
     */
    private fun setupViewModel() {
        viewModel.selectedPhotosDone.observe(viewLifecycleOwner) {
            selectedPhotosDone(it)
        }
        viewModel.isPhotoLoading.observe(viewLifecycleOwner) {
            isPhotoLoading(it)
        }
        viewModel.isPhotoDeleting.observe(viewLifecycleOwner) {
            isPhotoDeleting(it)
        }
        viewModel.loadSelectedPhotos()
    }

    /**
     * While loading the button is disabled with the plain background; afterwards it is enabled
     * with the done background.
     */
    private fun isPhotoLoading(isLoading: Boolean) {
        binding?.let {
            if (isLoading) {
                it.startDeleteBtn.isEnabled = false
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.drawable_continue_clean_button_background,
                    null
                )
            } else {
                it.startDeleteBtn.isEnabled = true
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.drawable_continue_clean_done_button_background,
                    null
                )
            }
        }
    }

    /**
     * A false value means deletion has ended, so besides re-enabling the button it marks all
     * photos deleted and leaves the screen.
     */
    private fun isPhotoDeleting(isDeleting: Boolean) {
        if (isDeleting) {
            binding?.let {
                it.startDeleteBtn.isEnabled = false
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.drawable_continue_clean_button_background,
                    null
                )
            }
        } else {
            binding?.let {
                it.startDeleteBtn.isEnabled = true
                it.startDeleteBtn.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.drawable_continue_clean_done_button_background,
                    null
                )
            }
            allPhotosDeleted = true
            navigateToPhotoSort()
        }
    }

    /**
     * Needs both adapter and binding; after onDestroyView the list is dropped, and
     * allSelectedPhotos is not updated either.
     */
    private fun selectedPhotosDone(photos: List<CardPhotoDeletionWrapper>) {
        adapter?.let { adapter ->
            binding?.let { binding ->
                allSelectedPhotos = photos
                adapter.photos = photos
                // The info text shows only the count of loaded photos, e.g. 12 for a list of 12.
                binding.photosInfoTv.text = String.format(
                    resources.getString(R.string.card_photo_deletion_photos_deletion_info),
                    photos.size
                )
                // Every loaded photo starts checked, so the user unchecks the ones to keep.
                adapter.setAllPhotosCheck(binding.photosRv, true)
                // The whole list is replaced, so the grid is fully redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only pops when this fragment is the current destination, back to the sort screen, which
     * stays on the stack; afterwards the current destination is the sort screen, so a second call,
     * such as from the deleting observer, only logs.
     */
    private fun navigateToPhotoSort() {
        when (navController?.currentDestination?.id) {
            R.id.cardSortPhotosSortFragment -> {
                Timber.d("Navigation: cardSortFragment")
            }
            R.id.cardSortPhotosWarningFragment -> {
                Timber.d("Navigation: cardSortWarningFragment")
            }
            R.id.cardSortDeleteAllPhotosFragment -> {
                Timber.d("Navigation: cardSortDeleteAllPhotosFragment")
            }
            R.id.cardPhotoDeleteFragment -> {
                navController?.popBackStack(R.id.cardSortPhotosSortFragment, false)
                Timber.d("Navigation: cardPhotoDeleteFragment")
            }
        }
    }

    private companion object {
        /**
         * Number of columns in the photo grid.
         */
        private const val SPAN_COUNT = 4
        private const val SCREEN_NAME = "CardPhotoDeleteFragment"
    }
}
