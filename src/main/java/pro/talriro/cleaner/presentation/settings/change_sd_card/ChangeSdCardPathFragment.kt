/*
 * Lets the user pick a document tree, meant for an SD card, and stores its URI through the
 * settings view model. onViewCreated registers a result callback and, on first creation only,
 * calls start. Below Android R, start launches the system tree picker and then a notification
 * activity; on newer versions it shows a toast and reports a non-fatal error. When the picker
 * returns a URI, the app gets read and write grants that persist, then saves the URI. The fragment
 * pops itself off the back stack whatever the outcome.
 */
package pro.talriro.cleaner.presentation.settings.change_sd_card

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.databinding.FragmentSettingsBinding
import pro.talriro.cleaner.files.presentation.notification.ScCardNotificationActivity
import pro.talriro.cleaner.presentation.settings.SettingsViewModel
import timber.log.Timber

@AndroidEntryPoint
class ChangeSdCardPathFragment : Hilt_ChangeSdCardPathFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var activityOpenDocumentTreeIntent: ActivityResultLauncher<Intent>? = null
    private var navController: NavController? = null

    private val viewModel: SettingsViewModel by viewModels()
    override val screenName = "ChangeSdCardPathFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        activityOpenDocumentTreeIntent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A result without a data URI saves nothing but still reaches the pop below.
                    result.data?.data?.let {
                        requireContext().grantUriPermission(
                            requireActivity().application.packageName,
                            it,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    + Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        // Persisting the grant keeps access to the tree after the process
                        // restarts. The flags add to 3, the same as OR-ing them, because each is a
                        // separate bit.
                        requireContext().contentResolver.takePersistableUriPermission(
                            it,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION +
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        viewModel.writeCardSdUri(it)
                    }
                }
                // Runs for OK, cancel and missing data alike, so this screen never stays open
                // after the picker closes.
                navController?.popBackStack()
            }

        // Skipping restored states keeps a configuration change from opening the picker a second
        // time.
        if (savedInstanceState == null) {
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references with the view keeps the fragment from holding the old view's
        // navigation controller.
        navController = null
        activityOpenDocumentTreeIntent = null
    }

    private fun start() {
        if (checkSdCardRequest()) {
            startSdCardRequest()
        } else {
            Toast.makeText(requireContext(), "Not expected android version", Toast.LENGTH_LONG).show()
            IllegalStateException("Android version is not correct - " + Build.VERSION.SDK_INT).let {
                Timber.e(it)
                Analytics.reportNonFatal(it)
            }
        }
    }

    private fun checkSdCardRequest(): Boolean {
        // True only below API 30 (Android R); on 30 and above, start reports an error instead of
        // opening the picker.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
    }

    private fun startSdCardRequest() {
        // If the launcher is null nothing launches, but the notification activity is still
        // started.
        activityOpenDocumentTreeIntent?.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE))
        showNotificationMessage()
    }

    private fun showNotificationMessage() {
        startActivity(Intent(requireContext(), ScCardNotificationActivity::class.java))
    }

    private companion object {
        @Deprecated("The test environment does not support adding SD cards."
                + "However, if you find a way to test it, feel free to enable this feature."
                + "The functionality is already implemented and integrated into the app.")
        private const val SCREEN_NAME = "ChangeSdCardPathFragment"
    }
}
