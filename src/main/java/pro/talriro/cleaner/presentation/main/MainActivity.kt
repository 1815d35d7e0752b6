/*
 * Hosts the app's navigation graph and acts as the ActivityUpdater through which fragments control
 * the toolbar and open the success screen. onCreate inflates the layout and obtains the
 * NavController. It then sets up status bar colour, ads, in-app messaging and the rating prompt.
 * Next it examines the launch intent twice: once for a notification-source extra and once for a
 * Firebase dynamic link. Last, it starts StatusService. onNewIntent repeats the same two intent
 * checks. createIntent and checkIntent share the EXTRA_SOURCE key, so notifications can tell the
 * activity where a tap came from.
 */
package pro.talriro.cleaner.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pro.talriro.cleaner.R
import pro.talriro.cleaner.ads.domain.interactor.ads.InitializeAds
import pro.talriro.cleaner.analytics.data.model.event.CleanupDoneAnalyticsEvent
import pro.talriro.cleaner.analytics.data.model.event.NotificationsAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.NotificationSource
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.ActivityMainBinding
import pro.talriro.cleaner.domain.interactor.InitInAppMessaging
import pro.talriro.cleaner.domain.navigator.LinkManager
import pro.talriro.cleaner.domain.smart_rate.SmartRate
import pro.talriro.cleaner.files.presentation.deep_cleanup.DeepCleanupFragmentDirections
import pro.talriro.cleaner.files.presentation.files_cleanup.FilesCleanupFragmentDirections
import pro.talriro.cleaner.process_manager.presentation.ProcessManagerFragmentDirections
import pro.talriro.cleaner.service.StatusService

