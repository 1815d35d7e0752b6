/*
 * Runs the second onboarding step. Its start button leads to the process manager screen and its
 * skip button leads to the trampoline screen, and both buttons first tell the view model that
 * onboarding is closed. The fragment instance outlives its view, so wasScreenOpened and
 * wasProScreenOpened carry over when the user comes back. On each onStart after the start button,
 * the fragment routes onward: when the experiment is on, it goes to the pro flow once and then to
 * the trampoline, and when it is off, it goes straight to the trampoline. A result sent back
 * through the saved state handle is reported to analytics.
 */
package pro.talriro.cleaner.presentation.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.data.model.event.OnboardingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.analytics.domain.interactor.analytics.IsExperimentalOnboardingProActive
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.FragmentSecondStepBinding

@AndroidEntryPoint
class SecondStepFragment : Hilt_SecondStepFragment() {

    override val screenName = SCREEN_NAME

    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * These fields are nullable because they exist only between attach and detach, or between view
     * creation and view destruction.
     */
    private var activityUpdater: ActivityUpdater? = null
    private var navController: NavController? = null

    private var binding: FragmentSecondStepBinding? = null

    @Inject protected lateinit var isExperimentalOnboardingProActive: IsExperimentalOnboardingProActive
    /**
     * This is set only by the start button. It marks that the user has left for the process
     * manager, so later onStart calls route onward.
     */
    private var wasScreenOpened = false
    /**
     * This guards against showing the pro flow twice. The first return shows pro, and the next
     * return goes to the trampoline.
     */
    private var wasProScreenOpened = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement ActivityUpdater, or this cast throws
        // ClassCastException.
        activityUpdater = (context as ActivityUpdater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentSecondStepBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller has to be set before setupUI and setupCallbacks, because both read it.
        navController = Navigation.findNavController(view)
        setupUI()

        setupCallbacks()

        // When the view is rebuilt after coming back from the process manager, the flag is already
        // true, so the show event is not reported again.
        if (!wasScreenOpened)
            Analytics.reportEvent(OnboardingAnalyticsEvent.PermissionsRamCleanupShow())
    }

    override fun onStart() {
        super.onStart()

        activityUpdater?.closeToolbar()

        // Example: start is tapped and the experiment is on. The first return shows pro. Coming
        // back from pro, wasProScreenOpened is true, so the user is sent to the trampoline.
        if (wasScreenOpened) {
            if (isExperimentalOnboardingProActive.exec())
                if (wasProScreenOpened)
                    navController?.navigate(
                        R.id.action_secondStepFragment_to_trampolineFragment
                    )
                else {
                    // The flag is set before navigating, so the return from pro takes the
                    // trampoline branch.
                    wasProScreenOpened = true

                    Analytics.reportEvent(OnboardingAnalyticsEvent.ProShow())
                    navController?.navigate(R.id.action_secondStepFragment_to_pro_nav_graph,
                        bundleOf(
                            "BUNDLE_IS_ONBOARDING_LAUNCH" to true
                        ))
                }
            else
                navController?.navigate(
                    R.id.action_secondStepFragment_to_trampolineFragment
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view and the controller are fetched again in onViewCreated. Clearing them avoids
        // keeping a destroyed view.
        binding = null
        navController = null
    }

    override fun onDetach() {
        super.onDetach()

        activityUpdater = null
    }

    private fun setupCallbacks() {
        // This reads the result that a later screen leaves in this entry's saved state under
        // CALLBACK_RESULT.
        val savedStateHandle = navController
            ?.currentBackStackEntry
            ?.savedStateHandle
        savedStateHandle
            ?.getLiveData<Long>(CALLBACK_RESULT)
            ?.observe(viewLifecycleOwner) {
                Analytics.reportEvent(
                    OnboardingAnalyticsEvent.PermissionsRamCleanupDone(it.toFloat())
                )
                // The key is removed so that the stored value is not delivered again, and reported
                // twice, when the view is rebuilt and observes again.
                savedStateHandle?.remove<Long>(CALLBACK_RESULT)
            }
    }

    private fun setupUI() {
        binding?.let { binding ->
            binding.startSecondStepBtn.setOnClickListener {
                viewModel.writeCloseOnboarding(true)

                // This is set before navigating, so the onStart that runs on return routes past
                // this screen.
                wasScreenOpened = true

                navController?.navigate(SecondStepFragmentDirections
                    .actionSecondStepFragmentToProcessManagerFragment(
                        isOnboardingLaunch = true
                    ))
            }

            binding.skipSecondStepBtn.setOnClickListener {
                Analytics.reportEvent(OnboardingAnalyticsEvent.Skip)

                viewModel.writeCloseOnboarding(true)

                navController?.navigate(R.id.action_secondStepFragment_to_trampolineFragment)
            }
        }
    }

    private companion object {
        const val SCREEN_NAME = "SecondStepFragment"

        /**
         * This key must match the one the returning screen writes.
         */
        const val CALLBACK_RESULT = "CALLBACK_CHOICE_KEY"
    }
}
