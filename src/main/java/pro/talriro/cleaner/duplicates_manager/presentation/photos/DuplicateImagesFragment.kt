/*
 * Shows the images the view model reports as duplicates, lets the user delete them, and then hands
 * off to a success screen through the host activity. On view creation it observes the view model's
 * LiveData, asks it to check file permission, and wires up the list and the delete button. Granted
 * permission leads to a lookup of a stored SD card tree URI. Below Android 11 a missing URI opens
 * the system folder picker first, and the search starts after that. The adapter's
 * onTotalDuplicates callback records the memory to free, and the success message reads it once
 * deletion finishes.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.PhotoDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.data.model.ImageDiffEvent
import pro.talriro.cleaner.duplicates_manager.databinding.FragmentDuplicateImagesBinding
import pro.talriro.cleaner.duplicates_manager.presentation.photos.adapter.DuplicateImagesListAdapter
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity
import timber.log.Timber

/**
 * Holds nullable references to view-bound objects so onDestroyView can drop them; most uses go
 * through safe calls.
 */
@AndroidEntryPoint
internal class DuplicateImagesFragment : Hilt_DuplicateImagesFragment() {
    override val screenName: String = SCREEN_NAME
    private val viewModel: DuplicateImagesViewModel by viewModels()
    private var binding: FragmentDuplicateImagesBinding? = null
    private var adapter: DuplicateImagesListAdapter? = null
    private var tabsNavController: NavController? = null
    private var activityUpdater: ActivityUpdater? = null
    private var activityOpenDocumentTreeIntent: ActivityResultLauncher<Intent>? = null
    /**
     * Last total the view model computed from the adapter's items. It stays 0 until
     * onTotalDuplicates first fires, and startSuccess reads it for the success text.
     */
    private var totalMemoryToFree: Long = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement ActivityUpdater.
        // onDetach clears the reference again.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentDuplicateImagesBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new, empty adapter is made for each view, so the list is filled again only by the next
        // Result event.
        adapter = DuplicateImagesListAdapter(resources)
        tabsNavController = Navigation.findNavController(view)

        // Persists access to the SD card tree chosen by the user, then starts the search either way
        activityOpenDocumentTreeIntent = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result that carries a URI persists access and starts the search. An
                // OK result with no data runs neither branch.
                result.data?.data?.let { uri: Uri ->
                    requireContext().grantUriPermission(requireActivity().application.packageName, uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    // A persisted grant keeps access to the tree across restarts, so the URI
                    // stored next stays usable on later visits.
                    requireContext().contentResolver.takePersistableUriPermission(
                        uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    viewModel.writeCardSdUri(uri)
                    viewModel.startImageDiffCalculation()
                }
            } else {
                // A cancelled or failed picker shows an error toast but still starts the search,
                // just without an SD card URI.
                Toast.makeText(
                    requireContext(),
                    resources.getString(pro.talriro.cleaner.files.R.string.files_sd_card_detection_error),
                    Toast.LENGTH_LONG
                ).show()
                viewModel.startImageDiffCalculation()
            }
        }
        // Observers are attached first. The result of checkFilesPermission then drives the chain:
        // permission, then SD card URI lookup, then search.
        setupViewModel()
        viewModel.checkFilesPermission()
        setupUI()

