/*
 * Shows the result screen after an operation: the main title comes from the navigation arguments,
 * a two-column grid offers feature shortcuts that navigate onward, and non-pro users see either a
 * native or an MREC ad plus an interstitial once a view-model delay finishes. Arguments are parsed
 * lazily through `navArgs`, and `onAttach` already reads them to report an analytics event.
 * `onViewCreated` fills the UI, builds the adapter, registers the LiveData observer and then
 * starts the delay. Fields tied to the view are cleared and ads released in `onDestroyView`, while
 * the activity callback lives until `onDetach`.
 */
package pro.talriro.cleaner.presentation.success_screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.ads.domain.interactor.ads.IsProVersion
import pro.talriro.cleaner.analytics.data.model.event.CleanupDoneAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.FragmentSuccessBinding

@AndroidEntryPoint
class SuccessOperationFragment : Hilt_SuccessOperationFragment() {

    companion object {
        @Deprecated("Don't reuse screenName.")
        private const val SCREEN_NAME = "SuccessOperationFragment"

        @Deprecated("hardcoded spanCount")
        private const val FEATURES_SPAN_COUNT = 2
    }

    override val screenName: String = SCREEN_NAME

    /**
     * Set in onAttach by casting the host context, so a host activity that does not implement
     * ActivityUpdater fails there with ClassCastException.
     */
    private var activityUpdater: ActivityUpdater? = null
    /**
     * binding, navController and adapter exist only between view creation and onDestroyView;
     * callers use safe calls, so work attempted after the view is gone does nothing.
     */
    private var binding: FragmentSuccessBinding? = null
    private var navController: NavController? = null
    private var adapter: SuccessFeaturesAdapter? = null

    /**
     * Hilt injects this field; setupAds checks it to skip every ad request for pro users.
     */
    @Inject
    protected lateinit var isProVersion: IsProVersion

    /**
     * Parsed on first access from the fragment arguments; a missing or null required argument
     * throws IllegalArgumentException at that point.
     */
    private val args by navArgs<SuccessOperationFragmentArgs>()

    private val viewModel: SuccessViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityUpdater = context as ActivityUpdater

        // getSource returns null for action ids it has no source for, and then no show event is
        // reported.
        SuccessFeaturesAdapter.getSource(args.destinationActionId)?.let {
            Analytics.reportEvent(CleanupDoneAnalyticsEvent.Show(it))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container,
        // since the fragment manager adds the returned root.
        binding = FragmentSuccessBinding.inflate(layoutInflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        setupUI()
        setupAdapter()
        setupViewModel()
        // Runs after setupViewModel, so the observer registered there reacts when the delay
        // reports completion.
        viewModel.makeInterstitialAdDelay()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar title is reapplied when the user returns from a
        // screen opened through the grid.
        activityUpdater?.showToolbar(args.toolbarTitle)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Release ads
        if (Ads.canReplaceMrecWithNative() == true) {
            Ads.appodeal?.releaseNative(requireActivity())
        } else {
            Ads.appodeal?.releaseMrec(requireActivity())
        }
        Ads.appodeal?.releaseInterstitial(requireActivity())

        // Dropping view references here keeps the fragment from holding a destroyed view hierarchy
        // while it stays on the back stack.
        binding = null
        navController = null
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupAdapter() = binding?.let { binding ->
        adapter = SuccessFeaturesAdapter(args.destinationActionId, resources)
        // navController is read when the click happens, so a click after onDestroyView navigates
        // nowhere instead of using a stale controller.
        adapter?.onFeatureClick = {
            navController?.navigate(it)
        }
        // A null list leaves the adapter's features unchanged.
        adapter?.getRandomFeaturesList()
            ?.let { adapter?.features = it }
        binding.featuresRv.layoutManager =
            GridLayoutManager(requireContext(), FEATURES_SPAN_COUNT, RecyclerView.VERTICAL, false)
        binding.featuresRv.adapter = adapter
    }

    private fun setupUI() = binding?.let { binding ->
        binding.freeSpaceTv.text = args.mainTitle
        setupAds()
    }

    private fun setupAds() {
        binding?.let { binding ->
            if (isProVersion.exec()) {
                binding.successAdsContainerFl.visibility = View.GONE
            } else {
                binding.successAdsContainerFl.visibility = View.VISIBLE

                if (Ads.canReplaceMrecWithNative() == true) {
                    binding.successMrecView.visibility = View.GONE
                    binding.successNativeView.visibility = View.VISIBLE

                    // If no native ad is available, the native view stays visible but receives no
                    // ad.
                    Ads.appodeal?.getNative(requireActivity(), "cleanup_done_native")?.let {
                        binding.successNativeView.setNativeAd(it)
                    }
                } else {
                    binding.successMrecView.visibility = View.VISIBLE
                    binding.successNativeView.visibility = View.GONE

                    Ads.appodeal?.showMrec(
                        requireActivity(),
                        binding.successMrecView.id,
                        "cleanup_done_mrec"
                    )
                }
            }
        }
    }

    private fun setupViewModel() {
        // Bound to viewLifecycleOwner so the observer is removed with the view and is not added
        // twice when the view is recreated.
        viewModel.interstitialAdDelayDone.observe(viewLifecycleOwner) {
            interstitialAdDelayDone(it)
        }
    }

    private fun interstitialAdDelayDone(isDone: Boolean) {
        // False emissions are ignored; the interstitial is shown only on true.
        if (isDone) {
            Ads.appodeal?.showInterstitial(requireActivity(), "cleanup_done_interstitial")
        }
    }
}
