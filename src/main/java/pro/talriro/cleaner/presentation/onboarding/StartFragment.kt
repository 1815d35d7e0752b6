/*
 * Shows the onboarding welcome screen and sends the user either to the permissions step or, on
 * skip, to the trampoline destination after recording through the view model that onboarding is
 * closed. The view binding and NavController exist only between view creation and onDestroyView,
 * while the ActivityUpdater host reference lasts from onAttach to onDetach. Each button navigates
 * only while the controller's current destination is startFragment. Otherwise it rechecks once
 * after WRONG_DESTINATION_DELAY on mainScope and logs a wrong-destination error if the check still
 * fails. Analytics events record the screen being shown, the start tap and the skip.
 */
package pro.talriro.cleaner.presentation.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.data.model.event.OnboardingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.util.ErrorHandler
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.FragmentStartBinding
import timber.log.Timber

@AndroidEntryPoint
internal class StartFragment : Hilt_StartFragment() {

    private var binding: FragmentStartBinding? = null

    override val screenName = SCREEN_NAME

    private val viewModel by viewModels<OnboardingViewModel>()

    private var navController: NavController? = null

    private var activityUpdater: ActivityUpdater? = null

    private val mainScope = MainScope()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting activity does not implement
        // ActivityUpdater, so this fragment can only be hosted by such an activity.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartBinding.inflate(inflater, container, false)
        // This cannot be null here because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupUI, because the click handlers it installs read navController.
        navController = Navigation.findNavController(view)
        setupUI()
        Analytics.reportEvent(OnboardingAnalyticsEvent.WelcomeShow())
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.closeToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These are cleared so the fragment keeps no reference to the destroyed view hierarchy.
        // Handlers that fire later see null and skip navigation through the safe calls.
        binding = null
        navController = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.let { fragmentBinding ->
            fragmentBinding.letsStartBtn.isEnabled = true
            fragmentBinding.skipStartBtn.isEnabled = true

            // If the navigation is not at the start screen yet, retry once after a delay
            fragmentBinding.letsStartBtn.setOnClickListener {
                // NavController.navigate throws when the action is not reachable from the current
                // destination, so the action is only fired from startFragment.
                if (navController?.currentDestination?.id == R.id.startFragment) {
                    Analytics.reportEvent(OnboardingAnalyticsEvent.WelcomeTapStart())
                    fragmentBinding.letsStartBtn.isEnabled = false
                    navController?.navigate(R.id.action_startFragment_to_permissionsFragment)
                } else {
                    ErrorHandler.makeErrorDelay(WRONG_DESTINATION_DELAY) {
                        // The delayed retry is launched on mainScope, which runs on the main
                        // dispatcher, so the view and navigation calls happen on the main thread.
                        mainScope.launch {
                            if (navController?.currentDestination?.id == R.id.startFragment) {
                                Analytics.reportEvent(OnboardingAnalyticsEvent.WelcomeTapStart())
                                fragmentBinding.letsStartBtn.isEnabled = false
                                navController?.navigate(R.id.action_startFragment_to_permissionsFragment)
                            } else {
                                reportWrongDestination()
                            }
                        }
                    }
                }
            }

            fragmentBinding.skipStartBtn.setOnClickListener {
                // Skip is reported before the destination check, so it is logged even when
                // navigation never happens.
                Analytics.reportEvent(OnboardingAnalyticsEvent.Skip)
                if (navController?.currentDestination?.id == R.id.startFragment) {
                    viewModel.writeCloseOnboarding(true)
                    fragmentBinding.skipStartBtn.isEnabled = false
                    navController?.navigate(R.id.action_startFragment_to_trampolineFragment)
                } else {
                    ErrorHandler.makeErrorDelay(WRONG_DESTINATION_DELAY) {
                        mainScope.launch {
                            if (navController?.currentDestination?.id == R.id.startFragment) {
                                viewModel.writeCloseOnboarding(true)
                                fragmentBinding.skipStartBtn.isEnabled = false
                                navController?.navigate(R.id.action_startFragment_to_trampolineFragment)
                            } else {
                                reportWrongDestination()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun reportWrongDestination() {
        // The exception is never thrown. It is built only so Timber logs it with a stack trace.
        val destinationException = IllegalStateException(
            "Wrong destination: " +
                    "id - ${navController?.currentDestination?.id} , " +
                    "name - ${navController?.currentDestination?.displayName}"
        ).also {
            Timber.e(it)
        }

        Analytics.log("Wrong destination: message - ${destinationException.message}")
    }

    companion object {
        private const val SCREEN_NAME = "StartFragment"
        /**
         * 1000 ms × 3 gives a 3000 ms wait before the single retry.
         */
        private const val WRONG_DESTINATION_DELAY = 1000L * 3
    }
}
