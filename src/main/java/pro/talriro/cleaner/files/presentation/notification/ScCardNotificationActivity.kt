/*
 * Shows a notification card that closes itself when the close icon is tapped or when the
 * deep-cleanup view model reports that loading has ended. onCreate inflates the layout, wires the
 * close button, then subscribes to the loading state and starts the delay.
 */
package pro.talriro.cleaner.files.presentation.notification

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.files.databinding.ActivityDeepCleanupNotificationBinding
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupViewModel

@AndroidEntryPoint
class ScCardNotificationActivity : Hilt_ScCardNotificationActivity() {
    private var binding: ActivityDeepCleanupNotificationBinding? = null
    /**
     * Obtained through viewModels(), so it lives in this activity's view-model store and survives
     * configuration changes.
     */
    private val viewModel: DeepCleanupViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeepCleanupNotificationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupUI()
        setupViewModel()
    }

    private fun setupUI() {
        binding?.notificationDeepCleanupCloseIv?.setOnClickListener { finish() }
    }

    private fun setupViewModel() {
        viewModel.notificationIsLoading.observe(this) { loadingState -> notificationDelayIsLoading(loadingState) }
        viewModel.notificationDelay()
    }

    private fun notificationDelayIsLoading(loadingState: Boolean) {
        // Only a false value closes the screen; true keeps the card open while the delay runs.
        if (loadingState.not()) finish()
    }
}
