/*
 * Decides where the pro section opens. Once the view exists, it observes isProSub and calls
 * isProSubscriber on the ProViewModel. The first answer sends a subscriber to the status screen
 * and anyone else to the purchase fragment, passing along the onboarding flag from the arguments.
 * The isScreenWasOpened field stops later answers from navigating again, and when the user comes
 * back to this view it makes the fragment step aside.
 */
package pro.talriro.cleaner.pro.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.pro.R
import pro.talriro.cleaner.pro.databinding.FragmentTrampolineProBinding

@AndroidEntryPoint
internal class ProTrampolineFragment : Hilt_ProTrampolineFragment() {

    companion object {

        const val BUNDLE_IS_ONBOARDING_LAUNCH = "BUNDLE_IS_ONBOARDING_LAUNCH"
        private const val SCREEN_NAME = "ProTrampolineFragment"
    }

    private var activityUpdater: ActivityUpdater? = null
    private var binding: FragmentTrampolineProBinding? = null

    private val viewModel: ProViewModel by viewModels()

    /**
     * Lives on the fragment instance, not on the view, so it stays true when the view is destroyed
     * and rebuilt on return from the back stack.
     */
    private var isScreenWasOpened = false

    private var navController: NavController? = null

    override val screenName: String = SCREEN_NAME

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrampolineProBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // On a return visit the fragment leaves at once. After an onboarding launch the activity
        // takes over through navigateToTrampoline; otherwise the fragment pops itself off the back
        // stack. Missing arguments count as false.
        if (isScreenWasOpened && arguments?.getBoolean(BUNDLE_IS_ONBOARDING_LAUNCH) ?: false) {
            activityUpdater?.navigateToTrampoline()
        } else if (isScreenWasOpened) {
            navController?.popBackStack()
        }

        // The observer and the request still run on a return visit, but isProSubscriber below
        // ignores the answer because the flag is already set.
        setupViewModel()
        viewModel.isProSubscriber()
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.closeToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        navController = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupViewModel() {
        viewModel.apply {
            isProSub.observe(viewLifecycleOwner, Observer {
                isProSubscriber(it)
            })
        }
    }

    private fun isProSubscriber(isPro: Boolean) {
        // Only the first emission ever navigates; every later value, including one delivered after
        // the view is rebuilt, returns here.
        if (!isScreenWasOpened) {
            isScreenWasOpened = true
        } else return

        if (isPro) {
            navController?.navigate(R.id.action_proTrampolineFragment_to_proStatusFragment)
        } else {
            // With no arguments the flag defaults to false, and it is passed on to the purchase
            // fragment as its navigation argument.
            val args = arguments?.let {
                it.getBoolean(BUNDLE_IS_ONBOARDING_LAUNCH)
            } ?: false
            val directions =
                ProTrampolineFragmentDirections.actionProTrampolineFragmentToProFragment(args)

            navController?.navigate(directions)
        }
    }
}