import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ActivityUpdater {

    companion object {
        /**
         * Written by createIntent and read by checkIntent. Both sides must use this same key.
         */
        private const val EXTRA_SOURCE = "source"
        /**
         * The enum's name is stored, so checkIntent can rebuild it with valueOf. With a null
         * source, the intent simply carries no extra.
         */
        fun createIntent(context: Context, source: NotificationSource? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                source?.name?.let { safeSource -> putExtra(EXTRA_SOURCE, safeSource) }
            }
        }
    }

    /**
     * Nullable, so the toolbar methods do nothing instead of failing if they are called before
     * onCreate has set it.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Assigned in onCreate. Any use before that, for example through getNavController, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * Hilt fills these injected fields during super.onCreate, which is why they are used only
     * after that call.
     */
    @Inject
    protected lateinit var initInAppMessaging: InitInAppMessaging

    @Inject
    protected lateinit var linkManager: LinkManager

    @Inject
    protected lateinit var smartRate: SmartRate

    @Inject
    protected lateinit var initializeAds: InitializeAds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding

        // Routing the toolbar arrow through onBackPressed gives it the same success-screen
        // handling as the system back button.
        binding.toolbarBackIb.setOnClickListener { onBackPressed() }
        setContentView(binding.root)

        // The cast requires the nav_host_fragment container to hold a NavHostFragment; any other
        // fragment type throws ClassCastException.
        navController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController

        setStatusBarColor()
        initAds()
        initInAppMessaging()
        showSmartRate()
        checkIntent(intent)
        // Must run after navController is assigned, because the link listener passes navController
        // to linkManager.
        checkDynamicLinkIntent(intent)
        StatusService.start(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the new intent is examined here. The analytics and link handling run again for each
        // intent delivered to an existing instance.
        checkIntent(intent)
        checkDynamicLinkIntent(intent)
    }

    private fun checkIntent(intent: Intent?) {
        Timber.d("checkIntent: $intent")

        val safeIntent = intent ?: return
        val extraSource = safeIntent.getStringExtra(EXTRA_SOURCE)
        // valueOf throws on a name that matches no constant. That error is logged and treated as a
        // null source. A missing extra gives null with no error.
        val source = runCatching {
            extraSource?.let { safeExtraSource -> NotificationSource.valueOf(safeExtraSource) }
        }.onFailure { exception -> Timber.e(exception, "Failed to parse source == $extraSource") }
            .getOrNull()

        // Only taps on the status-service notification are reported. Every other source, and null,
        // is ignored.
        when (source) {
            NotificationSource.STATUS_SERVICE -> {
                Analytics.reportEvent(NotificationsAnalyticsEvent.TapStatusServiceNotification)
            }
            else -> Unit
        }
    }

    private fun checkDynamicLinkIntent(intent: Intent?) {
        Timber.d("checkDynamicLinkIntent: $intent")

        val safeIntent = intent ?: return
        // The lookup is asynchronous. Listeners registered with this activity are tied to its
        // lifecycle and are removed when it stops.
        Firebase.dynamicLinks
            .getDynamicLink(safeIntent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.link?.let { deepLink ->
                    Timber.d("Got link: $deepLink")
                    linkManager.manageUri(navController = navController, uri = deepLink)
                }
            }
            .addOnFailureListener(this) { exception -> Timber.e(exception) }
    }

    private fun initInAppMessaging() {
        initInAppMessaging.exec(activity = this)
    }

    override fun getNavController(): NavController {
        return navController
    }

    override fun showToolbar(title: String) {
        supportActionBar?.show()
        binding?.let { viewBinding ->
            viewBinding.toolbar.visibility = View.VISIBLE
            viewBinding.toolbarTitleTv.visibility = View.VISIBLE
            viewBinding.toolbarBackIb.visibility = View.VISIBLE
            viewBinding.toolbarTitleTv.text = title
        }
    }

    override fun hideToolbar() {
        // Unlike closeToolbar, this leaves the toolbar bar and the action bar visible, hiding only
        // the title and the back button.
        binding?.let { viewBinding ->
            viewBinding.toolbarTitleTv.visibility = View.GONE
            viewBinding.toolbarBackIb.visibility = View.GONE
        }
    }

    override fun closeToolbar() {
        supportActionBar?.hide()
        binding?.let { viewBinding ->
            viewBinding.toolbar.visibility = View.GONE
            viewBinding.toolbarTitleTv.visibility = View.GONE
            viewBinding.toolbarBackIb.visibility = View.GONE
        }
    }

    /**
     * destinationId selects the route and is also passed to the success screen as an argument. For
     * the files, deep-cleanup and process-manager screens, the action is taken from the screen
     * itself. For the three duplicate screens, the back stack is first unwound to mainFragment and
     * the main screen's action is used. An id not listed here does nothing.
     */
    override fun navigateToSuccessFragment(
        destinationId: Int,
        mainTitle: String,
        directionActionId: Int,
        toolbarTitle: String
    ) {
        when (destinationId) {
            R.id.filesCleanupFragment -> FilesCleanupFragmentDirections
                .actionFilesCleanupFragmentToSuccessOperationFragment(
                    mainTitle,
                    destinationId,
                    toolbarTitle
                )
                .run { navController.navigate(this) }

            R.id.duplicatesFragment -> {
                // Pops one entry per pass until the current destination is mainFragment. For
                // example, with a stack of main, duplicates and then one more screen, this takes
                // two pops.
                while (navController.currentDestination?.id != R.id.mainFragment) {
                    navController.popBackStack()
                }
                MainFragmentDirections
                    .actionMainFragmentToSuccessOperationFragment(
                        mainTitle,
                        destinationId,
                        toolbarTitle
                    )
                    .run { navController.navigate(this) }
            }

            R.id.deepCleanupFragment -> DeepCleanupFragmentDirections
                .actionDeepCleanupFragmentToSuccessOperationFragment(
                    mainTitle,
                    destinationId,
                    toolbarTitle
                )
                .run { navController.navigate(this) }

            R.id.processManagerFragment -> ProcessManagerFragmentDirections
                .actionProcessManagerFragmentToSuccessOperationFragment(
                    mainTitle,
                    destinationId,
                    toolbarTitle
                )
                .run { navController.navigate(this) }

            R.id.duplicateImagesFragment -> {
                while (navController.currentDestination?.id != R.id.mainFragment) {
                    navController.popBackStack()
                }
                MainFragmentDirections
                    .actionMainFragmentToSuccessOperationFragment(
                        mainTitle,
                        destinationId,
                        toolbarTitle
                    )
                    .run { navController.navigate(this) }
            }

            R.id.duplicateContactsFragment -> {
                while (navController.currentDestination?.id != R.id.mainFragment) {
                    navController.popBackStack()
                }
                MainFragmentDirections
                    .actionMainFragmentToSuccessOperationFragment(
                        mainTitle,
                        destinationId,
                        toolbarTitle
                    )
                    .run { navController.navigate(this) }
            }
        }
    }

    override fun navigateToTrampoline() {
        navController.navigate(R.id.trampolineFragment)
    }

    private fun initAds() {
        initializeAds.exec(activity = this)
    }

    private fun showSmartRate() {
        smartRate.showSmartRate(this)
    }

    private fun setStatusBarColor() {
        // Applies only below API 23. From API 23 onward, the status bar keeps the colour set by
        // the theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            window.statusBarColor = ResourcesCompat.getColor(
                resources, R.color.status_bar_color_api_lower_23, null
            )
    }

    override fun onBackPressed() {
        Timber.d("BackPressed: test")
        // On the success screen, a tap-back analytics event is sent once, then back is repeated
        // until mainFragment is current. On any other screen, back behaves as the default.
        if (navController.currentDestination?.id == R.id.successOperationFragment) {
            Analytics.reportEvent(CleanupDoneAnalyticsEvent.TapBack())
            // Leave the success screen by going back all the way to the main screen
            while (navController.currentDestination?.id != R.id.mainFragment) {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

}
