/*
 * Hosts the duplicates screen: a tab bar over a nested NavHostFragment, where picking the contacts
 * or photos tab moves the nested graph to that section from whichever destination is current.
 * ActivityUpdater is held between attach and detach for the toolbar title, and the binding and nav
 * host only between view creation and destruction.
 */
package pro.talriro.cleaner.duplicates_manager.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.databinding.FragmentDuplicatesBinding
import timber.log.Timber

@AndroidEntryPoint
class DuplicatesFragment : Hilt_DuplicatesFragment() {

    override val screenName: String = SCREEN_NAME
    private var activityUpdater: ActivityUpdater? = null
    private var binding: FragmentDuplicatesBinding? = null
    private var tabsNavHost: NavHostFragment? = null
    private var currentDestinationId: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater; any other context makes this cast
        // throw on attach.
        activityUpdater = context as ActivityUpdater?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDuplicatesBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain a NavHostFragment under this id, or the non-null cast throws.
        tabsNavHost =
            childFragmentManager.findFragmentById(R.id.nav_host_duplicate_fragment) as NavHostFragment
        tabsNavHost?.navController?.addOnDestinationChangedListener { _, destination, _ ->
            Timber.d("Destinations test: changed - ${destination.label}")
            currentDestinationId = destination.id
        }

        setupUI()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so the title is restored each time the screen becomes visible again, not
        // only on first creation.
        activityUpdater?.showToolbar(resources.getString(R.string.duplicates_manager_toolbar_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping view-bound references here keeps the fragment from holding the destroyed view
        // hierarchy.
        binding = null
        tabsNavHost = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.tabsContainerTl?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tabs are matched by their visible text against string resources, so a tab
                    // label that differs from both strings throws.
                    when (tab.text.toString()) {
                        resources.getString(R.string.tab_contacts) -> {
                            Timber.d("Destinations test: current - ${tabsNavHost?.navController?.currentDestination?.label}")
                            // The action depends on the current back-stack destination:
                            // duplicateImagesFragment or filesAccessFragment navigates to
                            // duplicateContactsFragment, either contacts screen stays put, and any
                            // other destination throws.
                            when (tabsNavHost?.navController?.currentBackStackEntry?.destination?.id) {
                                R.id.duplicateImagesFragment ->
                                    tabsNavHost?.navController?.navigate(R.id.action_duplicateImagesFragment_to_duplicateContactsFragment)
                                R.id.filesAccessFragment ->
                                    tabsNavHost?.navController?.navigate(R.id.action_filesAccessFragment_to_duplicateContactsFragment)
                                R.id.duplicateContactsFragment, R.id.contactsAccessFragment -> Unit
                                else -> throw IllegalStateException("Unexpected fragment")
                            }
                        }
                        resources.getString(R.string.tab_photos) -> {
                            // Mirror of the contacts case: either contacts screen navigates to
                            // duplicateImagesFragment, while duplicateImagesFragment or
                            // filesAccessFragment is left as is.
                            when (tabsNavHost?.navController?.currentBackStackEntry?.destination?.id) {
                                R.id.duplicateContactsFragment ->
                                    tabsNavHost?.navController?.navigate(R.id.action_duplicateContactsFragment_to_duplicateImagesFragment)
                                R.id.contactsAccessFragment ->
                                    tabsNavHost?.navController?.navigate(R.id.action_contactsAccessFragment_to_duplicateImagesFragment)
                                R.id.duplicateImagesFragment, R.id.filesAccessFragment -> Unit
                                else -> throw IllegalStateException("Unexpected fragment")
                            }
                        }
                        else -> {
                            throw IllegalStateException("Unexpected fragment")
                        }
                    }
                }
            }

            // Tapping the already selected tab does nothing, so no duplicate navigation is pushed.
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        })
    }

    private companion object {
        const val SCREEN_NAME = "DuplicatesFragment"
    }

}