        Analytics.reportEvent(PhotoDuplicatesAnalyticsEvent.Show())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        tabsNavController = null
        activityOpenDocumentTreeIntent = null
        // LiveData also removes observers bound to viewLifecycleOwner when that owner is
        // destroyed.
        viewModel.diffEvents.removeObservers(viewLifecycleOwner)
        viewModel.isCalculationLoading.removeObservers(viewLifecycleOwner)
        // Releases the banner requested in showAds.
        Ads.appodeal?.releaseBanner(requireActivity())
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        // Receives the items the adapter counts as duplicates. The top text gets their count and
        // the bottom text the memory total, which is also kept for the success message.
        binding?.let { binding ->
            adapter?.onTotalDuplicates = { items ->
                totalMemoryToFree = viewModel.calculateTotalMemory(items)
                binding.deleteDuplicatesTopTv.text = resources.getString(R.string.delete_duplicates_top).format(items.size)
                binding.deleteDuplicatesBottomTv.text = resources.getString(R.string.delete_duplicates_bottom).format(totalMemoryToFree)
            }
            // Deletes the adapter's current totalDuplicates. Progress and completion come back
            // through isDeleteLoading.
            binding.deleteDuplicatesBtn.setOnClickListener {
                adapter?.let {
                    Analytics.reportEvent(PhotoDuplicatesAnalyticsEvent.TapClean())
                    viewModel.deleteImages(it.totalDuplicates)
                }
            }
            binding.imagesRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.imagesRv.adapter = adapter
        }
        showAds()
    }

    private fun setupViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is added
        // again on the next onViewCreated.
        viewModel.diffEvents.observe(viewLifecycleOwner) {
            diffEvents(it)
        }
        viewModel.isCalculationLoading.observe(viewLifecycleOwner) {
            isCalculationLoading(it)
        }
        viewModel.isDeleteLoading.observe(viewLifecycleOwner) {
            isDeleteLoading(it)
        }
        viewModel.isFilesPermissionGranted.observe(viewLifecycleOwner) {
            isFilesPermissionGranted(it)
        }
        viewModel.cardSdUri.observe(viewLifecycleOwner) {
            sdCardUri(it)
        }
    }

    /**
     * Example: a null URI on an API 29 device opens the folder picker, whose callback starts the
     * search. On API 30 or later, or with a stored URI, the search starts at once.
     */
    private fun sdCardUri(uri: Uri?) {
        if (uri == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) startSdCardRequest()
            else viewModel.startImageDiffCalculation()
        } else viewModel.startImageDiffCalculation()
    }

    private fun startSdCardRequest() {
        // Launches the system folder picker and, in the same call, opens
        // ScCardNotificationActivity. The search starts only from the picker's result callback.
        activityOpenDocumentTreeIntent?.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
        showNotificationMessage()
    }

    private fun showNotificationMessage() {
        // The activity is started only while a binding exists, that is between onCreateView and
        // onDestroyView.
        binding?.root?.let {
            startActivity(Intent(requireContext(), ScCardNotificationActivity::class.java))
        }
    }

    private fun diffEvents(diff: ImageDiffEvent) = when (diff) {
        is ImageDiffEvent.Error -> Timber.e(diff.t)
        is ImageDiffEvent.Progress -> {}
        is ImageDiffEvent.Result -> {
            // The empty-state text is shown for an empty result and hidden for a non-empty one.
            binding?.noDuplicatesTv?.visibility = if (diff.value.isEmpty()) View.VISIBLE else View.GONE
            // Both counters are reset to 0 before the new list is loaded. After that, only
            // onTotalDuplicates writes them.
            binding?.deleteDuplicatesTopTv?.text = resources.getString(R.string.delete_duplicates_top).format(0)
            binding?.deleteDuplicatesBottomTv?.text = resources.getString(R.string.delete_duplicates_bottom).format(0)
            adapter?.let {
                it.images = diff.value
                // Every new result starts with all items checked, and notifyDataSetChanged redraws
                // the whole list.
                it.checkAllItems()
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * The search overlay and the delete overlay share loadingContainerCl and differ only in the
     * label text.
     */
    private fun isCalculationLoading(bool: Boolean) {
        binding?.let {
            if (bool) {
                it.loadingContainerCl.visibility = View.VISIBLE
                binding?.loadingActionTv?.text = resources.getString(R.string.images_searching)
            } else {
                it.loadingContainerCl.visibility = View.GONE
            }
        }
    }

    /**
     * Each false value hides the overlay and moves on to the success screen, using the latest
     * totalMemoryToFree.
     */
    private fun isDeleteLoading(bool: Boolean) {
        if (bool) {
            binding?.loadingContainerCl?.visibility = View.VISIBLE
            binding?.loadingActionTv?.let {
                it.text = resources.getString(R.string.images_deleting)
            }
        } else {
            binding?.loadingContainerCl?.visibility = View.GONE
            startSuccess()
        }
    }

    private fun isFilesPermissionGranted(bool: Boolean) {
        if (bool) accessGranted()
        else accessDenied()
    }

    private fun accessGranted() {
        viewModel.getCardSdUri()
    }

    /**
     * Without file permission the user is sent to the files access screen instead of searching.
     */
    private fun accessDenied() {
        tabsNavController?.navigate(R.id.action_duplicateImagesFragment_to_filesAccessFragment)
    }

    private fun showAds() {
        binding?.let { binding ->
            binding.photoDuplicatesBannerView?.let {
                Ads.appodeal?.showBanner(
                    requireActivity(),
                    R.id.photoDuplicatesBannerView,
                    "photo_duplicates_banner"
                )
            }
        }
    }

    private fun startSuccess() {
        // The total goes in as a plain string with no unit formatting, so 2048 becomes the
        // argument "2048".
        val successText = resources.getString(R.string.duplicates_are_deleted, totalMemoryToFree.toString())
        val currentDestination = tabsNavController?.currentDestination?.id
        // Throws if the nav controller or its current destination is null, so the flow stops
        // instead of navigating with no destination.
        val actionBack = currentDestination
            ?: throw IllegalArgumentException("Action id is null, check current destination")
        val string = resources.getString(R.string.duplicates_manager_toolbar_title)
        adapter?.let {
            Timber.d("Total duplicates test: to delete ${it.totalDuplicates}")
        }
        // The current destination id is passed as both id arguments, together with the toolbar
        // title.
        activityUpdater?.navigateToSuccessFragment(actionBack, successText, actionBack, string)
    }

    private companion object {
        const val SCREEN_NAME = "DuplicateImagesFragment"
    }
}
