/*
 * Shows a screen that asks for contacts access and reports analytics events along the way. Tapping
 * the allow-access view reports a tap and requests read and write contacts permissions through a
 * launcher registered in onViewCreated. When the result returns, the injected check decides the
 * outcome: if access is granted, it reports that and navigates to the duplicate contacts screen;
 * otherwise it reports a denial. The binding, launcher and nav controller exist only while the
 * view does and are cleared in onDestroyView.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.contacts.access

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.talriro.cleaner.analytics.data.model.event.ContactsDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.databinding.FragmentContactsAccessBinding

@AndroidEntryPoint
class ContactsAccessFragment : Hilt_ContactsAccessFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the safe calls in
     * setupUI do nothing.
     */
    private var binding: FragmentContactsAccessBinding? = null

    @Inject
    protected lateinit var isContactsPermissionGranted: IsContactsPermissionGranted

    override val screenName: String = SCREEN_NAME

    private var tabsNavController: NavController? = null

    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContactsAccessBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolved from this fragment's view, so navigation goes through the controller that hosts
        // this screen.
        tabsNavController = Navigation.findNavController(view)

        // The result map is not read; the outcome comes from isContactsPermissionGranted.exec(),
        // which checks the current permission state rather than the per-permission booleans in the
        // map.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->

            if (isContactsPermissionGranted.exec()) {

                Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.PermissionGranted())

                tabsNavController?.navigate(R.id.action_contactsAccessFragment_to_duplicateContactsFragment)
            } else {

                Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.PermissionDenied())
            }
        }

        // The click handler reads requestPermissionLauncher only when tapped, so the launcher just
        // has to be assigned before the first tap.
        setupUI()

        // Reported on every view creation, so a recreated view reports the screen as shown again.
        Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.PermissionShown())
    }

    /**
     * Clears every reference tied to the view so none outlives it; a new view assigns them again
     * in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        requestPermissionLauncher = null
        tabsNavController = null
    }

    private fun setupUI() {

        binding?.allowAccessTv?.setOnClickListener {

            Analytics.reportEvent(ContactsDuplicatesAnalyticsEvent.PermissionTap())

            // Both permissions go in one request, and the callback above fires once with results
            // for both.
            requestPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
            )
        }
    }

    private companion object {

        private const val SCREEN_NAME = "ContactsAccessFragment"
    }
}
