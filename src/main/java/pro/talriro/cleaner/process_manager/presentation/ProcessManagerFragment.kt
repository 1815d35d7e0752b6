/*
 * Runs a RAM cleanup screen. It shows two loading rows and an animated free-memory counter, and
 * ProcessManagerViewModel does the work. On view creation it reads the starting free memory,
 * animates the counter from zero to that value and asks the view model to scan once per row. Each
 * processDone event clears one row's spinner, and the last one unlocks the button. Tapping the
 * button, or an isFastCleanup argument, sets every row loading again and starts killAppsImitation,
 * whose fakeProcessDone events clear the rows. After the last of those, the fragment rereads free
 * memory, animates the change, and either returns the gain to the previous destination or opens
 * the success screen.
 */
package pro.talriro.cleaner.process_manager.presentation

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.NotificationsAnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.RamCleanupAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.NotificationSource
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.process_manager.R
import pro.talriro.cleaner.process_manager.data.model.LoadingTask
import pro.talriro.cleaner.process_manager.databinding.FragmentProcessManagerBinding
import timber.log.Timber

@AndroidEntryPoint
class ProcessManagerFragment : Hilt_ProcessManagerFragment() {

    private val viewModel by viewModels<ProcessManagerViewModel>()
    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentProcessManagerBinding? = null
    private var activityUpdater: ActivityUpdater? = null

    override val screenName: String = SCREEN_NAME

    private var adapter: ProcessManagerAdapter? = null
    /**
     * Baseline read in setupFreeMemoryUI; subtracting it from freeMemoryAfter gives the gain
     * reported at the end.
     */
    private var freeMemoryBefore: Long = 0
    private var freeMemoryAfter: Long = 0
    private var navController: NavController? = null

    /**
     * Lives until onDestroy, longer than the view, so launched work reaches binding and adapter
     * only through safe calls.
     */
    private val mainScope = MainScope()

