/*
 * Shows the installed apps in a list that can be searched and sorted, after the user has granted
 * usage-access permission. A permission check goes to the view model, which answers through
 * isUsageStatsGranted. On a grant the fragment hides the permission panel and calls
 * viewModel.setup(); the view model then feeds app lists, loading state, counts and sizes back
 * through LiveData observers that refresh the adapter. Search text and spinner choices go the
 * other way, into viewModel.filter and viewModel.setSortType. References to views and the adapter
 * are nulled in onDestroyView, so later callbacks reach them only through null-safe calls.
 */
package pro.talriro.cleaner.apps_manager.presentation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.AppsManagerAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.apps_manager.R
import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import pro.talriro.cleaner.apps_manager.databinding.FragmentAppsManagerBinding
import pro.talriro.cleaner.core.data.model.PermissionCallbackWrapper
import pro.talriro.cleaner.core.util.debounce
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import timber.log.Timber

@AndroidEntryPoint
internal class AppsManagerFragment : Hilt_AppsManagerFragment() {

    override val screenName: String = SCREEN_NAME

    private val viewModel by viewModels<AppsManagerViewModel>()

    private var binding: FragmentAppsManagerBinding? = null
    private var adapter: AppsManagerAdapter? = null
    private var activityUpdater: ActivityUpdater? = null
    private var requestUsageStatsPermissionLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * False while isLoading reports true, so taps on list rows are ignored while the list is being
     * loaded.
     */
    private var isRvClickable: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater; any other host makes this cast throw
        // ClassCastException.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppsManagerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AppsManagerAdapter(requireContext())

