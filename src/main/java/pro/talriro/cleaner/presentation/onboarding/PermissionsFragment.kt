/*
 * Runs the onboarding step that asks for storage access, usage-stats access and, where offered,
 * autostart, then leaves for the next onboarding destination once the needed grants are in place.
 * When the view is created it registers a permission launcher, wires the row clicks and view-model
 * observers, and may skip the screen at once if the permissions experiment is off. Each onStart
 * rechecks the grants, because the user comes back here from system settings, until startFirstStep
 * has run. checkPermissions hides rows that are already granted and reports analytics for the row
 * last tapped. It then calls startFirstStep, which picks one of three navigation actions from the
 * experiment flags.
 */
package pro.talriro.cleaner.presentation.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.data.model.event.OnboardingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingCleanupActive
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingPermissionsActive
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive
import pro.talriro.cleaner.core.util.ErrorHandler
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.FragmentPermissionsBinding
import pro.talriro.cleaner.domain.interactor.IsAutostartAvailable
import pro.talriro.cleaner.presentation.onboarding.notification.OnboardingActivity

import timber.log.Timber

@AndroidEntryPoint
class PermissionsFragment : Hilt_PermissionsFragment() {

    override val screenName = SCREEN_NAME
    private val viewModel: OnboardingViewModel by viewModels()

    private var binding: FragmentPermissionsBinding? = null

    /**
     * Set when the matching row is tapped. The files and usage flags are read and cleared by the
     * report functions on the next check. The autostart flag is never cleared and is what lets the
     * screen finish when autostart is available.
     */
    private var isFilesPermissionRequested = false
    private var isUsageStatsPermissionRequested = false
    private var isAutostartPermissionRequested = false
    /**
     * Keeps the pro screen to one showing per fragment instance, so a later startFirstStep goes to
     * the trampoline instead.
     */
    private var wasProScreenOpened = false
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set by startFirstStep so that returning to this fragment does not recheck permissions and
     * navigate forward a second time.
     */
    private var wasNextStepRequested = false

    @Inject
    protected lateinit var isExperimentalOnboardingCleanupActive: IsExperimentalOnboardingCleanupActive

    @Inject
    protected lateinit var isExperimentalOnboardingPermissionsActive: IsExperimentalOnboardingPermissionsActive

    @Inject
    protected lateinit var isExperimentalOnboardingProActive: IsExperimentalOnboardingProActive

    @Inject
    protected lateinit var isAutostartAvailable: IsAutostartAvailable

    /**
     * The global scope runs the delay in showUsageStatsToast; mainScope is cancelled in onDestroy,
     * so work launched on it stops with the fragment.
     */
    private val externalScope: CoroutineScope = GlobalScope
    internal val mainScope: CoroutineScope = MainScope()

