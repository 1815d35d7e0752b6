/*
 * Binds the app-wide objects the rest of the graph asks for: system services taken from the
 * application context, its PackageManager and Resources, a Timber debug tree, and the debug and
 * permission checkers. Because the module is installed in the singleton component, each provider
 * receives the application context rather than an activity's. Every binding is @Reusable, so
 * Dagger may hand back a cached instance but does not promise one shared object. The usage-stats
 * checker gets its AppOpsManager through the graph instead of looking the service up itself.
 */
package pro.talriro.cleaner.core.di

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGranted
import pro.talriro.cleaner.core.domain.interactor.IsContactsPermissionGrantedImpl
import pro.talriro.cleaner.core.domain.interactor.IsDebug
import pro.talriro.cleaner.core.domain.interactor.IsDebugImpl
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGranted
import pro.talriro.cleaner.core.domain.interactor.IsFilesPermissionGrantedImpl
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGranted
import pro.talriro.cleaner.core.domain.interactor.IsUsageStatsPermissionGrantedImpl
import timber.log.Timber

@InstallIn(SingletonComponent::class)
@Module
class CoreModule {

    @Provides
    @Reusable
    fun provideTimberTree(): Timber.Tree = Timber.DebugTree()

    @Provides
    @Reusable
    fun provideActivityManager(@ApplicationContext context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Provides
    @Reusable
    fun provideAppOpsManager(@ApplicationContext context: Context): AppOpsManager =
        context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

    @Provides
    @Reusable
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    @Reusable
    fun providePackageManager(@ApplicationContext context: Context): PackageManager =
        context.packageManager

    @Provides
    @Reusable
    fun provideUsageStatsManager(@ApplicationContext context: Context): UsageStatsManager =
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

    @Provides
    @Reusable
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    /**
     * IsDebugImpl is built with no context, unlike the permission checkers below.
     */
    @Provides
    @Reusable
    fun provideIsDebug(): IsDebug = IsDebugImpl()

    @Provides
    @Reusable
    fun provideIsContactsPermissionGranted(
        @ApplicationContext context: Context
    ): IsContactsPermissionGranted = IsContactsPermissionGrantedImpl(context)

    @Provides
    @Reusable
    fun provideIsFilesPermissionGranted(
        @ApplicationContext context: Context
    ): IsFilesPermissionGranted = IsFilesPermissionGrantedImpl(context)

    /**
     * Listing AppOpsManager as a parameter makes Dagger resolve it through the graph, which in
     * this module means provideAppOpsManager above.
     */
    @Provides
    @Reusable
    fun provideIsUsageStatsPermissionGranted(
        @ApplicationContext context: Context,
        appOpsManager: AppOpsManager
    ): IsUsageStatsPermissionGranted = IsUsageStatsPermissionGrantedImpl(context, appOpsManager)
}