    // Shows the animated free memory value in MB below the threshold, in GB above it
    private val animatorListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        binding?.let { binding ->
            val animatedValue = valueAnimator.animatedValue as Int

            // The listener treats animated values as megabytes. For example, 600 shows the MB
            // label and 600, while 1536 shows the GB label and 1.5.
            if (animatedValue < MIN_FREE_SPACE_IN_MB) {
                binding.ramIn.text = resources.getString(R.string.scan_ram_mb)
                binding.freeRam.text = valueAnimator.animatedValue.toString()
            } else {
                binding.ramIn.text = resources.getString(R.string.scan_ram_gb)
                binding.freeRam.text = toFreeRamInGb(animatedValue).toString()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context does not implement ActivityUpdater, so the hosting
        // activity must implement it.
        activityUpdater = context as ActivityUpdater?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentProcessManagerBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setProcesses, setupRecyclerView and startKillProcess,
        // which all read it. startKillProcess does nothing if the adapter is null.
        adapter = ProcessManagerAdapter()
        navController = Navigation.findNavController(view)
        setProcesses()
        setupViewModel()
        setupRecyclerView()
        setupFreeMemoryUI()
        startKillProcess()
        setupUI()

        Analytics.reportEvent(RamCleanupAnalyticsEvent.Show())

        // Runs last, so a fast cleanup starts only after the rows, observers and button are set
        // up.
        checkFastCleanup()
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.showToolbar(resources.getString(R.string.process_manager_screen_name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        navController = null

        // Releases the banner that showAds opened from setupUI.
        Ads.appodeal?.releaseBanner(requireActivity())
    }

    override fun onDestroy() {
        // Stops any animation or row-update coroutine still running in mainScope.
        mainScope.cancel()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI(){
        binding?.startScanB?.setOnClickListener {
            Analytics.reportEvent(RamCleanupAnalyticsEvent.TapFree())
            startKillImitation()
        }

        showAds()
    }

    private fun checkFastCleanup(){
        // A missing or blank source gives null. A name that is not a NotificationSource constant
        // is logged and also gives null, so the when falls through to else.
        val fastScanSource = arguments?.getString("source")
            ?.takeIf { it.isNotBlank() }
            ?.let { name ->
                try {
                    NotificationSource.valueOf(name)
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to parse source: $name")
                    null
                }
            }

        when (fastScanSource) {
            NotificationSource.CHARGING_NOTIFICATION ->
                Analytics.reportEvent(NotificationsAnalyticsEvent.TapChargingNotification)
            NotificationSource.LOW_POWER_NOTIFICATION ->
                Analytics.reportEvent(NotificationsAnalyticsEvent.TapLowPowerNotification)
            else -> Unit
        }

        // Does what a tap does: it sends the same analytics event and calls startKillImitation,
        // without waiting for the scan started in onViewCreated.
        val isFastCleanup = arguments?.getBoolean("isFastCleanup") ?: false
        if (isFastCleanup){
            Analytics.reportEvent(RamCleanupAnalyticsEvent.TapFree())
            startKillImitation()
        }
    }

    private fun setupRecyclerView() {
        binding?.processesRv?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ProcessManagerFragment.adapter
        }
    }

    private fun setupViewModel() {
        viewModel.processDone.observe(viewLifecycleOwner) { processIsDone(it) }
        viewModel.fakeProcessDone.observe(viewLifecycleOwner) { fakeProcessIsDone(it) }
    }

    private fun showAds(){
        Ads.appodeal?.showBanner(
            requireActivity(),
            R.id.processesBannerView,
            "ram_cleanup_banner"
        )
    }

    private fun fakeProcessIsDone(processId: Int) {
        // Adds the view model's getViewModelHandler to the coroutine context. manageEndCleanup
        // runs only after the suspend call animateNewFreeMemoryUI returns.
        mainScope.launch(viewModel.getViewModelHandler) {
            adapter?.apply {
                setProcessLoadingState(binding?.processesRv, processId, false)

                // Only the event for the last row index ends the cleanup. With the two rows from
                // setProcesses, that is processId 1.
                if (processId == apps.size - 1) {
                    animateNewFreeMemoryUI()
                    manageEndCleanup()
                }
            }
        }
    }

    private fun manageEndCleanup() {
        val isOnboardingCleanup = arguments?.getBoolean("isOnboardingLaunch") ?: false
        if (isOnboardingCleanup) {
            // Negative gains are clamped to zero. For example, 1500 before and 1400 after give 0,
            // while 1500 and 1700 give 200.
            val freeMemory = (freeMemoryAfter - freeMemoryBefore).coerceAtLeast(0)
            viewModel.reportDoneMemory(freeMemory.toDouble())
            // Stores the gain in the previous destination's SavedStateHandle under
            // CALLBACK_FREE_MEMORY before popping back to it.
            navController?.previousBackStackEntry?.savedStateHandle?.set(CALLBACK_FREE_MEMORY, freeMemory)
            navController?.popBackStack()
        } else {
            startSuccessScreen()
        }
    }

    private fun startSuccessScreen(){
        // With no ActivityUpdater or no current destination, returns before reporting the gain or
        // navigating.
        val updater = activityUpdater ?: return
        val navController = updater.getNavController()
        val currentDestination = navController.currentDestination ?: return

        val freeMemory = (freeMemoryAfter - freeMemoryBefore).coerceAtLeast(0)
        viewModel.reportDoneMemory(freeMemory.toDouble())
        // Stores the gain through the fragment's own navController, not the one obtained from
        // ActivityUpdater.
        this@ProcessManagerFragment.navController
            ?.previousBackStackEntry
            ?.savedStateHandle
            ?.set(CALLBACK_FREE_MEMORY, freeMemory)

        val message = String.format(
            resources.getString(R.string.scan_total_free_space),
            freeMemory
        )
        val source = resources.getString(R.string.process_manager_screen_name)
        // The current destination id is passed in both id positions.
        activityUpdater?.navigateToSuccessFragment(
            currentDestination.id, message,
            currentDestination.id, source
        )
    }

    private fun processIsDone(processId: Int) {
        val adapter = adapter ?: return
        adapter.setProcessLoadingState(binding?.processesRv, processId, false)

        // Only the last row unlocks the button, and only outside a fast cleanup. During a fast
        // cleanup the button stays locked while startKillImitation runs.
        if (processId == adapter.apps.size - 1) {
            val isFastCleanup = arguments?.getBoolean("isFastCleanup") ?: false
            if (!isFastCleanup){
                unlockLoadingUI()
            }
        }
    }

    private fun setProcesses() {
        // Two rows, so adapter.apps.size is 2 and the last index checked by both done handlers is
        // 1.
        listOf<LoadingTask>(
            LoadingTask(resources.getString(R.string.working_apps)),
            LoadingTask(resources.getString(R.string.unused_apps))
        ).apply tasks@{
            adapter?.apply {
                apps = this@tasks
                notifyDataSetChanged()
            }
        }
    }

    private fun startKillProcess() {
        val countApps = adapter?.apps?.size ?: return
        viewModel.scanRamAndKillProcesses(countApps)
    }

    private fun toFreeRamInGb(memoryInMb: Int): Double {
        val ramInGb = memoryInMb / GB
        // Rounds the quotient to two places with HALF_UP. For example, 2000 MB gives 1.953125,
        // shown as 1.95.
        return BigDecimal(ramInGb).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    private fun setupFreeMemoryUI() {
        // Becomes the start value of the second animation and the baseline for the gain in
        // manageEndCleanup.
        freeMemoryBefore = viewModel.getFreeMemory()

        mainScope.launch {
            viewModel.animateFreeMemory(
                ANIMATOR_START_COUNTER,
                freeMemoryBefore.toInt(),
                animatorListener
            )
        }

        // Stays disabled until processIsDone handles the last row.
        binding?.startScanB?.isEnabled = false
    }

    private suspend fun animateNewFreeMemoryUI() {
        // The second animation starts from the old value, so the counter moves from before to
        // after. Both values are truncated by toInt.
        freeMemoryAfter = viewModel.getFreeMemory()

        viewModel.animateFreeMemory(
            freeMemoryBefore.toInt(),
            freeMemoryAfter.toInt(),
            animatorListener
        )
    }

    private fun startKillImitation() {
        // The button is locked before the adapter check, so with no adapter it stays locked and
        // nothing starts.
        lockLoadingUI()

        val loadingAppsCount = adapter?.apps?.size ?: return

        // Puts every row back into its loading state, so each fakeProcessDone event has a spinner
        // to clear.
        repeat(loadingAppsCount) { processPosition ->
            adapter?.setProcessLoadingState(
                binding?.processesRv,
                processPosition,
                true
            )
        }

        adapter?.apps?.size?.let {
            viewModel.killAppsImitation(it)
        }
    }

    private fun lockLoadingUI() {
        binding?.apply {
            startScanB.isEnabled = false
            startScanB.text = resources.getString(R.string.scan_progress_button)
            startScanB.background = ResourcesCompat.getDrawable(resources, R.drawable.scan_button_background, null)
        }
    }

    private fun unlockLoadingUI() {
        binding?.apply {
            startScanB.isEnabled = true
            startScanB.text = resources.getString(R.string.scan_done_button)
            startScanB.background = ResourcesCompat.getDrawable(resources, R.drawable.scan_button_done_background, null)
        }
    }

    companion object {
        private const val ANIMATOR_START_COUNTER = 0
        /**
         * Values below this many megabytes are shown in MB; larger ones are shown in GB.
         */
        private const val MIN_FREE_SPACE_IN_MB = 800

        /**
         * A Double, so the division in toFreeRamInGb keeps its fraction.
         */
        private const val GB = 1024.0

        private const val SCREEN_NAME = "ProcessManager"

        const val CALLBACK_FREE_MEMORY = "CALLBACK_CHOICE_KEY"
    }
}
