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
import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.data.model.event.OnboardingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.FragmentFirstStepBinding

@AndroidEntryPoint
class FirstStepFragment : Hilt_FirstStepFragment() {
    override val screenName = SCREEN_NAME

    private val viewModel: OnboardingViewModel by viewModels()

    private var navController: NavController? = null
    private var activityUpdater: ActivityUpdater? = null
    private var binding: FragmentFirstStepBinding? = null
    /**
     * This is a plain field, so it survives view recreation within this fragment instance but is
     * not saved to the instance state bundle.
     */
    private var wasScreenOpened = false

    companion object {
        @Deprecated("@Deprecated(\"Use in analytics\" )")
        private const val SCREEN_NAME = "FirstStepFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, otherwise this cast throws.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFirstStepBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before setupUI and setupCallbacks, which use it null-safely and
        // would otherwise do nothing.
        navController =  Navigation.findNavController(view)

        setupUI()
        setupCallbacks()

        // Once the start button has been pressed, a recreated view forwards straight to the second
        // step, so the show event is logged only on first display.
        if (wasScreenOpened) {
            navController?.navigate(R.id.action_firstStepFragment_to_secondStepFragment)
        } else {
            Analytics.reportEvent(
                OnboardingAnalyticsEvent.PermissionsFilesCleanupShow()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.closeToolbar()

        if (wasScreenOpened) {
            // Return to this screen before moving on to the next step
            while (navController?.currentDestination?.id != R.id.firstStepFragment) {
                navController?.popBackStack()
            }
            navController?.navigate(R.id.action_firstStepFragment_to_secondStepFragment)
        }
    }

    override fun onDestroyView() {
        binding = null
        navController = null
        super.onDestroyView()
    }

    override fun onDetach() {
        activityUpdater = null
        super.onDetach()
    }

    private fun setupCallbacks() {
        // The result arrives as a Double under this key in the current entry's saved state, and
        // observing stops with the view lifecycle.
        navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Double>("CALLBACK_CHOICE_KEY")
            ?.observe(viewLifecycleOwner) {
                Analytics.reportEvent(
                    OnboardingAnalyticsEvent.PermissionsFilesCleanupDone(it.toFloat())
                )
            }
    }

    private fun setupUI() {
        binding?.let { binding ->
            binding.startFirstStepBtn.isEnabled = true
            binding.startFirstStepBtn.setOnClickListener {
                wasScreenOpened = true
                val directions = FirstStepFragmentDirections.actionFirstStepFragmentToFilesCleanupFragment(true)
                // Disabled so repeated taps cannot navigate twice; setupUI enables it again when
                // the view is recreated.
                binding.startFirstStepBtn.isEnabled = false
                navController?.navigate(directions)
            }

            binding.skipFirstStepBtn.setOnClickListener {
                Analytics.reportEvent(OnboardingAnalyticsEvent.Skip)
                viewModel.writeCloseOnboarding(true)
                navController?.navigate(R.id.action_firstStepFragment_to_trampolineFragment)
            }
        }
    }

}