    private var activityUpdater: ActivityUpdater? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, otherwise this cast throws
        // ClassCastException.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported in onCreate, so it fires once per fragment creation and not again when only the
        // view is recreated.
        Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsShow())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPermissionsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    internal var navController: NavController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // Reuses an existing launcher when the view is recreated. The callback ignores the
        // individual grant results and rechecks everything through checkPermissions.
        requestPermissionLauncher = requestPermissionLauncher ?:
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                checkPermissions()
            }

        setupUI()
        setupViewModel()

        // With the experiment off, the screen is bypassed and navigation happens straight away.
        if(!isExperimentalOnboardingPermissionsActive.exec()){
            Timber.d("Skipping permissions")
            startFirstStep()
        }
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.closeToolbar()
        // Without this guard, coming back to this fragment with all permissions granted would call
        // startFirstStep again.
        if (!wasNextStepRequested) {
            checkPermissions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        navController = null
    }

    override fun onDestroy() {
        mainScope.cancel()
        requestPermissionLauncher = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }


    private fun setupViewModel() {
        // The autostart row's visibility follows the view model, and the intent observer launches
        // any autostart screen the view model emits. The final call starts that check.
        viewModel.isAutostartPermissionNeeded.observe(viewLifecycleOwner, ::isAutostartPermissionNeeded)
        viewModel.autostartIntent.observe(viewLifecycleOwner, ::getAutostartIntent)
        viewModel.isAutostartPermissionNeeded()
    }

    private fun setupUI() {
        binding?.apply {
            skipPermissionsBtn.isEnabled = true
            // Below API 23 takeIf keeps GONE, so the row is hidden. From 23 up takeIf yields null
            // and the elvis falls back to VISIBLE.
            usageDataPermissionTextContainerLl.visibility =
                View.GONE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.M } ?: View.VISIBLE
            skipPermissionsBtn.setOnClickListener {
                Analytics.reportEvent(OnboardingAnalyticsEvent.Skip)
                viewModel.writeCloseOnboarding(true)

                // Navigates only if this fragment is still the current destination. Otherwise it
                // waits WRONG_DESTINATION_DELAY (3000 ms), tries once more and logs if the
                // destination is still wrong. Disabling the button stops a second tap from
                // navigating twice.
                if (navController?.currentDestination?.id == R.id.permissionsFragment) {
                    skipPermissionsBtn.isEnabled = false
                    navController?.navigate(R.id.action_permissionsFragment_to_trampolineFragment)
                } else {
                    ErrorHandler.makeErrorDelay(WRONG_DESTINATION_DELAY) {
                        mainScope.launch {
                            if (navController?.currentDestination?.id == R.id.permissionsFragment) {
                                skipPermissionsBtn.isEnabled = false
                                navController?.navigate(R.id.action_permissionsFragment_to_trampolineFragment)
                            } else {
                                reportWrongDestination()
                            }
                        }
                    }
                }
            }
            filesPermissionTextContainerLl.setOnClickListener {
                Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsTapDiskAccess())
                requireFilesPermission()
            }
            usageDataPermissionTextContainerLl.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsTapUsageStats())
                    requireUsageStatsPermission()
                }
            }
            autostartTextContainerLl.setOnClickListener {
                // The row hides at once on tap; checkPermissions keeps it hidden afterwards.
                binding?.permissionAutostartCl?.isVisible = false
                requireAutostartPermission()
            }
        }
    }

    private fun isAutostartPermissionNeeded(isNeeded: Boolean) {
        binding?.permissionAutostartCl?.isVisible = isNeeded
    }


    internal fun reportWrongDestination() {
        val e =
            IllegalStateException("Wrong destination: id - ${navController?.currentDestination?.id} , name - ${navController?.currentDestination?.displayName}")
        Timber.e(e)
        Analytics.log("Wrong destination: message - ${e.message}")
    }


    private fun requireFilesPermission() {
        isFilesPermissionRequested = true

        // From API 30 the all-files-access settings page for this package opens, and its outcome
        // is read in onStart when the user returns. Older versions request the two storage runtime
        // permissions through the launcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val uri = Uri.parse("package:" + requireActivity().packageName)
            val intent =
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            startActivity(intent)
        } else {
            val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissionLauncher?.launch(permissions)
        }
    }

    private fun requireUsageStatsPermission() {
        isUsageStatsPermissionRequested = true
        startActivity(
            Intent(
                Settings.ACTION_USAGE_ACCESS_SETTINGS
            )
        )
        // Opens the settings page first, then schedules the onboarding notification to appear over
        // it.
        showUsageStatsToast()
    }

    private fun requireAutostartPermission() {
        isAutostartPermissionRequested = true
        viewModel.getAutostartIntent()
    }

    private fun getAutostartIntent(intent: Intent?) {
        // A null intent means there is no autostart screen to open, so nothing happens.
        intent ?: return

        try {
            // Assigning flags replaces any flags the intent already carried. Failures such as no
            // matching activity are only logged.
            intent.flags = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            context?.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Unable to start activity")
        }
    }

    private fun checkPermissions() {
        if (isAutostartPermissionRequested) {
            binding?.permissionAutostartCl?.isVisible = false
        }
        // Before API 23 only storage counts. Usage stats and autostart play no part in deciding
        // whether to move on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Marshmallow only the files permission is needed
            val filesAccessPermission = viewModel.checkFullFilesAccessPermission()
            binding?.apply {
                permissionFilesCl.isVisible = !filesAccessPermission
                permissionDataUsageCl.isVisible = false
            }
            reportFilesPermissionRequest(filesAccessPermission)

            mainScope.launch {
                // Autostart is not checked before Marshmallow
                if (filesAccessPermission) {
                    startFirstStep()
                }
            }
        } else { // case for Marshmallow+
            val filesAccessPermission = viewModel.checkFullFilesAccessPermission()
            binding?.permissionFilesCl?.isVisible = !filesAccessPermission
            reportFilesPermissionRequest(filesAccessPermission)

            val usageStatsPermission = viewModel.checkUsageStatsPermission()
            binding?.permissionDataUsageCl?.isVisible =
                !usageStatsPermission
            reportUsageStatsPermissionRequest(usageStatsPermission)

            // Example: autostart is available, files and usage are granted, but the autostart row
            // was never tapped. The screen then stays until the user taps it and returns. Without
            // autostart, the two grants alone are enough.
            mainScope.launch {
                if (isAutostartAvailable.exec()) {
                    if (filesAccessPermission && usageStatsPermission && isAutostartPermissionRequested) {
                        startFirstStep()
                    }
                } else {
                    if (filesAccessPermission && usageStatsPermission) {
                        startFirstStep()
                    }
                }
            }
        }
    }

    internal fun startFirstStep() {
        wasNextStepRequested = true

        // Cleanup experiment on leads to the first cleanup step. Otherwise onboarding is marked
        // closed and the flow goes to the pro graph once or to the trampoline.
        if (isExperimentalOnboardingCleanupActive.exec()) {
            navController?.navigate(R.id.action_permissionsFragment_to_firstStepFragment)
        } else {
            viewModel.writeCloseOnboarding(true)
            if (isExperimentalOnboardingProActive.exec()) {
                if (!wasProScreenOpened) {
                    wasProScreenOpened = true
                    Analytics.reportEvent(OnboardingAnalyticsEvent.ProShow())
                    val args = Bundle().apply {
                        // The pro destination receives this flag so it knows it was opened from
                        // onboarding.
                        putBoolean("BUNDLE_IS_ONBOARDING_LAUNCH", true)
                    }
                    navController?.navigate(R.id.action_permissionsFragment_to_pro_nav_graph, args)
                } else {
                    navController?.navigate(R.id.action_permissionsFragment_to_trampolineFragment)
                }
            } else {
                navController?.navigate(R.id.action_permissionsFragment_to_trampolineFragment)
            }
        }
    }

    private fun reportFilesPermissionRequest(granted: Boolean) {
        // The flag is cleared even when it was not set, so each tap yields at most one granted or
        // denied event, on the very next check.
        if (isFilesPermissionRequested) {
            if (granted) {
                Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsDiskAccessGranted())
            } else {
                Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsDiskAccessDenied())
            }
        }
        isFilesPermissionRequested = false
    }

    private fun reportUsageStatsPermissionRequest(granted: Boolean) {
        if (isUsageStatsPermissionRequested) {
            if (granted) {
                Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsUsageStatsGranted())
            } else {
                Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsUsageStatsDenied())
            }
        }
        isUsageStatsPermissionRequested = false
    }

    // Shows the onboarding notification shortly after the usage access settings are opened
    private fun showUsageStatsToast() {
        // Runs only while the view exists. After 700 ms it switches to mainScope's context. If the
        // fragment has been destroyed by then, mainScope is cancelled and the notification is not
        // started.
        binding?.let {
            externalScope.launch {
                delay(700L)
                withContext(mainScope.coroutineContext) {
                    activity?.let { OnboardingActivity.startNotification(it, null) }
                }
            }
        }
    }

    companion object {
        /**
         * How long the skip button waits before it retries navigation from an unexpected
         * destination.
         */
        private const val WRONG_DESTINATION_DELAY = 3000L
        private const val SCREEN_NAME = "PermissionsFragment"
    }

}
