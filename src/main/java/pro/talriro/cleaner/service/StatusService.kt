/*
 * Keeps a low-importance ongoing notification that shows the free RAM percentage and opens
 * MainActivity when tapped. The companion's start and stop begin or end the service. onCreate
 * makes the channel and goes foreground with a first reading. The first onStartCommand that finds
 * monitoring enabled launches one collection of MonitorRamUsage on the main scope, and each
 * emitted value is rebuilt into a notification under the same id. onDestroy cancels that scope.
 */
package pro.talriro.cleaner.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pro.talriro.cleaner.R
import pro.talriro.cleaner.analytics.data.model.event.NotificationsAnalyticsEvent
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.core.data.model.NotificationSource
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.domain.interactor.GetFreeRamInPercent
import pro.talriro.cleaner.domain.interactor.MonitorRamUsage
import pro.talriro.cleaner.presentation.main.MainActivity
import timber.log.Timber

/**
 * Foreground service whose ongoing notification shows the free RAM figure. It runs only while the
 * monitoring setting (AppPreferences.isStatusServiceEnabled) is on.
 */
@AndroidEntryPoint
class StatusService : Hilt_StatusService() {

    @Inject
    protected lateinit var appPreferences: AppPreferences

    @Inject
    protected lateinit var notificationManager: NotificationManager

    @Inject
    protected lateinit var powerManager: PowerManager

    @Inject
    protected lateinit var getFreeRamInPercent: GetFreeRamInPercent

    @Inject
    protected lateinit var monitorRamUsage: MonitorRamUsage

    private val mainScope = MainScope()
    /**
     * Non-null once a collection has been launched; it tells a repeated start command apart from
     * the first one.
     */
    private var monitoringJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Runs before startForeground because on Android 8.0 and later the notification needs its
        // channel. startForeground then blocks the main thread in runBlocking until the first
        // reading is ready.
        createNotificationChannel()
        // A service started with startForegroundService must call startForeground soon, even when
        // it stops again at once because monitoring is off.
        startForeground(NOTIFICATION_ID, buildNotification(runBlocking { getFreeRamInPercent.exec() }))
        // Reported on every creation, even one that onStartCommand stops at once because
        // monitoring is off.
        Analytics.reportEvent(NotificationsAnalyticsEvent.StatusServiceStart)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!appPreferences.isStatusServiceEnabled) {
            Timber.d("Status service is disabled")
            stopSelf()
            // START_NOT_STICKY keeps the system from recreating a service that was stopped for
            // this reason.
            return START_NOT_STICKY
        }

        // Repeated start() calls reach this check with monitoringJob already set and only report a
        // keep-alive event.
        if (monitoringJob == null) {
            monitoringJob = mainScope.launch {
                monitorRamUsage.exec().collect { freeRamInPercent ->
                    // The figure is not seen while the screen is off, so no refresh is posted then.
                    if (powerManager.isInteractive) {
                        // Uses the same id as startForeground, so this replaces the foreground
                        // notification instead of adding a second one.
                        notificationManager.notify(NOTIFICATION_ID, buildNotification(freeRamInPercent))
                    }
                }
            }
        } else {
            Analytics.reportEvent(NotificationsAnalyticsEvent.StatusServiceKeepAlive)
        }
        // START_STICKY asks the system to recreate the service after killing it; the new instance
        // goes through onCreate and the setting check again.
        return START_STICKY
    }

    override fun onDestroy() {
        // monitoringJob runs in mainScope, so cancelling the scope stops the collection.
        mainScope.cancel()
        monitoringJob = null
        Analytics.reportEvent(NotificationsAnalyticsEvent.StatusServiceStop)
        super.onDestroy()
    }

    private fun createNotificationChannel() {
        // Channels exist from API 26; below it, the PRIORITY_LOW set in buildNotification plays
        // their part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.status_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    private fun buildNotification(freeRamInPercent: Int): android.app.Notification {
        val views = RemoteViews(packageName, R.layout.view_notification_status).apply {
            setTextViewText(
                R.id.notificationCleanupDescriptionTv,
                getString(R.string.status_notification_free_ram, freeRamInPercent)
            )
            setTextViewText(
                R.id.notificationCleanupBoostTv,
                getString(R.string.status_notification_boost)
            )
        }

        val intent = MainActivity.createIntent(this, NotificationSource.STATUS_SERVICE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds and
        // refreshes its extras. A mutability flag is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // setOnlyAlertOnce keeps each refresh silent, and setOngoing keeps the user from swiping
        // the notification away.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_feature_clear_ram)
            .setCustomContentView(views)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "status_service"
        /**
         * Any nonzero value works here, because startForeground rejects 0.
         */
        private const val NOTIFICATION_ID = 1001

        /**
         * Uses startForegroundService on Android 8.0 and later and startService below. On 8.0 and
         * later, the service then owes the startForeground call that onCreate makes.
         */
        fun start(context: Context) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, StatusService::class.java)
            )
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, StatusService::class.java))
        }
    }
}
