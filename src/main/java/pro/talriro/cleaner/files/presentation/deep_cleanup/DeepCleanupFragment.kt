/*
 * Runs the deep-cleanup screen: it checks storage access, may obtain a persisted SD-card folder
 * grant, has the view model scan files into three DeepCleanupType groups shown by the adapter, and
 * deletes them on request. Control passes from checkFilesPermission through the
 * isFilesPermissionGranted observer to getCardSdUri, whose observer either launches the folder
 * picker or calls loadFiles. Scan progress, loading flags, deletion results and file Uris all come
 * back as LiveData wired in setupViewModel. The adapter reports its file list through
 * onTotalFiles, which rewrites the delete button's size label, and the button hands
 * adapter.totalFiles to deleteFiles. When deletion stops loading, the host activity navigates to a
 * success screen quoting the size stored from the not-deleted result.
 */
package pro.talriro.cleaner.files.presentation.deep_cleanup

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.math.roundToLong
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.DeepCleanupAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.formatByToGb
import pro.talriro.cleaner.files.data.formatByToKb
import pro.talriro.cleaner.files.data.formatByToMb
import pro.talriro.cleaner.files.data.getHumanReadableSize
import pro.talriro.cleaner.files.data.model.DeepCleanupItem
import pro.talriro.cleaner.files.data.model.DeepCleanupType
import pro.talriro.cleaner.files.data.model.DeletedFileWrapper
import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.databinding.FragmentDeepCleanupBinding
import pro.talriro.cleaner.files.presentation.deep_cleanup.adapter.DeepCleanupAdapter
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity
import timber.log.Timber

@AndroidEntryPoint
class DeepCleanupFragment : Hilt_DeepCleanupFragment() {

    /**
     * Scoped to the fragment rather than the view, so it outlives view re-creation while every
     * observer below is tied to viewLifecycleOwner.
     */
    private val viewModel: DeepCleanupViewModel by viewModels()

    /**
     * A new adapter is built in each onViewCreated and cleared in onDestroyView; the callbacks set
     * in setupUI and the groups from setupAdapterItems live on that instance only.
     */
    private var adapter: DeepCleanupAdapter? = null

    /**
     * Non-null only between onCreateView and onDestroyView; UI methods go through binding?. so
     * calls made without a view skip their UI work.
     */
    private var binding: FragmentDeepCleanupBinding? = null

    /**
     * Taken from the view; both success-screen methods read its current destination id as the
     * navigation origin.
     */
    private var navController: NavController? = null

    /**
     * Shared by both openFile overloads to start an ACTION_VIEW intent; its result is ignored.
     */
    private var activityRequestStartIntent: ActivityResultLauncher<Intent>? = null
    /**
     * Starts the system folder picker from startSdCardRequest; either outcome ends in loadFiles.
     */
    private var activityOpenDocumentTreeIntent: ActivityResultLauncher<Intent>? = null

    /**
     * Bytes removed by the latest deletion, written by notDeletedFiles and read by
     * startSuccessScreen; it stays 0 until a result arrives.
     */
    private var deletedSizeInBy: Long = 0L

    /**
     * Runtime read/write storage request, used below API R.
     */
    private var requestFilesPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Opens the all-files-access settings page, used from API R upward.
     */
    private var requestFilesPermissionHigherQLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The host activity, used for the toolbar title and for navigating to the success screen.
     */
    private var activityUpdater: ActivityUpdater? = null

    override val screenName: String = SCREEN_NAME

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityUpdater; any other activity makes this cast throw
        // ClassCastException.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeepCleanupBinding.inflate(layoutInflater, container, false).also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DeepCleanupAdapter(resources)
        navController = Navigation.findNavController(view)

