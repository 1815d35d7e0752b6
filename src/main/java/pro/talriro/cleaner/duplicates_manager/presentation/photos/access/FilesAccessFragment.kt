/*
 * Shows a screen asking for file access before the duplicate image search and moves on once access
 * is granted. A tap on allowAccessTv reports a tap event and then opens one of two requests,
 * depending on the Android version. Both result launchers lead back into checkFilesPermission. It
 * asks isFilesPermissionGranted for the current state and either reports success and navigates to
 * the duplicate images destination, or reports a denial and stays. Binding, launchers and nav
 * controller are set in onViewCreated and nulled in onDestroyView, so every use goes through safe
 * calls.
 */
package pro.talriro.cleaner.duplicates_manager.presentation.photos.access

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.talriro.cleaner.analytics.data.model.event.PhotoDuplicatesAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.duplicates_manager.R
import pro.talriro.cleaner.duplicates_manager.databinding.FragmentFilesAccessBinding

@AndroidEntryPoint
internal class FilesAccessFragment : Hilt_FilesAccessFragment() {

    private var binding: FragmentFilesAccessBinding? = null

    @Inject
    lateinit var isFilesPermissionGranted: IsFilesPermissionGranted

    private var requestPermissionHigherQLauncher: ActivityResultLauncher<Intent>? = null
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private var tabsNavController: NavController? = null

    companion object {
        private const val SCREEN_NAME = "FilesAccessFragment"
    }

    override val screenName = SCREEN_NAME

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentFilesAccessBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up the NavController from the view tree and keeps it so checkFilesPermission can
        // navigate after a result arrives.
        tabsNavController = Navigation.findNavController(view)
        // The per-permission result map is ignored; the callback re-checks the real state through
        // the interactor instead.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            checkFilesPermission()
        }
        // The settings screen gives no useful result code, so on return the callback re-checks
        // access the same way as the runtime request.
        requestPermissionHigherQLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkFilesPermission()
        }

        setupUI()

        // Runs on every view creation, so the shown event is reported again whenever the view is
        // rebuilt.
        PhotoDuplicatesAnalyticsEvent.PermissionShown().let {
            Analytics.reportEvent(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so no callback or click uses a dead view or controller after
        // destruction.
        tabsNavController = null
        binding = null
        requestPermissionLauncher = null
        requestPermissionHigherQLauncher = null
    }

    private fun setupUI() {
        binding?.allowAccessTv?.setOnClickListener {
            PhotoDuplicatesAnalyticsEvent.PermissionTap().let {
                Analytics.reportEvent(it)
            }
            requireFilesPermission()
        }
    }

    private fun requireFilesPermission() {
        // From API 30 (R), all-files access is granted on a system settings page rather than
        // through a runtime dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The package URI points the settings page at this app's own entry.
            val uri = Uri.parse("package:${requireContext().packageName}")
            val i = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            requestPermissionHigherQLauncher?.launch(i)
        } else {
            // Below API 30, both read and write storage are requested in one dialog.
            requestPermissionLauncher?.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    private fun checkFilesPermission() {
        // Navigation happens only when access is granted; on denial the user stays here and can
        // tap again.
        if (isFilesPermissionGranted.exec()) {
            PhotoDuplicatesAnalyticsEvent.PermissionGranted().let {
                Analytics.reportEvent(it)
            }
            tabsNavController?.navigate(R.id.action_filesAccessFragment_to_duplicateImagesFragment)
        } else {
            PhotoDuplicatesAnalyticsEvent.PermissionDenied().let {
                Analytics.reportEvent(it)
            }
        }
    }
}
