/*
 * Runs the junk-files cleanup screen: it checks storage permission, may obtain access to an SD
 * card folder, starts a scan through FilesCleanupViewModel, shows live progress and deletes the
 * found files when the button is tapped. Control moves through LiveData. A permission result leads
 * to loadCardSdUri, and the stored card URI decides whether the document-tree picker opens or the
 * scan starts. The scan and delete loading flags then drive the button state. FilesCleanupAdapter
 * holds the task rows and reports the file set back through onTotalFiles, which feeds the delete
 * button label. When a deletion or an empty scan finishes, an onboarding launch returns a
 * freed-megabyte value to the previous back stack entry; other launches open a success screen
 * through the host ActivityUpdater.
 */
package pro.talriro.cleaner.files.presentation.files_cleanup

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
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.JunkCleanupAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.files.R
import pro.talriro.cleaner.files.data.formatByToGb
import pro.talriro.cleaner.files.data.formatByToKb
import pro.talriro.cleaner.files.data.formatByToMb
import pro.talriro.cleaner.files.data.getHumanReadableSize
import pro.talriro.cleaner.files.data.model.DeletedFilesResult
import pro.talriro.cleaner.files.data.model.FileInfo
import pro.talriro.cleaner.files.data.model.LoadingTask
import pro.talriro.cleaner.files.databinding.FragmentFilesCleanupBinding
import pro.talriro.cleaner.files.presentation.files_cleanup.adapter.FilesCleanupAdapter
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity
import timber.log.Timber
import java.util.Objects

/**
 * The host activity must implement ActivityUpdater, since onAttach casts to it. View-bound
 * references are cleared in onDestroyView, the launchers in onDestroy and the updater in onDetach,
 * matching the lifetime each is tied to.
 */
@AndroidEntryPoint
class FilesCleanupFragment : Hilt_FilesCleanupFragment() {

    override val screenName = SCREEN_NAME

    private val viewModel by viewModels<FilesCleanupViewModel>()

    private var binding: FragmentFilesCleanupBinding? = null

    private var adapter: FilesCleanupAdapter? = null

    /**
     * Bytes freed by the last deletion as reported by the view model; it stays 0 until a result
     * arrives, which makes manageEndCleanup choose the already-clean screen.
     */
    private var deletedSizeInBy: Long = 0

    /**
     * Running byte total of scanned files shown in the freeSpace counter; it only grows, by each
     * file the view model has not seen yet, and nothing shown resets it when a new scan starts.
     */
    private var totalFilesSize = START_ANIMATION_COUNT

    /**
     * Byte total of the files the adapter last reported through onTotalFiles; scanDoneLoadingUI
     * labels the delete button with this value rather than with the task sums.
     */
    private var tempTotalSizeInBy = START_ANIMATION_COUNT

    private var navController: NavController? = null

    /**
     * The three launchers survive view recreation: onViewCreated registers each one only while its
     * field is null, and onDestroy clears them.
     */
    private var requestFilesPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var requestFilesPermissionHigherQLauncher: ActivityResultLauncher<Intent>? = null

    private var activityOpenDocumentTreeIntent: ActivityResultLauncher<Intent>? = null

