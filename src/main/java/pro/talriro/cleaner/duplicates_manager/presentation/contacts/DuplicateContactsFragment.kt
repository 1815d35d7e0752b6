/*
 * Finds and merges duplicate contacts on one screen, with the view model doing the work and this
 * fragment reacting to its LiveData. onViewCreated wires the adapter callbacks, the observers and
 * the merge-all button, then asks the view model to check the contacts permission. A granted
 * permission starts the duplicate calculation and a denied one navigates to the access screen.
 * Calculated groups fill the adapter, and when merging ends with the adapter reporting all
 * contacts merged, the host activity is told to show the success screen. Analytics events mark
 * showing, analysis, tapping merge-all and merge completion, and a banner is shown with the UI and
 * released with the view.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.ads.domain.Ads
import pro.talriro.cleaner.analytics.data.model.event.ContactsDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.data.model.ContactsWrapper
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.databinding.FragmentDuplicateContactsBinding
import pro.talriro.cleaner.duplicates_manager.presentation.contacts.adapter.DuplicateContactsListAdapter

@AndroidEntryPoint
class DuplicateContactsFragment : Hilt_DuplicateContactsFragment() {

    private companion object {
        @Deprecated("")
        private const val SCREEN_NAME = "DuplicateContactsFragment"
    }

    override val screenName: String
        get() = SCREEN_NAME

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through
     * binding?. and a LiveData or adapter callback arriving without a view does nothing.
     */
    private var binding: FragmentDuplicateContactsBinding? = null
    private var adapter: DuplicateContactsListAdapter? = null
    private val viewModel by viewModels<DuplicateContactsViewModel>()
    /**
     * Held from onAttach to onDetach so success navigation can reach the host activity.
     */
    private var activityUpdater: ActivityUpdater? = null
    private var tabsNavController: NavController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // ActivityUpdater.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDuplicateContactsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupRecyclerView attaches it and before setupAdapter
        // fills in its callbacks.
        adapter = DuplicateContactsListAdapter(resources)
        // Needs the created view, which is why this is not done in onAttach or onCreate.
        tabsNavController = Navigation.findNavController(view)
        setupRecyclerView()
        setupAdapter()
        setupViewModel()
        setupUI()
        // Called after setupViewModel so the permission result is delivered to an observer that is
        // already registered.
        viewModel.checkContactsPermission()
        Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.Show())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        tabsNavController = null
        // Releases the banner started by showAds in setupUI.
        Ads.appodeal?.releaseBanner(requireActivity())
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupAdapter() {
        adapter?.apply {
            // Called by the adapter when it runs out of groups; the merge button is removed from
            // layout rather than hidden.
            emptyDuplicates = {
                binding?.apply {
                    noDuplicatesTv.visibility = VISIBLE
                    mergeAllDuplicatesBtn.visibility = GONE
                }
            }
            loadContactPhoto = {
                viewModel.loadPhoto(requireContext(), it)
            }
            // A single group is wrapped in a one-item list so one view model call handles both
            // single and merge-all cases.
            mergeDuplicates = {
                viewModel.mergeDuplicates(listOf(it))
            }
        }
    }

    private fun setupUI() {
        binding?.apply {
            mergeAllDuplicatesBtn.setOnClickListener {
                this@DuplicateContactsFragment.adapter?.apply {
                    Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.TapMergeAll())
                    // The adapter list is cleared right after this call, so a copy is passed to
                    // keep the merge input independent of that clear.
                    val list = ArrayList<ContactsWrapper>().apply {
                        addAll(contacts)
                    }
                    viewModel.mergeDuplicates(list)
                    contacts.clear()
                    notifyDataSetChanged()
                }
            }
        }
        showAds()
    }

    private fun setupViewModel() {
        with(viewModel) {
            contactDiff.observe(
                viewLifecycleOwner, this@DuplicateContactsFragment::contactsReady
            )
            isCalculationLoading.observe(
                viewLifecycleOwner, this@DuplicateContactsFragment::isCalculationLoading
            )
            photoLoadDone.observe(
                viewLifecycleOwner, this@DuplicateContactsFragment::loadPhotoIsDone
            )
            isMergeLoading.observe(
                viewLifecycleOwner, this@DuplicateContactsFragment::isMergeLoading
            )
            isContactsPermissionGranted.observe(
                viewLifecycleOwner, this@DuplicateContactsFragment::isContactsPermissionGranted
            )
            mergedDuplicates.observe(
                viewLifecycleOwner, this@DuplicateContactsFragment::mergedDuplicates
            )
        }
    }

    /**
     * Permission result decides the route: start calculating duplicates, or leave for the contacts
     * access screen.
     */
    private fun isContactsPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            viewModel.startContactDiffCalculation()
        } else {
            tabsNavController?.navigate(
                R.id.action_duplicateContactsFragment_to_contactsAccessFragment
            )
        }
    }

    private fun mergedDuplicates(list: List<ContactsWrapper>) {
        // Sums the contacts across merged groups, e.g. groups of sizes 2 and 3 give 5; an empty
        // list makes reduceOrNull return null, so the count is 0.
        val count = list.map { it.list.size }.reduceOrNull { acc, duplicateCount ->
            acc + duplicateCount
        } ?: 0
        Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.Done(count))
    }

    private fun showAds() {
        binding?.apply {
            // The banner view is nullable in the binding, so the banner is only requested when
            // this layout has it; it is addressed by view id and placement name.
            contactsDuplicatesBannerView?.apply {
                Ads.appodeal?.showBanner(
                    requireActivity(),
                    R.id.contactsDuplicatesBannerView,
                    "contacts_duplicates_banner"
                )
            }
        }
    }

    /**
     * While merging, the button shows a progress label and ignores taps; when merging stops,
     * success navigation is checked first and then the button is restored.
     */
    private fun isMergeLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.apply {
                mergeAllDuplicatesBtn.text = resources.getString(
                    R.string.contacts_merging
                )
                mergeAllDuplicatesBtn.isClickable = false
            }
        } else {
            adapter?.let {
                if (it.allContactsMerged()) {
                    startSuccess()
                }
            }

            binding?.apply {
                mergeAllDuplicatesBtn.text = resources.getString(
                    R.string.contacts_merge_all_contacts
                )
                mergeAllDuplicatesBtn.isClickable = true
            }
        }
    }

    private fun startSuccess() {
        val title = resources.getString(R.string.contacts_are_merged)

        // Throws IllegalStateException with this message if there is no current destination, for
        // example once tabsNavController was cleared in onDestroyView.
        val actionResId = requireNotNull(tabsNavController?.currentDestination?.id) {
            "Action id is null, check current destination"
        }

        val mainPageTitle = resources.getString(R.string.duplicates_manager_toolbar_title)

        // The current destination id is passed for both destination arguments.
        activityUpdater?.navigateToSuccessFragment(
            actionResId, title, actionResId, mainPageTitle
        )
    }

    private fun loadPhotoIsDone(photoWrapper: LoadPhotoWrapper) {
        adapter?.apply {
            binding?.apply {
                // The RecyclerView is passed so the adapter can locate the row whose photo
                // finished loading.
                updatePhoto(contactsRv, photoWrapper)
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.apply {
            // contactsRv is nullable in the binding; without it no layout manager or adapter is
            // attached.
            val recyclerView: RecyclerView = contactsRv ?: return@apply
            val viewManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
            )

            recyclerView.also {
                it.layoutManager = viewManager
                it.adapter = adapter
            }
        }
    }

    /**
     * Reports the total contact count first, e.g. three groups of 2 give Analyzed(6), then
     * switches between the empty state and the list.
     */
    private fun contactsReady(contacts: List<ContactsWrapper>) {
        adapter?.apply {
            val count = contacts.map { it.list.size }.reduceOrNull { acc, i ->
                acc + i
            } ?: 0
            Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.Analyzed(count))

            if (contacts.isEmpty()) {
                binding?.apply {
                    noDuplicatesTv.visibility = VISIBLE
                    mergeAllDuplicatesBtn.visibility = INVISIBLE
                    contactsRv.visibility = INVISIBLE
                }
                // Returning here leaves the adapter's previous contents in place; they are only
                // hidden along with the list.
                return
            } else {
                binding?.apply {
                    noDuplicatesTv.visibility = GONE
                    mergeAllDuplicatesBtn.visibility = VISIBLE
                    contactsRv.visibility = VISIBLE
                }
            }

            // Contents are replaced in place and fully refreshed instead of diffed.
            this.contacts.clear()
            this.contacts.addAll(contacts)
            notifyDataSetChanged()
        }

    }

    /**
     * The merge button visibility set here and in contactsReady overlap, so its final state
     * depends on which of the two observers runs last.
     */
    private fun isCalculationLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.apply {
                loadingContainerCl.visibility = VISIBLE
                loadingActionTv.text = resources.getString(R.string.contacts_searching)
                mergeAllDuplicatesBtn.visibility = GONE
            }
        } else {
            binding?.apply {
                loadingContainerCl.visibility = GONE
                loadingActionTv.text = ""
                mergeAllDuplicatesBtn.visibility = VISIBLE
            }
        }
    }
}
