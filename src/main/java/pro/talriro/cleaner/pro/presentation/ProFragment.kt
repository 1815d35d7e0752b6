/*
 * Shows the Pro purchase screen, which lists the subscription types the view model loads, lets the
 * user pick one and starts a purchase for it. Once the view exists, it wires click handlers,
 * observes the view model's loading and subscription-type LiveData, then asks it to load the
 * types. Each loaded batch is mapped to ProPurchasesType items, sorted and handed to a new
 * adapter, and the adapter's selection callback relabels the start button. A successful purchase
 * navigates to the status screen. When launched from onboarding, back is swallowed and purchase
 * and close events are reported to analytics.
 */
package pro.talriro.cleaner.pro.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pro.talriro.cleaner.analytics.data.model.event.OnboardingAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.pro.R
import pro.talriro.cleaner.pro.data.model.ProPurchasesType
import pro.talriro.cleaner.pro.data.model.PurchaseState
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.databinding.FragmentMainProBinding
import pro.talriro.cleaner.pro.domain.Utils.toProPurchasesTypes
import pro.talriro.cleaner.pro.domain.Utils.toRecognizableSubscriptionTypes
import timber.log.Timber

@AndroidEntryPoint
class ProFragment : Hilt_ProFragment() {

    private val viewModel: ProViewModel by viewModels()
    /**
     * View-bound references live from onCreateView or onViewCreated until onDestroyView nulls
     * them, so every use goes through a safe call.
     */
    private var binding: FragmentMainProBinding? = null
    /**
     * Stays null until a non-empty list of types arrives, so the start button does nothing before
     * then.
     */
    private var adapter: ProPurchasesAdapter? = null
    private var navController: NavController? = null
    private var activityUpdater: ActivityUpdater? = null
    private val args by navArgs<ProFragmentArgs>()
    private val mainScope = MainScope()

    override val screenName: String = SCREEN_NAME

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, otherwise this cast throws
        // ClassCastException on attach.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainProBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // setupUI only registers listeners that read adapter lazily, so it can run before any
        // adapter exists.
        setupUI()
        setupViewModel()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // The toolbar is closed on every start, including when returning to this screen.
        activityUpdater?.closeToolbar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing view references here lets the destroyed view hierarchy be collected while the
        // fragment itself is kept. activityUpdater stays until onDetach.
        binding = null
        adapter = null
        navController = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.let { currentBinding ->
            currentBinding.proMainStartBtn.setOnClickListener {
                // With no adapter or no selection, the click is ignored.
                adapter?.selectedSubscription?.let {
                    viewModel.subscribe(
                        requireActivity(),
                        it.toRecognizableSubscriptionTypes()
                    ) { subscriptionState ->
                        when (subscriptionState) {
                            is PurchaseState.IsPurchased -> {
                                Timber.d("Purchase state: is purchased")
                                if (args.isOnboardingLaunch)
                                    Analytics.reportEvent(OnboardingAnalyticsEvent.ProPurchase())
                                // MainScope runs on the main dispatcher, so navigation happens on
                                // the UI thread whatever thread delivers the purchase callback.
                                mainScope.launch {
                                    navController?.navigate(R.id.action_proFragment_to_proStatusFragment)
                                }
                            }
                            is PurchaseState.Error -> {
                                Timber.d("Purchase state: exception - ${subscriptionState.e?.message}, msg - ${subscriptionState.msg}")
                            }
                        }
                    }
                }
            }
            currentBinding.mainProCloseIv.setOnClickListener {
                if (args.isOnboardingLaunch)
                    Analytics.reportEvent(OnboardingAnalyticsEvent.ProClose())
                // The close button still pops the back stack during onboarding, even though the
                // system back press is blocked.
                navController?.popBackStack()
            }
            currentBinding.proMainRestorePurchasesTv.setOnClickListener {
                // The result of a restore is not observed here, only the view model's side effects
                // apply.
                viewModel.restorePurchases()
            }

            if (args.isOnboardingLaunch)
                disableBackButton()
        }
    }

    private fun disableBackButton() {
        // The callback is created enabled and does nothing, so it consumes every back press while
        // it is registered.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        }
        // Binding it to viewLifecycleOwner removes it automatically when this view is destroyed,
        // so back works again on other screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupRecyclerView() {
        binding?.mainProVersionsRv?.run {
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupAdapter(proPurchasesTypes: List<ProPurchasesType>) {
        // On an empty list the user gets a toast and any existing adapter is left unchanged.
        if (proPurchasesTypes.isEmpty()) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.pro_purchases_no_purchases),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        adapter = ProPurchasesAdapter(proPurchasesTypes, resources)
        // Each selection in the list calls onSubscriptionUpdate, which updates the start button
        // label.
        adapter?.onPurchaseSelected = ::onSubscriptionUpdate
        binding?.mainProVersionsRv?.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    private fun setupViewModel() {
        viewModel.run {
            // Observers are registered before the load is triggered below, and both are tied to
            // the view lifecycle so updates stop after onDestroyView.
            subscribeLoading.observe(viewLifecycleOwner) { isLoading ->
                this@ProFragment.subscribeLoading(isLoading)
            }
            getSubTypes.observe(viewLifecycleOwner) { subscriptionTypes ->
                this@ProFragment.getSubscriptionTypes(subscriptionTypes)
            }
            // This resolves to the view model's parameterless method, not the fragment's overload
            // that takes a list.
            getSubscriptionTypes()
        }
    }

    private fun getSubscriptionTypes(subscriptionTypes: List<SubscriptionType>) {
        // Types are sorted ascending by value. sortedBy is stable, so items with equal values keep
        // the order the view model gave them.
        val proPurchasesTypes = subscriptionTypes.map { it.toProPurchasesTypes(resources) }.sortedBy { it.value }
        setupAdapter(proPurchasesTypes)
    }

    private fun subscribeLoading(isLoading: Boolean) {
        // Only the start button is disabled while loading. The list, close and restore controls
        // stay active.
        if (isLoading) lockUI()
        else unlockUI()
    }

    private fun onSubscriptionUpdate(type: ProPurchasesType) {
        when {
            // The trial check comes first, so a Forever item with an active trial still shows the
            // trial label rather than the buy-forever label.
            type.isTrialActive ->
                binding?.proMainStartBtn?.text =
                    resources.getString(R.string.pro_main_start_trial_period)
            type is ProPurchasesType.Forever ->
                binding?.proMainStartBtn?.text =
                    resources.getString(R.string.pro_main_buy_forever)
            else -> binding?.proMainStartBtn?.text =
                resources.getString(R.string.pro_main_buy_subscription)
        }
    }

    private fun lockUI() {
        binding?.proMainStartBtn?.isEnabled = false
    }

    private fun unlockUI() {
        binding?.proMainStartBtn?.isEnabled = true
    }

    private companion object {
        private const val SCREEN_NAME = "ProMainFragment"
    }
}