    private var activityUpdater: ActivityUpdater? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ActivityUpdater.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentFilesCleanupBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        navController = Navigation.findNavController(view)
        // Both permission launchers only ask the view model to recheck with false; the granted or
        // denied outcome comes back through isFilesPermissionGranted.
        requestFilesPermissionLauncher = requestFilesPermissionLauncher ?: registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            viewModel.checkFilesPermission(false)
        }
        requestFilesPermissionHigherQLauncher = requestFilesPermissionHigherQLauncher ?: registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.checkFilesPermission(false)
        }
        activityOpenDocumentTreeIntent = activityOpenDocumentTreeIntent ?: registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // With a chosen tree, the fragment grants its own package read and write access and
            // takes a persistable grant so the URI stays usable later, stores it, then starts the
            // scan. A cancelled pick shows a toast and scans without the card. An OK result
            // carrying no URI starts nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                val treeUri = it.data?.data
                if (treeUri != null) {
                    requireContext().grantUriPermission(
                        requireActivity().application.packageName,
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    val contentResolver = requireContext().contentResolver
                    contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    viewModel.writeCardSdUri(treeUri)
                    startFilesProcesses()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.files_sd_card_detection_error),
                    Toast.LENGTH_LONG
                ).show()
                startFilesProcesses()
            }
        }
        // The permission check runs last, after the adapter, click handlers, observers and list it
        // leads to are in place.
        setupUI()
        setupViewModel()
        setupRecyclerView()
        viewModel.checkFilesPermission(true)
        Analytics.reportEvent(JunkCleanupAnalyticsEvent.Show())
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.showToolbar(resources.getString(R.string.files_cleanup_screen_name))
    }

    override fun onDestroyView() {
        binding = null
        adapter = null
        navController = null
        // Releases the banner requested in setupUI together with the view; nothing happens when
        // Ads.appodeal is null.
        Ads.appodeal?.releaseBanner(requireActivity())
        super.onDestroyView()
    }

    override fun onDestroy() {
        requestFilesPermissionLauncher = null
        requestFilesPermissionHigherQLauncher = null
        activityOpenDocumentTreeIntent = null
        super.onDestroy()
    }

    override fun onDetach() {
        activityUpdater = null
        super.onDetach()
    }

    private fun setupAdapter() {
        adapter = FilesCleanupAdapter(resources).apply {
            // Each report of the adapter's file set recomputes the byte total in the view model
            // and relabels the delete button with it.
            onTotalFiles = {
                tempTotalSizeInBy = viewModel.calculateFilesSizeInBy(it)
                binding?.filesDeleteFilesBtn?.text = formatTotalFreeSpaceInString(
                    tempTotalSizeInBy
                )
            }
        }
    }

    private fun setupRecyclerView() {

        binding?.processesRv?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@FilesCleanupFragment.adapter
        }
    }

    private fun startSdCardRequest() {
        activityOpenDocumentTreeIntent?.launch(
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        )
        // Besides the folder picker, ScCardNotificationActivity is started, but only while a view
        // binding exists.
        showNotificationMessage()
    }

    private fun showNotificationMessage() {
        if (binding != null) {
            startActivity(Intent(requireContext(), ScCardNotificationActivity::class.java))
        }
    }

    /**
     * Ranges overlap at 900 and 1.0, and the first matching branch wins; the KB range reaches
     * 1,024 KB, so a size just under 1 MB shows in KB. A size of 900 MB or more is shown in GB.
     * A negative or NaN size gives an empty string.
     */
    private fun formatTotalFreeSpaceInString(sizeInBy: Double) = when {
        formatByToMb(sizeInBy) in 900.0..Double.MAX_VALUE -> {
            String.format(
                resources.getString(R.string.files_deep_cleanup_clear_in_gb),
                formatByToGb(sizeInBy)
            )
        }
        formatByToMb(sizeInBy) in 1.0..900.0 -> {
            String.format(
                resources.getString(R.string.files_deep_cleanup_clear_in_mb),
                formatByToMb(sizeInBy)
            )
        }
        // Reached when the MB value is below 1.0 or NaN; for example, an MB value of 0.5 shows in
        // KB if its KB value is at least 1.
        formatByToKb(sizeInBy) in 1.0..1024.0 -> {
            String.format(
                resources.getString(R.string.files_deep_cleanup_clear_in_kb),
                formatByToKb(sizeInBy)
            )
        }
        // Raw bytes, used only when the KB value is below 1.
        sizeInBy in 0.0..1024.0 -> {
            String.format(
                resources.getString(R.string.files_deep_cleanup_clear_in_by),
                sizeInBy
            )
        }
        else -> {
            ""
        }
    }

    private fun setupViewModel() {
        // Every observer is tied to viewLifecycleOwner, so it stops with the view and is attached
        // again on the next onViewCreated, when LiveData delivers the latest value of each stream
        // once more.
        viewModel.fileProgress.observe(
            viewLifecycleOwner
        ) {
            updateFileProgress(it)
        }
        viewModel.progressFiles.observe(
            viewLifecycleOwner
        ) {
            updateFiles(it)
        }
        viewModel.loadFiles.observe(
            viewLifecycleOwner
        ) {
            loadFiles(it)
        }
        viewModel.deleteLoading.observe(
            viewLifecycleOwner
        ) {
            isDeleteLoading(it)
        }
        viewModel.notDeletedFiles.observe(
            viewLifecycleOwner
        ) {
            notDeletedFiles(it)
        }
        viewModel.cardSdUri.observe(
            viewLifecycleOwner
        ) {
            checkCardSdUri(it)
        }
        viewModel.isFilesPermissionGranted.observe(
            viewLifecycleOwner
        ) {
            isFilesPermissionGranted(it)
        }
    }

    /**
     * manageEndCleanup reads the stored size when deleteLoading turns false, so this result must
     * arrive before that flag or the previous deletion's size is used.
     */
    private fun notDeletedFiles(result: DeletedFilesResult) {
        if (result.notDeletedFiles.isNotEmpty()) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.files_impossible_to_delete_files),
                Toast.LENGTH_LONG
            ).show()
        }
        Timber.d("Files: deleted size - ${result.deletedSize}")
        deletedSizeInBy = result.deletedSize
    }

    /**
     * Analytics by case: granted without a user callback reports PermissionGranted; denied without
     * one reports PermissionDenied; denied with one reports PermissionShown; granted with one
     * reports nothing.
     */
    private fun isFilesPermissionGranted(permissionCallbackWrapper: PermissionCallbackWrapper) {
        if (permissionCallbackWrapper.isGranted) {
            permissionGranted()
            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(JunkCleanupAnalyticsEvent.PermissionGranted())
            }
        } else {
            permissionDenied()
            if (!permissionCallbackWrapper.isUserCallback) {
                Analytics.reportEvent(JunkCleanupAnalyticsEvent.PermissionDenied())
            } else {
                Analytics.reportEvent(JunkCleanupAnalyticsEvent.PermissionShown())
            }
        }
    }

    private fun permissionGranted() {
        binding?.processesFilesAccessLl?.visibility = View.GONE
        binding?.filesDeleteFilesBtn?.visibility = View.VISIBLE
        // Granting leads on to the SD card URI lookup, whose result in checkCardSdUri decides how
        // the scan starts.
        viewModel.loadCardSdUri()
    }

    private fun permissionDenied() {
        binding?.processesFilesAccessLl?.visibility = View.VISIBLE
        binding?.filesDeleteFilesBtn?.visibility = View.GONE
    }

    /**
     * A false value is treated as a finished deletion and ends the cleanup flow.
     */
    private fun isDeleteLoading(isDeleteLoading: Boolean) {
        if (isDeleteLoading) {
            deleteLoadingUI()
        } else {
            deleteDoneLoadingUI()
            manageEndCleanup()
        }
    }

    private fun manageEndCleanup() {
        // An onboarding launch reports Done, writes the freed size in MB to the previous entry's
        // savedStateHandle under CALLBACK_FREE_MEMORY and pops this screen. Other launches pick
        // the already-clean screen when nothing was deleted.
        if (arguments?.getBoolean("isOnboardingLaunch") == true) {
            Analytics.reportEvent(JunkCleanupAnalyticsEvent.Done(formatByToMb(deletedSizeInBy.toDouble()).toFloat()))
            navController?.previousBackStackEntry?.savedStateHandle
                ?.set(CALLBACK_FREE_MEMORY, formatByToMb(deletedSizeInBy.toDouble()))
            navController?.popBackStack()
        } else {
            if (deletedSizeInBy == 0L) {
                startAlreadyCleanSuccessScreen()
            } else {
                startSuccessScreen()
            }
        }
    }

    private fun startSuccessScreen() {
        // Does nothing once the view is destroyed, because onDestroyView clears the adapter.
        when (adapter) {
            null -> {}
            else -> {
                // Throws NullPointerException with the message "Id is null" when the controller or
                // its current destination is missing; the current destination id is passed both as
                // the back target and as the result id.
                val backResultId: Int = Objects.requireNonNull<Int>(
                    navController?.currentDestination?.id,
                    "Id is null"
                )
                Analytics.reportEvent(
                    JunkCleanupAnalyticsEvent.Done(
                        formatByToMb(deletedSizeInBy.toDouble()).toFloat()
                    )
                )
                // The MB value also goes to the previous back stack entry, as in the onboarding
                // branch, before navigating on.
                navController?.previousBackStackEntry?.savedStateHandle
                    ?.set(CALLBACK_FREE_MEMORY, formatByToMb(deletedSizeInBy.toDouble()))
                val finalScreenDescription =
                    resources.getString(R.string.files_scan_total_free_space).format(
                        resources.getHumanReadableSize(deletedSizeInBy.toDouble())
                    )
                val source = resources.getString(R.string.files_cleanup_screen_name)
                activityUpdater?.navigateToSuccessFragment(
                    backResultId,
                    finalScreenDescription,
                    backResultId,
                    source
                )
            }
        }
    }

    private fun setupUI() {
        val binding = this.binding
        if (binding != null) {
            binding.filesDeleteFilesBtn.setOnClickListener {
                adapter?.let {
                    // Sums the bytes of all task rows; an empty list gives 0.0 through
                    // reduceOrNull. With nothing to delete, the end flow runs directly with
                    // deletedSizeInBy unchanged, so a screen with no earlier deletion shows the
                    // already-clean result.
                    val totalSize = it.tasks.map { el -> el.totalSizeInB }.reduceOrNull { acc, loadingTask ->
                        acc + loadingTask
                    } ?: 0.0
                    if (totalSize == 0.0) {
                        manageEndCleanup()
                    } else {
                        Analytics.reportEvent(JunkCleanupAnalyticsEvent.TapFree())
                        // Deletes the files the adapter holds in totalFiles, not the task sums
                        // just checked.
                        viewModel.deleteFiles(it.totalFiles)
                    }
                }
            }
            binding.allowAccessTv.setOnClickListener {
                requireFilesPermission()
                Analytics.reportEvent(JunkCleanupAnalyticsEvent.PermissionTap())
            }
            // The counter starts at 0.0 with the MB unit until the first scanned file updates it.
            binding.freeSpace.text = START_ANIMATION_COUNT.toString()
            binding.spaceIn.text = resources.getString(R.string.files_scan_size_mb)
        }
        showAds()
    }

    private fun startAlreadyCleanSuccessScreen() {
        adapter?.let {
            // requireNotNull throws IllegalArgumentException if there is no current destination.
            // Unlike startSuccessScreen, no Done event or back-stack result is sent.
            val id = requireNotNull(navController?.currentDestination?.id)
            val finalScreenDescription = resources.getString(R.string.files_scan_all_clear)
            val source = resources.getString(R.string.files_cleanup_screen_name)
            activityUpdater?.navigateToSuccessFragment(id, finalScreenDescription, id, source)
        }
    }

    private fun showAds() {
        val binding = this.binding
        // The banner view can be absent from the inflated layout, so the ad is requested only when
        // the binding includes it and Ads.appodeal is set.
        if (binding != null && binding.filesCleanupBannerView != null) {
            Ads.appodeal?.showBanner(
                requireActivity(),
                R.id.filesCleanupBannerView,
                "junk_cleanup_banner"
            )
        }
    }

    private fun updateFileProgress(fileInfo: FileInfo) {
        val path = fileInfo.path
        // Files the view model already holds are not counted again, though their path still
        // updates the status line below.
        if (!viewModel.isFileContains(fileInfo)) {
            totalFilesSize += fileInfo.size.toDouble()
            var size = ""
            var measurement = ""
            // The three checks run in order, and a later match overwrites an earlier one, so the
            // smallest fitting unit wins. If formatByToMb gives 1.0 and formatByToKb gives 1024.0,
            // the KB text replaces the MB text. If none matches, both strings stay empty and the
            // views are blanked.
            when (formatByToMb(totalFilesSize)) {
                in 900.0..Double.MAX_VALUE -> {
                    size = formatByToGb(totalFilesSize).toString()
                    measurement = resources.getString(R.string.files_scan_size_gb)
                }
                in 1.0..900.0 -> {
                    size = formatByToMb(totalFilesSize).toString()
                    measurement = resources.getString(R.string.files_scan_size_mb)
                }
                else -> {}
            }
            when (formatByToKb(totalFilesSize)) {
                in 1.0..1024.0 -> {
                    size = formatByToKb(totalFilesSize).toString()
                    measurement = resources.getString(R.string.files_scan_size_kb)
                }
                else -> {}
            }
            // Totals up to 1,023 bytes show as raw bytes in Double form, such as 512.0.
            when (totalFilesSize) {
                in 0.0..1023.0 -> {
                    size = totalFilesSize.toString()
                    measurement = resources.getString(R.string.files_scan_size_b)
                }
                else -> {}
            }
            binding?.spaceIn?.let { tv ->
                tv.text = measurement
            }
            binding?.freeSpace?.let { tv ->
                tv.text = size
            }
        }

        // Paths longer than 60 characters are cut to their first 57 plus "...", so a 75-character
        // path shows as exactly 60 characters.
        if (path.length > STRING_LENGTH) {
            val longPath = String.format(
                resources.getString(R.string.files_scan_in_progress),
                "${
                    path.substring(
                        0,
                        STRING_LENGTH - 3
                    )
                }..."
            )
            binding?.fileScanTv?.text = longPath
        } else {
            binding?.fileScanTv?.let {
                it.text = String.format(
                    resources.getString(R.string.files_scan_in_progress),
                    path
                )
            }
        }
    }

    private fun updateFiles(task: LoadingTask) {
        // Row updates need both the adapter and the RecyclerView, so results that arrive without a
        // view are dropped.
        adapter?.let { taskAdapter ->
            binding?.let {
                taskAdapter.updateLoadingState(it.processesRv, task)
            }
        }
    }

    private fun checkCardSdUri(treeUri: Uri?) {
        // Below Android R, a missing stored card URI opens the folder picker and the scan starts
        // from its result. From R on, or with a stored URI, the scan starts at once.
        if (treeUri == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                startSdCardRequest()
            } else {
                startFilesProcesses()
            }
        } else {
            startFilesProcesses()
        }
    }

    private fun loadFiles(isLoad: Boolean) {
        if (isLoad) {
            scanLoadingUI()
        } else {
            scanDoneLoadingUI()
        }
    }

    private fun setProcesses() {
        // Each task starts with a zero size, an empty file list and false, so every scan start
        // replaces the rows with fresh empty ones.
        val cacheFiles = LoadingTask(resources.getString(R.string.task_cache_files), 0.0, emptyList(), false)
        val apkFiles = LoadingTask(resources.getString(R.string.task_apk_files), 0.0, emptyList(), false)
        val tempFiles = LoadingTask(resources.getString(R.string.task_temp_files), 0.0, emptyList(), false)
        val uselessFiles = LoadingTask(resources.getString(R.string.task_useless_files), 0.0, emptyList(), false)
        val logFiles = LoadingTask(resources.getString(R.string.task_log_files), 0.0, emptyList(), false)
        val dataCacheFiles = LoadingTask(resources.getString(R.string.task_data_cache_files), 0.0, emptyList(), false)
        val tasks = listOf(
            cacheFiles, uselessFiles, apkFiles,
            tempFiles, logFiles, dataCacheFiles
        )
        val tasksWithoutCache = listOf(
            uselessFiles,
            apkFiles,
            tempFiles,
            logFiles,
            dataCacheFiles
        )
        // The cache task is only offered from Android N onwards
        val currentTasks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tasks.toMutableList()
        } else {
            tasksWithoutCache.toMutableList()
        }
        // The whole list is swapped, hence notifyDataSetChanged; nothing is set if the adapter is
        // gone.
        adapter?.apply {
            this.tasks = currentTasks
            notifyDataSetChanged()
        }
    }

    private fun requireFilesPermission() {
        // From Android R, the all-files-access settings page opens for this package through a
        // "package:" URI; older versions request the two storage runtime permissions. Either
        // result only triggers a recheck in the view model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val fileFlag = "package:"
            val moreFlag = "${requireContext().packageName}"
            val uri = Uri.parse("$fileFlag$moreFlag")
            val intent = Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                uri
            )
            requestFilesPermissionHigherQLauncher?.launch(intent)
        } else {
            requestFilesPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            )
        }
    }

    private fun startFilesProcesses() {
        // Starts nothing while the view is destroyed, since the adapter is null then; the rows are
        // reset before loading begins.
        adapter?.let {
            setProcesses()
            viewModel.loadFiles(resources)
        }
    }

    private fun scanLoadingUI() {
        // Disables the button for the scan, so no deletion can start until scanDoneLoadingUI
        // enables it again.
        binding?.filesDeleteFilesBtn?.apply {
            isEnabled = false
            text = resources.getString(R.string.files_scan_button)
            background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.scan_button_background,
                    null
                )
        }
    }

    private fun scanDoneLoadingUI() {
        val binding = this.binding
        if (binding != null) {
            binding.filesDeleteFilesBtn.apply {
                isEnabled = true
                background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.scan_button_done_background,
                        null
                    )
            }
            // If the adapter is gone, the method stops after re-enabling the button.
            val tasks = adapter?.tasks ?: return
            val totalSize = tasks.map { it.totalSizeInB }.reduceOrNull { acc, loadingTask ->
                acc + loadingTask
            } ?: 0.0
            binding.apply {
                // An empty result hides the list and the space summary and shows the empty text
                // instead.
                processesRv.visibility = if (totalSize != 0.0) View.VISIBLE else View.GONE
                processesEmptyTv.visibility = if (totalSize == 0.0) View.VISIBLE else View.GONE
                spaceInfoScreenCl.visibility = if (totalSize != 0.0) View.VISIBLE else View.GONE
            }
            // With nothing found, the cleanup ends at once; otherwise the label uses
            // tempTotalSizeInBy from the adapter's last onTotalFiles report.
            if (totalSize == 0.0) {
                binding.filesDeleteFilesBtn.setText(
                    resources.getString(R.string.files_scan_good_button)
                )
                manageEndCleanup()
            } else {
                binding.filesDeleteFilesBtn.setText(formatTotalFreeSpaceInString(tempTotalSizeInBy))
            }
        }
    }

    private fun deleteLoadingUI() {
        // Disables the button while files are deleted, so a second deletion cannot start.
        binding?.filesDeleteFilesBtn?.apply {
            isEnabled = false
            text = resources.getString(R.string.files_scan_delete_button)
            background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.scan_button_background,
                    null
                )
        }
    }

    private fun deleteDoneLoadingUI() {
        // Re-enables the button with the done label; isDeleteLoading then ends the cleanup flow.
        binding?.filesDeleteFilesBtn?.apply {
            isEnabled = true
            text = resources.getString(R.string.files_scan_delete_done_button)
            background =
                ResourcesCompat.getDrawable(resources, R.drawable.scan_button_done_background, null)
        }
    }

    companion object {
        private const val START_ANIMATION_COUNT = 0.0
        /**
         * Key for the freed-megabyte Double that is written to the previous back stack entry's
         * savedStateHandle; public for use outside this class.
         */
        const val CALLBACK_FREE_MEMORY = "CALLBACK_CHOICE_KEY"
        /**
         * Maximum characters of a path in the scan status line, counting the trailing "...".
         */
        private const val STRING_LENGTH = 60
        private const val SCREEN_NAME = "FilesCleanupFragment"
    }
}
