/*
 * Decides where the app starts. Once the view exists, the fragment gets the NavController and
 * observes MainViewModel.isCloseOnboarding. It then asks the view model to cache billing
 * purchases, read the onboarding flag and update purchases. Each flag value it receives navigates
 * to either the main screen or the start screen.
 */
package pro.talriro.cleaner.presentation.trampoline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.R
import pro.talriro.cleaner.core_ui.BaseFragment
import pro.talriro.cleaner.databinding.FragmentTrampolineBinding
import pro.talriro.cleaner.presentation.main.MainViewModel

@AndroidEntryPoint
class TrampolineFragment : Hilt_TrampolineFragment() {

    private var navController: NavController? = null

    override val screenName: String = SCREEN_NAME

    /**
     * viewModels() scopes this MainViewModel to the fragment, not to the activity.
     */
    private val viewModel: MainViewModel by viewModels()

    private var binding: FragmentTrampolineBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTrampolineBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before setupViewModel registers the observer, because isCloseOnboarding navigates
        // through this field.
        navController = Navigation.findNavController(view)

        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding and controller are dropped with the view, since the fragment instance can
        // outlive its view hierarchy.
        binding = null
        navController = null
    }

    private fun setupViewModel() {
        with(viewModel) {
            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
            isCloseOnboarding.observe(viewLifecycleOwner) { isClose ->
                isCloseOnboarding(isClose)
            }
            cacheBillingPurchases()
            readCloseOnboarding()
            updatePurchases()
        }
    }

    /**
     * true leads to the main screen and false to the start screen. If navController is null, the
     * navigation is skipped without error.
     */
    private fun isCloseOnboarding(isClose: Boolean) {
        if (isClose) {
            navController?.navigate(R.id.action_trampolineFragment_to_mainFragment)
        } else {
            navController?.navigate(R.id.action_trampolineFragment_to_startFragment)
        }
    }

    private companion object {
        private const val SCREEN_NAME = "TrampolineFragment"
    }
}