        // All launchers are registered here, before the fragment starts, as the result API
        // requires. They are registered once, with the first view, and dropped in onDestroy.
        activityRequestStartIntent = activityRequestStartIntent ?:
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Result of the opened viewer is not used
            }

        activityOpenDocumentTreeIntent = activityOpenDocumentTreeIntent ?:
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK but no Uri in the result, nothing happens: no toast and no
                    // load.
                    activityResult?.data?.data?.let { intentData: Uri ->
                        requireContext().grantUriPermission(
                            requireActivity().application.packageName,
                            intentData,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )

                        val modeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        // Persisting the grant keeps the folder accessible after the app process
                        // restarts, so the stored Uri stays usable on later visits.
                        requireContext().contentResolver.takePersistableUriPermission(intentData, modeFlags)

                        // The Uri is stored through the view model before the scan starts.
                        viewModel.writeCardSdUri(intentData)

                        loadFiles()
                    }
                } else {
                    // Cancelling or failing the picker only warns; the scan still runs without the
                    // SD-card folder.
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.files_sd_card_detection_error),
                        Toast.LENGTH_LONG
                    ).show()

                    loadFiles()
                }
            }

        requestFilesPermissionLauncher = requestFilesPermissionLauncher ?:
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // Re-checks access once the dialog closes, whatever the user chose; the outcome
                // returns through isFilesPermissionGranted. The first check passes true, these
                // pass false.
                viewModel.checkFilesPermission(false)
            }

        requestFilesPermissionHigherQLauncher = requestFilesPermissionHigherQLauncher ?:
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The settings page's result code is not read; the re-check alone decides whether
                // access was given.
                viewModel.checkFilesPermission(false)
            }

        // setupUI must follow adapter creation so its callbacks attach to this adapter, and
        // observers are registered before the permission check whose answer they receive.
        setupUI()
        setupViewModel()
        setupRecyclerView()

        // Starts the chain: permission result, then SD-card Uri, then loading files.
        viewModel.checkFilesPermission(true)

        Analytics.reportEvent(
            event = DeepCleanupAnalyticsEvent.Show(),
        )
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so the title is restored whenever the screen returns to the foreground.
        activityUpdater?.showToolbar(resources.getString(R.string.files_deep_cleanup_screen_title))
    }

    /**
     * The view references are cleared with the view, and the banner shown in showAds
     * is released against the same activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        navController = null
        Ads.appodeal?.releaseBanner(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        activityRequestStartIntent = null
        activityOpenDocumentTreeIntent = null
        requestFilesPermissionLauncher = null
        requestFilesPermissionHigherQLauncher = null
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so it is not used after detach.
        activityUpdater = null
    }

    /**
     * Resets the groups to empty before scanning, so a second load, for example after the folder
     * picker, does not show stale lists.
     */
    private fun loadFiles() {
        setupAdapterItems()
        viewModel.loadFiles(resources)
    }

    private fun setupRecyclerView() {
        binding?.let { binding ->
            binding.filesRv.layoutManager = LinearLayoutManager(context)
            binding.filesRv.adapter = adapter
        }
    }

    private fun setupAdapterItems() {
        // Three groups in a fixed order, each starting with an empty file list that the scan fills
        // through sortProgress.
        adapter?.files = arrayListOf(
            DeepCleanupItem(
                DeepCleanupType.From50To100Type(emptyList()),
                resources.getString(R.string.files_deep_cleanup_from_50_to_100)
            ),
            DeepCleanupItem(
                DeepCleanupType.From100To500Type(emptyList()),
                resources.getString(R.string.files_deep_cleanup_from_100_to_500)
            ),
            DeepCleanupItem(
                DeepCleanupType.MoreThan500Type(emptyList()),
                resources.getString(R.string.files_deep_cleanup_more_than_500)
            )
        )
        // The whole list is replaced, so the full adapter is refreshed.
        adapter?.notifyDataSetChanged()
    }

    private fun setupUI() {
        // The size label is built by several checks in turn, each later match overwriting
        // textSize: bytes win when the raw count is 0..900, then KB when its value is 1..900,
        // otherwise the MB or GB result. Example: 600 raw bytes ends in the bytes branch and,
        // since "600.0" ends with 0, prints 600.
        binding?.let { binding ->
            adapter?.onTotalFiles = { totalFiles: List<FileInfo> ->

                val sizesInBy = viewModel.calculateFilesSizeInBy(totalFiles)

                val deletedFilesInMb = formatByToMb(sizesInBy)
                var textSize = ""

                // Whole values (e.g. 616.0) are shown without the fraction
                if (deletedFilesInMb in 900.0..Double.MAX_VALUE) {
                    // The GB branch is tested first, so an MB value of exactly 900.0 gets the GB
                    // label although it also lies in the MB range.
                    val deletedFilesInGb = formatByToGb(sizesInBy)
                    textSize = if (deletedFilesInGb.toString().endsWith("0")) {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_gb),
                            deletedFilesInGb.toLong()
                        )
                    } else {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_gb),
                            deletedFilesInGb
                        )
                    }
                } else if (deletedFilesInMb in 1.0..900.0) {
                    val deletedFilesInMb = formatByToMb(sizesInBy)
                    textSize = if (deletedFilesInMb.toString().endsWith("0")) {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_mb),
                            deletedFilesInMb.toLong()
                        )
                    } else {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_mb),
                            deletedFilesInMb
                        )
                    }
                }

                val deletedFilesInKb = formatByToKb(sizesInBy)
                if (deletedFilesInKb in 1.0..900.0) {
                    // Overwrites any MB or GB text set above when the KB value fits 1..900.
                    textSize = if (deletedFilesInKb.toString().endsWith("0")) {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_kb),
                            deletedFilesInKb.toLong()
                        )
                    } else {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_kb),
                            deletedFilesInKb
                        )
                    }
                }

                if (sizesInBy in 0.0..900.0) {
                    // Last check, so a byte count up to 900 always gets the bytes label.
                    textSize = if (sizesInBy.toString().endsWith("0")) {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_by),
                            sizesInBy.toLong()
                        )
                    } else {
                        String.format(
                            resources.getString(R.string.files_deep_cleanup_clear_in_by),
                            sizesInBy
                        )
                    }
                }

                binding.deleteFilesBtn.text = textSize
            }

            // Adapter rows open through the FileInfo overload of openFile.
            adapter?.onFileClick = { fileInfo ->
                openFile(fileInfo)
            }

            binding.deleteFilesBtn.setOnClickListener {
                adapter?.let { adapter ->
                    if (adapter.getAllTypeFilesCount() == 0) {
                        startAlreadyCleanSuccessScreen()
                    } else {
                        // Progress and outcome arrive through deleteLoading, notDeletedFiles and
                        // deletedFiles.
                        viewModel.deleteFiles(adapter.totalFiles)
                    }
                }
            }

            binding.allowAccessTv.setOnClickListener {
                Analytics.reportEvent(
                    event = DeepCleanupAnalyticsEvent.PermissionTap(),
                )
                // Tapping the access prompt opens the permission request suited to the API level.
                requireFilesPermission()
            }
        }

        // Called even when binding is null; showAds does its own check.
        showAds()
    }

    private fun setupViewModel() {
        // Each observer is bound to the view lifecycle, so values are delivered only while a view
        // exists and are re-delivered to a new view.
        viewModel.sortProgress.observe(viewLifecycleOwner, ::sortProgress)
        viewModel.deleteLoading.observe(viewLifecycleOwner, ::isDeleteLoading)
        viewModel.loadFilesLoading.observe(viewLifecycleOwner, ::isFilesLoadInProgress)
        viewModel.deletedFiles.observe(viewLifecycleOwner, ::deletedFiles)
        viewModel.cardSdUri.observe(viewLifecycleOwner, ::checkCardSdUri)
        viewModel.notDeletedFiles.observe(viewLifecycleOwner, ::notDeletedFiles)
        viewModel.openFile.observe(viewLifecycleOwner) { uri ->
            openFile(uri)
        }

        viewModel.isFilesPermissionGranted.observe(viewLifecycleOwner, ::isFilesPermissionGranted)
    }

    private fun showAds() {
        // The banner is shown only when the layout holds its container view.
        if (binding != null && binding?.deepCleanupBannerView != null) {
            Ads.appodeal?.showBanner(requireActivity(), R.id.deepCleanupBannerView, "deep_cleanup_banner")
        }
    }

    /**
     * Only reports analytics: counts and summed megabytes of deleted files per size band; the UI
     * is not changed here.
     */
    private fun deletedFiles(files: List<DeletedFileWrapper>) {
        var count50 = 0
        var deleted50 = 0F

        var count100 = 0
        var deleted100 = 0F

        var count500 = 0
        var deleted500 = 0F

        // Bytes become megabytes rounded to two decimals, e.g. 75,000,000 → 71.5256 → 7152.56 →
        // 7153 → 71.53.
        files.forEach { deletedFileWrapper ->
            val deletingFileSizeToTotalFilesSize =
                (deletedFileWrapper.size / 1024F / 1024F * 100F).roundToLong() / 100F
            // A size of exactly 100 falls in this first band because it is tested first.
            if (deletingFileSizeToTotalFilesSize in 50F..100F) {
                deleted50 += deletingFileSizeToTotalFilesSize
                count50 += 1
            } else if (deletingFileSizeToTotalFilesSize in 100F..500F) {
                deleted100 += deletingFileSizeToTotalFilesSize
                count100 += 1
            } else {
                // Every size outside 50..500, including files under 50 MB, is counted in this
                // third band.
                deleted500 += deletingFileSizeToTotalFilesSize
                count500 += 1
            }
        }

        Analytics.reportEvent(
            event = DeepCleanupAnalyticsEvent.TapClean(
                count50,
                deleted50,
                count100,
                deleted100,
                count500,
                deleted500
            ),
        )
    }

    /**
     * Lets the adapter refresh the loading state of the group in item, using the RecyclerView to
     * reach its row.
     */
    private fun sortProgress(item: DeepCleanupItem) {
        binding?.let { binding ->
            adapter?.updateLoadingState(binding.filesRv, item)
        }
    }

    /**
     * Which analytics event is sent depends on isUserCallback: granted sends PermissionGranted
     * only when it is false; denied sends PermissionDenied when false and PermissionShown when
     * true.
     */
    private fun isFilesPermissionGranted(permissionCallbackWrapper: PermissionCallbackWrapper) {
        if (permissionCallbackWrapper.isGranted) {
            permissionGranted()

            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(
                    event = DeepCleanupAnalyticsEvent.PermissionGranted(),
                )
            }
        } else {
            permissionDenied()

            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(
                    event = DeepCleanupAnalyticsEvent.PermissionDenied(),
                )
            } else {
                Analytics.reportEvent(
                    event = DeepCleanupAnalyticsEvent.PermissionShown(),
                )
            }
        }
    }

    private fun permissionGranted() {
        binding?.processesFilesAccessLl?.isVisible = false
        binding?.deleteFilesBtn?.isVisible = true

        // Asks for the saved SD-card Uri; the answer reaches checkCardSdUri, which starts loading.
        viewModel.getCardSdUri()
    }

    private fun permissionDenied() {
        // Shows the access prompt and hides the delete button until access is granted.
        binding?.processesFilesAccessLl?.isVisible = true
        binding?.deleteFilesBtn?.isVisible = false
    }

    /**
     * Handles Uris posted by the view model's openFile value, including the fallback from the
     * FileInfo overload.
     */
    private fun openFile(uri: Uri?) {
        // A null Uri or a document that no longer exists gives the same toast as a missing
        // configured root.
        val file = uri?.let { DocumentFile.fromSingleUri(requireContext(), uri) }
        if (file == null || !file.exists()) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.files_deep_cleanup_there_is_no_configured_root),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        try {
            val openIntent = Intent(Intent.ACTION_VIEW)
            openIntent.data = file.uri
            // The read grant lets the chosen viewer read the content Uri without holding storage
            // permission itself.
            openIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;

            activityRequestStartIntent?.launch(openIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.files_deep_cleanup_there_is_no_app_to_open_this_file),
                Toast.LENGTH_LONG
            ).show()

            Timber.w(e)
        } catch (e: IllegalArgumentException) {
            // Logged as an error and shown to the user with the no-configured-root message.
            Timber.e(e)

            Toast.makeText(
                requireContext(),
                resources.getString(R.string.files_deep_cleanup_there_is_no_configured_root),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            // Any other failure shows its raw message and is also sent to the analytics log.
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            Timber.e(e)

            Analytics.log("Failed to launch request start intent - ${e.message}")
        }
    }

    private fun notDeletedFiles(result: DeletedFilesResult) {
        // Partial failure only warns; the deleted size is still stored for the success message.
        if (result.notDeletedFiles.isNotEmpty()) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.files_impossible_to_delete_files),
                Toast.LENGTH_LONG
            ).show()
        }

        deletedSizeInBy = result.deletedSize
    }

    private fun isFilesLoadInProgress(isLoading: Boolean) {
        if (isLoading) {
            loadFilesLoadingUI()
        } else {
            loadFilesLoadingDoneUI()
        }
    }

    /**
     * A saved Uri, or API 30 and above, goes straight to loading; only older versions without a
     * saved Uri ask for the SD-card folder first.
     */
    private fun checkCardSdUri(uri: Uri?) {
        if (uri == null) { // no saved SD card access yet
            // The 30 cutoff matches Build.VERSION_CODES.R, the same boundary used by
            // requireFilesPermission.
            if (Build.VERSION.SDK_INT < 30) {
                startSdCardRequest()
            } else {
                loadFiles()
            }
        } else {
            loadFiles()
        }
    }

    private fun startSdCardRequest() {
        // The picker result is handled by activityOpenDocumentTreeIntent, which loads files either
        // way.
        activityOpenDocumentTreeIntent?.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))

        // The notification activity is started right after the picker launch.
        showNotificationMessage()
    }

    private fun showNotificationMessage() {
        // Skipped when the view is gone.
        if (binding == null) {
            return
        }

        val intent = Intent(requireContext(), ScCardNotificationActivity::class.java)
        startActivity(intent)
    }

    private fun isDeleteLoading(isLoading: Boolean) {
        if (isLoading) {
            deleteLoadingUI()
        } else {
            deleteDoneLoadingUI()

            // The success screen is opened each time loading turns false, right after the done
            // state is drawn.
            startSuccessScreen()
        }
    }

    private fun loadFilesLoadingUI() {
        binding?.let { binding ->
            binding.deepCleanupAllClearTv.isVisible = false

            binding.deleteFilesBtn.isEnabled = false
            // The button stays disabled with a scan label until loading ends.
            binding.deleteFilesBtn.text = resources.getString(R.string.files_deep_cleanup_scan_in_progress)
            binding.deleteFilesBtn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.drawable_deep_cleanup_button_background,
                null
            )

            // The overlay covers the list for the whole scan.
            binding.loadingContainerCl.isVisible = true
        }
    }

    private fun loadFilesLoadingDoneUI() {
        binding?.let { binding ->
            binding.deleteFilesBtn.isEnabled = true
            binding.deleteFilesBtn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.drawable_deep_cleanup_done_button_background,
                null
            )

            binding.loadingContainerCl.isVisible = false

            // With no files in any group, the all-clear text and button label replace the size
            // label; otherwise the label set through onTotalFiles stays.
            adapter?.let { adapter ->
                if (adapter.getAllTypeFilesCount() == 0) {
                    binding.deepCleanupAllClearTv.isVisible = true
                    binding.deleteFilesBtn.text =
                        resources.getString(R.string.files_deep_cleanup_good_button)
                }
            }
        }
    }

    private fun deleteLoadingUI() {
        binding?.let { binding ->
            binding.deleteFilesBtn.isEnabled = false
            // Disabled during deletion so the same files cannot be submitted twice.
            binding.deleteFilesBtn.text = resources.getString(R.string.files_deep_cleanup_delete_in_progress)
            binding.deleteFilesBtn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.drawable_deep_cleanup_button_background,
                null
            )
        }
    }

    private fun deleteDoneLoadingUI() {
        binding?.let { binding ->
            binding.deleteFilesBtn.isEnabled = true
            // The done label replaces the size label once deletion finishes.
            binding.deleteFilesBtn.text =
                resources.getString(R.string.files_deep_cleanup_cleared_space)
            binding.deleteFilesBtn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.drawable_deep_cleanup_done_button_background,
                null
            )
        }
    }

    private fun startSuccessScreen() {
        // The adapter check keeps navigation to times when a view exists; requireNotNull throws
        // IllegalArgumentException if there is no nav controller or current destination.
        adapter?.let { adapter ->
            val currentOriginId = requireNotNull(navController?.currentDestination?.id)

            // Relies on notDeletedFiles having stored deletedSize before deleteLoading turns
            // false; otherwise the earlier value, 0 at first, is shown.
            val message = String.format(
                resources.getString(R.string.files_deep_cleanup_files_are_deleted),
                resources.getHumanReadableSize(deletedSizeInBy.toDouble())
            )
            val originFragmentDisplayedName = resources.getString(R.string.files_deep_cleanup_screen_title)

            // The current destination is passed both as the origin and as the destination id
            // argument.
            activityUpdater?.navigateToSuccessFragment(
                currentOriginId,
                message,
                currentOriginId,
                originFragmentDisplayedName
            )
        }
    }

    /**
     * Same navigation as startSuccessScreen, with a fixed all-clear message and no size.
     */
    private fun startAlreadyCleanSuccessScreen() {
        adapter?.let { adapter ->
            val currentOriginId = requireNotNull(navController?.currentDestination?.id)
            val message = resources.getString(R.string.files_deep_cleanup_all_clear)
            val originFragmentDisplayedName = resources.getString(R.string.files_deep_cleanup_screen_title)

            activityUpdater?.navigateToSuccessFragment(
                currentOriginId,
                message,
                currentOriginId,
                originFragmentDisplayedName
            )
        }
    }

    private fun openFile(fileInfo: FileInfo) {
        try {
            val file = File(fileInfo.path)
            val openIntent = Intent(Intent.ACTION_VIEW)

            // The authority must match a FileProvider declared by the app; a path outside its
            // configured roots makes this throw IllegalArgumentException.
            openIntent.data = FileProvider.getUriForFile(
                requireContext(),
                "pro.talriro.cleaner.provider",
                file)

            // Grants the viewer read access to the provider Uri.
            openIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            activityRequestStartIntent?.launch(openIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.files_deep_cleanup_there_is_no_app_to_open_this_file),
                Toast.LENGTH_LONG
            ).show()

            Timber.e(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)

            // The path is handed to the view model's parseDocUri, and any Uri it posts to openFile
            // opens through the Uri overload.
            viewModel.parseDocUri(fileInfo.path)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            Timber.e(e)

            // Unexpected failures are also sent to the analytics log with their message.
            Analytics.log("Failed to launch request start intent - ${e.message}")
        }
    }

    private fun requireFilesPermission() {
        // From R on, broad storage access is granted on a settings page for this package instead
        // of a runtime dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uri = Uri.parse("package:${requireContext().packageName}")

            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                uri
            )
            requestFilesPermissionHigherQLauncher?.launch(intent)
        } else {
            // Both permissions are requested together; the callback re-checks access whatever was
            // answered.
            requestFilesPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Holds the value returned by screenName.
     */
    companion object {

        @Deprecated("Legacy function")
        private const val SCREEN_NAME = "DeepCleanupFragment"
    }
}