        // Registered in onViewCreated, before the fragment reaches STARTED, as the Activity Result
        // API requires. It is nulled again in onDestroyView.
        requestUsageStatsPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                Timber.d("APPS: result - ${it.resultCode}")
                // The grant is re-read rather than taken from the result code. isUserCallback = false
                // distinguishes this re-check from the first one made in onViewCreated.
                viewModel.checkUsageStatsPermission(isUserCallback = false)
            }

        setupViewModel()
        setupRecyclerView()
        setupSpinner()
        setupUI()

        // This first check runs after setupViewModel, so the isUsageStatsGranted observer is
        // already in place to receive the answer.
        viewModel.checkUsageStatsPermission(isUserCallback = true)
        Analytics.reportEvent(AppsManagerAnalyticsEvent.Show())
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.showToolbar(resources.getString(R.string.app_manager_screen_name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
        requestUsageStatsPermissionLauncher = null
        Ads.appodeal?.releaseBanner(requireActivity())
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.apply {
            allowAccessTv.setOnClickListener {
                Analytics.reportEvent(AppsManagerAnalyticsEvent.PermissionTap())
                requireUsageStatsPermission()
            }

            // The callback runs 400 ms after typing stops and always filters adapter.apps, the
            // full list, not the current filtered view. Results come back through filteredApps.
            appsSearchEt.debounce(400L, MainScope()) {
                if (it != null && adapter != null) {
                    viewModel.filter(adapter!!.apps, it.toString())
                }
            }

            // Pixel gap between the search field's compound drawable and its text.
            appsSearchEt.compoundDrawablePadding = 20
        }
        showAds()
    }

    private fun showAds() {
        // The banner is shown only while the layout holds the banner view; onDestroyView releases
        // it.
        if (binding?.appsManagerBannerView != null) {
            Ads.appodeal?.showBanner(requireActivity(), R.id.appsManagerBannerView, PLACEMENT_NAME)
        }
    }

    private fun permissionGranted() {
        binding?.permissionUsageStatsContainerFl?.visibility = View.GONE
        viewModel.setup()
    }

    private fun permissionDenied() {
        binding?.permissionUsageStatsContainerFl?.visibility = View.VISIBLE
    }

    private fun requireUsageStatsPermission() {
        // Below API 23 nothing is launched, so a tap on the permission prompt has no effect there.
        if (Build.VERSION.SDK_INT >= 23) {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            requestUsageStatsPermissionLauncher?.launch(intent)
        }
    }

    private fun setupRecyclerView() {
        // Row taps go through onAppClick, which applies the loading guard.
        adapter?.onItemClick = ::onAppClick

        binding?.appsRv?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@AppsManagerFragment.adapter
        }
    }

    private fun onAppClick(appInfo: InstalledAppInfo) {
        if (isRvClickable) {
            // The application context is passed rather than the fragment's context. Nothing
            // happens if the fragment is detached.
            context?.let { viewModel.onAppClick(it.applicationContext, appInfo) }
        }
    }

    private fun setupViewModel() {
        viewModel.installedApps.observe(viewLifecycleOwner) {
            setApps(it)
        }

        viewModel.filteredApps.observe(viewLifecycleOwner) {
            setFilteredApps(it)
        }

        viewModel.applicationsAndSizes.observe(viewLifecycleOwner) {
            updateApplicationsSizes(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            isLoading(it)
        }

        viewModel.isUsageStatsGranted.observe(viewLifecycleOwner) {
            isUsageStatsGranted(it)
        }

        viewModel.fastGetAppsCount.observe(viewLifecycleOwner) {
            fastGetAppsCount(it)
        }

        viewModel.updatedAppSizes.observe(viewLifecycleOwner) {
            updatedAppSizes(it)
        }
    }

    /**
     * Analytics: a denial on the first check reports PermissionShown because the panel becomes
     * visible. After returning from settings, PermissionGranted or PermissionDenied is reported. A
     * grant on the first check reports nothing.
     */
    private fun isUsageStatsGranted(permissionCallback: PermissionCallbackWrapper) {
        if (permissionCallback.isGranted) {
            permissionGranted()

            if (!permissionCallback.isUserCallback) {
                Analytics.reportEvent(AppsManagerAnalyticsEvent.PermissionGranted())
            }
        } else {
            permissionDenied()
            if (!permissionCallback.isUserCallback) {
                Analytics.reportEvent(AppsManagerAnalyticsEvent.PermissionDenied())
            } else if(permissionCallback.isUserCallback) {
                Analytics.reportEvent(AppsManagerAnalyticsEvent.PermissionShown())
            }
        }
    }

    private fun fastGetAppsCount(count: Int) {
        // Fills the count into the apps_count format string, for example 42 gives the hint for 42
        // apps, before the full list has arrived.
        binding?.appsSearchEt?.hint = (resources.getString(R.string.apps_count).format(count))
    }

    /**
     * When the view model reports that sizes loaded, the current filtered list is sorted again and
     * every row is redrawn.
     */
    private fun updateApplicationsSizes(isSuccessful: Boolean) {
        if (adapter != null && isSuccessful) {
            viewModel.sortLastUseSort(adapter!!.filteredApps)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun updatedAppSizes(updatedAppSizes: List<InstalledAppInfo>) {
        if (adapter != null && binding != null) {
            // The adapter receives the RecyclerView together with the updated entries.
            adapter!!.sizeLoadingIsDone(binding!!.appsRv, updatedAppSizes)
        }
    }

    private fun setupSpinner() {
        // Returns early when the fragment has no context, because the resource lookups below need
        // one.
        if (context == null) return

        val modes = arrayOf(
            resources.getString(R.string.sort_by_app_size),
            resources.getString(R.string.sort_by_name),
            resources.getString(R.string.sort_by_use_time)
        )

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            modes
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.appsSearchModeSpinner?.apply {
            this.adapter = adapter
        }

        binding
            ?.appsSearchModeSpinner
            ?.isSelected = false

        // Deferred with post so the spinner has laid out its first child view before that view is
        // read with get(0).
        binding
            ?.appsSearchModeSpinner
            ?.post {
                // modes.indexOf(modes.first()) is always 0, so this selects the app-size entry
                // with animation.
                binding
                    ?.appsSearchModeSpinner
                    ?.setSelection(modes.indexOf(modes.first()), true)

                // The first mode is the app-size string, so this chain sets BY_APP_SIZE as the
                // starting sort.
                if (modes.first() == resources.getString(R.string.sort_by_app_size)) {
                    viewModel.setSortType(AppsManagerViewModel.SortType.BY_APP_SIZE.sortType)
                } else if(modes.first() == resources.getString(R.string.sort_by_use_time)) {
                    viewModel.setSortType(AppsManagerViewModel.SortType.BY_LAST_USE.sortType)
                } else if(modes.first() == resources.getString(R.string.sort_by_name)) {
                    viewModel.setSortType(AppsManagerViewModel.SortType.BY_NAME.sortType)
                }

                // The spinner shows the raw mode string, so it is replaced here by its UI wording.
                binding
                    ?.appsSearchModeSpinner
                    ?.get(0)
                    ?.findViewById<TextView>(android.R.id.text1)
                    ?.text = getUiStringVersion(modes.first())

                // The listener is attached only after the first selection and sort type have been
                // set.
                binding?.appsSearchModeSpinner?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // Without a view there is no text to read, and the selection is
                            // ignored.
                            if (view != null) {
                                val textView = view.findViewById<TextView>(android.R.id.text1)!!
                                // The sort type is taken from the row's displayed text. Analytics
                                // receives this raw mode string before the text is replaced by the
                                // UI wording.
                                val sortType = textView.text.toString()

                                Analytics.reportEvent(AppsManagerAnalyticsEvent.SortChange(sortType))

                                getUiStringVersion(sortType)?.let {
                                    textView.text = it
                                }


                                this@AppsManagerFragment.adapter?.let { appsAdapter ->
                                    if (sortType == resources.getString(R.string.sort_by_app_size)) {
                                        viewModel.setSortType(AppsManagerViewModel.SortType.BY_APP_SIZE.sortType)
                                    } else if(sortType == resources.getString(R.string.sort_by_use_time)) {
                                        viewModel.setSortType(AppsManagerViewModel.SortType.BY_LAST_USE.sortType)
                                    } else if(sortType == resources.getString(R.string.sort_by_name)) {
                                        viewModel.setSortType(AppsManagerViewModel.SortType.BY_NAME.sortType)
                                    }

                                    // setApps assigns the full list to filteredApps as well, so
                                    // changing the sort also clears any search narrowing in the
                                    // adapter. An empty list is skipped.
                                    if (appsAdapter.apps.isNotEmpty())
                                        setApps(appsAdapter.apps)
                                }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                    }
            }
    }

    /**
     * Called for new installed-app data and after each sort change. The adapter's full list and
     * filtered list both become the given list.
     */
    private fun setApps(apps: List<InstalledAppInfo>) {
        viewModel.sortLastUseSort(apps)
        adapter?.apps = apps
        adapter?.filteredApps = apps
        adapter?.notifyDataSetChanged()
    }

    private fun setFilteredApps(apps: List<InstalledAppInfo>) {
        // The hint shows the number of matches, so it follows every search result.
        binding?.appsSearchEt?.hint = resources.getString(R.string.apps_count).format(apps.size)

        viewModel.sortLastUseSort(apps)
        adapter?.filteredApps = apps
        adapter?.notifyDataSetChanged()
    }

    /**
     * While loading, row taps are ignored and the search field is disabled. The loadingFl overlay
     * is shown until loading ends.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            isRvClickable = false
            binding?.loadingFl?.visibility = View.VISIBLE
            binding?.appsSearchEt?.isEnabled = false
        } else {
            isRvClickable = true
            binding?.loadingFl?.visibility = View.GONE
            binding?.appsSearchEt?.isEnabled = true
        }
    }

    private fun getUiStringVersion(eventParameterString: String): String? {
        return if (eventParameterString == resources.getString(R.string.sort_by_app_size)) {
            resources.getString(R.string.sort_by_app_size_ui)
        } else if (eventParameterString == resources.getString(R.string.sort_by_name)) {
            resources.getString(R.string.sort_by_name_ui)
        } else if (eventParameterString == resources.getString(R.string.sort_by_use_time)) {
            resources.getString(R.string.sort_by_use_time_ui)
        } else {
            null
        }
    }

    companion object {
        /**
         * Returned through the screenName override.
         */
        private const val SCREEN_NAME = "AppsManager"
        /**
         * The Appodeal placement name passed when the banner is shown.
         */
        private const val PLACEMENT_NAME = "apps_manager_banner"
    }
}
