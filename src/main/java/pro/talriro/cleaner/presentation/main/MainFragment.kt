/*
 * Runs the cleaner's home screen: it shows RAM and storage usage pushed by MainViewModel, a
 * two-column grid of feature tiles, and buttons for settings, the pro screen and a fast cleanup.
 * Observers are bound in onViewCreated, while onStart asks the view model to refresh the figures
 * and the onboarding flag, so the values arrive into a view that is already observed. Each
 * navigation out first checks that the controller still sits on mainFragment; if not, it waits and
 * checks once more, then reports a mismatch. Two timed animations run alongside: a few pulses of
 * the fast cleanup button, and a recurring nudge of the pro icon paced by a counter shared through
 * the companion object.
 */
package pro.talriro.cleaner.presentation.main

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.util.ErrorHandler
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.model.MainFeatureItem
import pro.talriro.cleaner.databinding.FragmentMainBinding
import pro.talriro.cleaner.presentation.main.adapter.MainFeaturesAdapter
import timber.log.Timber

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    override val screenName: String
        get() = SCREEN_NAME

    private val viewModel by viewModels<MainViewModel>()
    /**
     * Present only between onCreateView and onDestroyView; every later use goes through ?. so
     * callbacks that fire after the view is gone do nothing.
     */
    private var binding: FragmentMainBinding? = null
    private var navController: NavController? = null
    private var adapter: MainFeaturesAdapter? = null
    /**
     * Host activity, set in onAttach and cleared in onDetach; used to hide the toolbar and to
     * reach the activity-level NavController for feature navigation.
     */
    private var activityUpdater: ActivityUpdater? = null
    /**
     * The pro icon flow is launched here, so it is not bound to the fragment lifecycle; only the
     * job cancel in onStop stops it.
     */
    private val externalScope = GlobalScope
    /**
     * Runs the delayed navigation retries and the pro icon UI work; it is cancelled in onDestroy,
     * so a launch into it after that does not run.
     */
    private val mainScope = MainScope()
    /**
     * Replaced on every onStart and cancelled on every onStop.
     */
    private var proAnimationJob: Job? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ActivityUpdater; any other activity makes this cast throw
        // ClassCastException.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)

        // binding was assigned on the line above, so the !! cannot fail here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = MainFeaturesAdapter(resources)

        navController = Navigation.findNavController(view)

        setupUI()
        // Observers use viewLifecycleOwner, so they deliver only while the view is started and are
        // removed with the view.
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible; the refreshed values come back through the
        // observers registered in setupViewModel.
        updateUI()
        viewModel.readCloseOnboarding()
        // A new flow job on each start; the companion counter keeps its value across stops, so the
        // pro icon schedule resumes rather than restarts.
        proAnimationJob = startAnimationFlow()
    }

    override fun onStop() {
        super.onStop()
        proAnimationJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view while on the back stack; the next onCreateView builds
        // fresh ones.
        binding = null
        adapter = null
        navController = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // mainScope is cancelled only here, not in onDestroyView, so retries still pending can run
        // while the fragment exists without a view.
        mainScope.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.run {
            // Re-enabled on every view creation, because the click handlers below disable them so
            // that a second tap cannot navigate twice.
            mainSettingsIv.isEnabled = true
            mainProIv.isEnabled = true
            mainFastCleanupBtn.isEnabled = true

            // Back press closes the activity instead of popping the back stack; tying it to
            // viewLifecycleOwner removes the callback with the view, so recreation does not stack
            // duplicates.
            activity?.onBackPressedDispatcher?.addCallback(
                this@MainFragment.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().finish()
                    }
                }
            )

            mainSettingsIv.setOnClickListener {
                mainSettingsIv.isEnabled = false
                navController?.navigate(R.id.action_mainFragment_to_settingsFragment)
            }

            mainProIv.setOnClickListener {
                mainProIv.isEnabled = false
                navController?.navigate(R.id.action_mainFragment_to_pro_nav_graph)
            }

            mainFastCleanupBtn.setOnClickListener {
                startFastCleanup()
            }

            mainFeaturesRv.adapter = adapter
            // With two columns, the eight tiles from getFeatures form four rows.
            mainFeaturesRv.layoutManager = GridLayoutManager(
                requireContext(),
                FEATURES_SPAN_COUNT,
                RecyclerView.VERTICAL,
                false
            )

            adapter?.features = getFeatures()
            adapter?.notifyDataSetChanged()

            // Tiles are matched by their displayed name against the same string resources used in
            // getFeatures, so the two must stay in step; a name with no branch gives null and the
            // tap is ignored.
            adapter?.onFeatureClick = setOnFeatureClick@{ feature ->
                val destinationId: Int? = when (feature.featureName) {
                    resources.getString(R.string.feature_clear_duplicates) ->
                        R.id.action_mainFragment_to_duplicatesFragment
                    resources.getString(R.string.feature_clear_ram) ->
                        R.id.action_mainFragment_to_processManagerFragment
                    resources.getString(R.string.feature_apps_manager) ->
                        R.id.action_mainFragment_to_appsManagerFragment
                    resources.getString(R.string.feature_clear_trash) ->
                        R.id.action_mainFragment_to_filesCleanupFragment
                    resources.getString(R.string.feature_clear_large_files) ->
                        R.id.action_mainFragment_to_deepCleanupFragment
                    resources.getString(R.string.feature_pro) ->
                        R.id.action_mainFragment_to_pro_nav_graph
                    resources.getString(R.string.feature_sort_photos) ->
                        R.id.action_mainFragment_to_photos_card_sort_nav_graph
                    resources.getString(R.string.feature_sort_contacts) ->
                        R.id.action_mainFragment_to_contacts_card_sort_nav_graph
                    else -> null
                }

                if (destinationId == null) return@setOnFeatureClick

                // The check uses this fragment's controller, but the navigate call goes through
                // the activity's controller from ActivityUpdater.
                if (navController?.currentDestination?.id == R.id.mainFragment) {
                    activityUpdater
                        ?.getNavController()
                        ?.navigate(destinationId)
                } else {
                    // Retry once after a delay, reporting if still not on this screen
                    ErrorHandler.makeErrorDelay(WRONG_DESTINATION_DELAY) {
                        mainScope.launch {
                            if (navController?.currentDestination?.id == R.id.mainFragment) {
                                activityUpdater
                                    ?.getNavController()
                                    ?.navigate(destinationId)
                            } else {
                                reportWrongDestination()
                            }
                        }
                    }
                }
            }

            mainRamProgressPb.progressTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, R.color.main_ram_progress, null)
            )

            mainStorageProgressPb.progressTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, R.color.main_storage_progress, null)
            )
        }

        // First pulse of the fast cleanup button 500 ms after setup; this lifecycleScope belongs
        // to the fragment, not its view.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                delay(SPEED_UP_ANIMATION_LAUNCH_DELAY)
                withContext(Dispatchers.Main) {
                    startScaleAnimation()
                }
            }
        }
    }

    private fun startScaleAnimation(
        currentRepeat: Int = 0
    ) {
        // Returns without scheduling more once the fragment is detached, which ends the chain.
        val context = context ?: return
        val animation = AnimationUtils.loadAnimation(context, R.anim.scale_speed_up_btn)
        binding?.mainFastCleanupBtn?.startAnimation(animation)

        // currentRepeat runs 0, 1, 2, 3: each call plays the animation, and only calls up to 2
        // schedule another, so four pulses play at about 0.5 s, 5.5 s, 10.5 s and 15.5 s after
        // setup.
        if (currentRepeat > 2) {
            return
        }

        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                delay(SPEED_UP_ANIMATION_INTERVAL)
                withContext(Dispatchers.Main) {
                    startScaleAnimation(currentRepeat = currentRepeat + 1)
                }
            }
        }
    }


    private fun reportWrongDestination() {
        // The exception is built only to carry a stack trace and message for logging; it is never
        // thrown.
        IllegalStateException(
            "Wrong destination: id - ${navController?.currentDestination?.id} , name - ${navController?.currentDestination?.displayName}"
        ).let { throwable ->
            Timber.e(throwable)
            Analytics.log("Wrong destination: message - ${throwable.message}")
        }
    }

    private fun setupViewModel() {
        viewModel.isCloseOnboarding.observe(viewLifecycleOwner) {
            getIsCloseOnboarding(it)
        }

        viewModel.busyInternalMemorySizeInGb.observe(viewLifecycleOwner) {
            getBusyInternalMemorySizeInGb(it)
        }

        viewModel.busyRamInPercent.observe(viewLifecycleOwner) {
            getBusyRamInPercent(it)
        }

        viewModel.internalMemorySizeInPercent.observe(viewLifecycleOwner) {
            getInternalMemorySizeInPercent(it)
        }

        viewModel.totalInternalMemorySizeInGb.observe(viewLifecycleOwner) {
            getTotalInternalMemorySizeInGb(it)
        }
    }

    private fun getIsCloseOnboarding(isCloseOnboarding: Boolean) {
        // A false flag means onboarding was not closed, so the user is sent to the start screen.
        if (isCloseOnboarding.not()) {
            navController?.navigate(R.id.action_mainFragment_to_startFragment)
        }
    }

    private fun getBusyInternalMemorySizeInGb(size: Double) {
        // The Double is printed by toString, e.g. 12.5 shows as "12.5".
        binding?.mainStorageBusySpaceTv?.text = size.toString()
    }

    private fun getInternalMemorySizeInPercent(size: Int) {
        binding?.mainStorageProgressPb?.progress = size
    }

    private fun getBusyRamInPercent(size: Int) {
        binding?.run {
            mainRamBusySpaceTv.text = size.toString()
            // The same percentage feeds both the label and the progress bar.
            mainRamProgressPb.progress = size
        }
    }

    private fun getTotalInternalMemorySizeInGb(size: Double) {
        binding?.mainStorageTotalSpaceTv?.text = size.toString()
    }

    private fun updateUI() {
        Timber.d("updateUI")
        activityUpdater?.closeToolbar()
        viewModel.run {
            // These calls only trigger loading; the values land through the observers.
            getTotalInternalMemorySizeInGb()
            getBusyInternalMemorySizeInGb()
            getInternalMemorySizeInPercent()
            getBusyRamInPercent()
        }
    }

    private fun getFeatures(): List<MainFeatureItem> {
        // List order is the grid order, filled row by row in two columns.
        return listOf(
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_clear_ram,
                featureName = resources.getString(R.string.feature_clear_ram)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_clear_trash,
                featureName = resources.getString(R.string.feature_clear_trash)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_delete_duplicates,
                featureName = resources.getString(R.string.feature_clear_duplicates)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_sort_photos,
                featureName = resources.getString(R.string.feature_sort_photos)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_sort_contacts,
                featureName = resources.getString(R.string.feature_sort_contacts)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_large_files,
                featureName = resources.getString(R.string.feature_clear_large_files)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_apps_manager,
                featureName = resources.getString(R.string.feature_apps_manager)
            ),
            MainFeatureItem(
                iconResId = R.drawable.ic_feature_pro,
                featureName = resources.getString(R.string.feature_pro)
            )
        )
    }

    private fun startFastCleanup() {
        // Unlike the tiles, fast cleanup passes arguments: a process manager launch marked as fast
        // cleanup and not as onboarding.
        val direction =
            MainFragmentDirections.actionMainFragmentToProcessManagerFragment(
                isOnboardingLaunch = false,
                isFastCleanup = true
            )

        if (navController?.currentDestination?.id == R.id.mainFragment) {
            // The button is disabled only when navigation actually happens, so a failed check
            // leaves it tappable.
            binding?.mainFastCleanupBtn?.isEnabled = false
            navController?.navigate(direction)
        } else {
            ErrorHandler.makeErrorDelay(WRONG_DESTINATION_DELAY) {
                mainScope.launch {
                    if (navController?.currentDestination?.id == R.id.mainFragment) {
                        binding?.mainFastCleanupBtn?.isEnabled = false
                        navController?.navigate(direction)
                    } else {
                        reportWrongDestination()
                    }
                }
            }
        }
    }

    private fun startAnimationFlow(): Job {
        // Emits a tick every 1000 ms, starting 1000 ms after launch; the emitted value itself is
        // ignored.
        return channelFlow<Long> {
            delay(PRO_ICON_ANIMATION_DURATION)
            while (true) {
                send(PRO_ICON_ANIMATION_DURATION)
                delay(PRO_ICON_ANIMATION_DURATION)
            }
        }.onEach {
            // Counter work and the animator start run on mainScope's context, which is the main
            // thread.
            withContext(mainScope.coroutineContext) {
                // At 0 the animation starts, and the counter climbs by 1000 per tick up to 60000;
                // the tick after that resets it to 0, so the icon animates once every 61 ticks,
                // about 61 s.
                if (proIconAnimationCurrentTime == 0L) startAnimation()
                if (proIconAnimationCurrentTime < PRO_ICON_ANIMATION_PERIOD) {
                    proIconAnimationCurrentTime += PRO_ICON_ANIMATION_DURATION
                } else {
                    proIconAnimationCurrentTime = 0L
                }
            }
        }.launchIn(externalScope)
    }

    private fun startAnimation() {
        (AnimatorInflater.loadAnimator(
            context,
            R.animator.animator_pro_icon_dragging
        ) as AnimatorSet).run {
            // Duration equals the tick length, so one play fits between ticks.
            duration = PRO_ICON_ANIMATION_DURATION
            setTarget(binding?.mainProIv)
            start()
        }
    }

    companion object {
        private const val SCREEN_NAME = "MainFragment"
        /**
         * Wait in milliseconds before the second destination check.
         */
        private const val WRONG_DESTINATION_DELAY = 3000L
        private const val SPEED_UP_ANIMATION_INTERVAL = 5000L
        private const val SPEED_UP_ANIMATION_LAUNCH_DELAY = 500L
        /**
         * Counter ceiling in milliseconds; it is compared with the tick sum, not with wall-clock
         * time.
         */
        private const val PRO_ICON_ANIMATION_PERIOD = 60000L
        private const val PRO_ICON_ANIMATION_DURATION = 1000L
        private const val FEATURES_SPAN_COUNT = 2
        /**
         * Kept in the companion, so all instances share it and it survives fragment recreation for
         * the life of the process.
         */
        private var proIconAnimationCurrentTime = 0L
    }
}
