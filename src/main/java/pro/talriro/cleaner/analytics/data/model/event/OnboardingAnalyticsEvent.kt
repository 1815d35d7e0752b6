/*
 * Defines the onboarding analytics events as a sealed hierarchy. Each subtype passes a constant
 * name up to AnalyticsEvent, and the two cleanup results also pass a cleaned_mb value. Being
 * sealed, all subtypes sit in this file, so a `when` over OnboardingAnalyticsEvent can be
 * exhaustive and stops compiling when a subtype is added, until the new case is handled.
 */
package pro.talriro.cleaner.analytics.data.model.event

import pro.talriro.cleaner.analytics.data.model.event.base.AnalyticsEvent

sealed class OnboardingAnalyticsEvent(
    name: String,
    parameters: Map<String, Any> = mapOf(),
) : AnalyticsEvent(name = name, parameters = parameters) {

    /**
     * An object, so one shared instance is reused; the class subtypes create a fresh instance on
     * each construction.
     */
    object DebugUser : OnboardingAnalyticsEvent(name = "onboarding_debug_user")

    class WelcomeShow : OnboardingAnalyticsEvent(name = "onboarding_welcome_show")
    class WelcomeTapStart : OnboardingAnalyticsEvent(name = "onboarding_welcome_tap_start")

    class PermissionsShow : OnboardingAnalyticsEvent(name = "onboarding_permissions_show")
    class PermissionsTapDiskAccess : OnboardingAnalyticsEvent(name = "onboarding_permissions_tap_disk_access")
    /**
     * Names are passed to the base class exactly as written, so renaming any string changes the
     * emitted name.
     */
    class PermissionsDiskAccessGranted : OnboardingAnalyticsEvent(name = "onboarding_permissions_disk_access_grntd")
    class PermissionsDiskAccessDenied : OnboardingAnalyticsEvent(name = "onboarding_permissions_disk_access_dnied")
    class PermissionsTapUsageStats : OnboardingAnalyticsEvent(name = "onboarding_permissions_tap_usage_stats")
    class PermissionsUsageStatsGranted : OnboardingAnalyticsEvent(name = "onboarding_permissions_usage_stats_grntd")
    class PermissionsUsageStatsDenied : OnboardingAnalyticsEvent(name = "onboarding_permissions_usage_stats_dnied")

    class PermissionsFilesCleanupShow : OnboardingAnalyticsEvent(name = "onboarding_files_cleanup_show")
    object Skip : OnboardingAnalyticsEvent(name = "onboarding_skip")
    class Complete : OnboardingAnalyticsEvent(name = "onboarding_complete")
    class PermissionsFilesCleanupDone(cleanedMb: Float) : OnboardingAnalyticsEvent(
        name = "onboarding_files_cleanup_done",
        parameters = mapOf("cleaned_mb" to cleanedMb),
    )
    class PermissionsRamCleanupShow : OnboardingAnalyticsEvent(name = "onboarding_ram_cleanup_show")
    /**
     * Uses the same cleaned_mb key as PermissionsFilesCleanupDone; a Float such as 12.5f is boxed
     * into the Map<String, Any>.
     */
    class PermissionsRamCleanupDone(cleanedMb: Float) : OnboardingAnalyticsEvent(
        name = "onboarding_ram_cleanup_done",
        parameters = mapOf("cleaned_mb" to cleanedMb),
    )
    class ProShow : OnboardingAnalyticsEvent(name = "onboarding_pro_show")
    class ProClose : OnboardingAnalyticsEvent(name = "onboarding_pro_close")
    class ProPurchase : OnboardingAnalyticsEvent(name = "onboarding_pro_purchase")
}
