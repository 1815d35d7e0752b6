/*
 * Shows a bottom overlay notification about usage-stats access on top of this activity, then
 * closes the activity when the overlay is dismissed or has been shown long enough. Creation sets
 * up the window and the view-model observers and records an activity count. Each resume either
 * adds the overlay and asks the view model for a short pre-delay, or finishes at once. The
 * pre-delay result starts the view model's tick timer and fades the overlay in. Each tick adds to
 * a shared counter in OnboardingNotificationView, and passing NOTIFICATION_DELAY fades the overlay
 * out and finishes the activity.
 */
package pro.talriro.cleaner.presentation.onboarding.notification

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.R
import pro.talriro.cleaner.databinding.ActivityOnboardingBinding
import pro.talriro.cleaner.presentation.onboarding.OnboardingViewModel
import pro.talriro.cleaner.presentation.onboarding.views.OnboardingNotificationView
import pro.talriro.cleaner.service.StatusService
import timber.log.Timber

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * GlobalScope is not tied to this activity, so the delayed check started from onDestroy still
     * runs after the activity is gone.
     */
    private val externalScope: CoroutineScope = GlobalScope

    private var binding: ActivityOnboardingBinding? = null
    private val mainScope: CoroutineScope = MainScope()
    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * Holds either the task's activity count at creation or a nonzero BUNDLE_SCREENS_NUM extra;
     * resetOnboardingTimer compares it with the later count.
     */
    var num: Int? = null
        private set

    /**
     * Job returned by viewModel.makeDelayTimer(); it is cancelled on close, on prevent, on timeout
     * and in resetOnboardingTimer.
     */
    private var notificationTimer: Job? = null
    /**
     * Non-null only while the overlay is attached to windowManager; onPause removes it and clears
     * it.
     */
    private var notificationView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below Android 12 the activity window takes no touches, so taps reach what lies behind
        // it; on 12 and above setupMainUI adds a tap-to-dismiss listener instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityOnboardingBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding?.root)

        setupMainUI()
        setupViewModel()

        // get activity's num
        refreshNum()

        StatusService.start(this)
    }

    override fun onPostResume() {
        super.onPostResume()

        setupUI()
    }

    override fun onPause() {
        // Nulling after removal keeps a second pause from removing the same view twice, and turns
        // the later findViewById calls in the fade methods into no-ops.
        notificationView?.let { windowManager.removeView(it) }
        notificationView = null
        super.onPause()
    }

    override fun onDestroy() {
        viewModel.isUsageStatsNotificationDelayLoading.removeObservers(this)
        viewModel.makeDelayTimer.removeObservers(this)

        resetOnboardingTimer()

        super.onDestroy()
    }

    /**
     * Gives numActivities of the first app task on API 23 and above, 0 when there is no task and
     * null below API 23.
     */
    fun getTaskNumOfActivities() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (manager.appTasks.isNotEmpty()) {
            manager.appTasks.first().taskInfo.numActivities
        } else 0
    } else {
        null
    }

    /**
     * Waits 300 ms off the main thread, then calls OnboardingNotificationView.manageTouchEvent in
     * the main scope's context.
     */
    fun manageTouchEvent(onboardingActivity: OnboardingActivity) {
        externalScope.launch {
            delay(300L)

            withContext(mainScope.coroutineContext) {
                OnboardingNotificationView.manageTouchEvent(onboardingActivity)
            }
        }
    }

    /**
     * Several paths can reach this (fade-out end, prevent, setupUI); the isFinishing check keeps
     * finish() from being called again.
     */
    fun finishView() {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Setting the counter to the full limit makes the next setupUI finish at once instead of
     * showing the overlay again.
     */
    fun preventNotification() {
        OnboardingNotificationView.usageStatsCurrentNotificationTimer = NOTIFICATION_DELAY
        notificationTimer?.cancel()
        viewModel.makeDelayTimer.removeObservers(this)

        finishView()
    }

    /**
     * Returns the top activity class of the first app task on API 23 and above; otherwise, or when
     * that class is null, returns an empty string.
     */
    fun getClassName(): String {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTasks = manager.appTasks


        var className = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (runningTasks != null) {
                className = runningTasks[0]?.taskInfo?.topActivity?.className ?: className
            }
        }

        return className
    }

    /**
     * Example: num is 3 and 300 ms after destroy the task holds 2 activities, so the shared
     * counter drops to 0 and the next overlay gets its full time. Below API 23 currentNum falls
     * back to num, so no reset happens.
     */
    private fun resetOnboardingTimer() {
        notificationTimer?.cancel()

        externalScope.launch {
            delay(POST_NOTIFICATION_DELAY)

            val currentNum = getTaskNumOfActivities() ?: num ?: 0
            if ((num ?: 0) > currentNum) {
                Timber.d("Usage stats notification: timer is lower")
                OnboardingNotificationView.usageStatsCurrentNotificationTimer = 0L
            }
        }
    }

    private fun setupMainUI() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> binding?.run {
                onboardingNotificationMainContainerFl?.setOnClickListener {
                    preventNotification()
                }
            }
        }
    }

    /**
     * The counter lives in OnboardingNotificationView, not in this activity, so time already spent
     * showing the overlay carries across resumes and new instances.
     */
    private fun setupUI() {
        when {
            OnboardingNotificationView.usageStatsCurrentNotificationTimer < NOTIFICATION_DELAY -> {
                setOnboardingNotificationView()

                viewModel.makeBeforeUsageStatsNotificationDelay(BEFORE_NOTIFICATION_DELAY)
            }
            else -> finishView()
        }
    }

    private fun setOnboardingNotificationView() {
        // Because a root is passed, inflate attaches the layout to the new
        // OnboardingNotificationView and returns that view.
        val inflateContext = ContextThemeWrapper(this, 0)
        val inflater = LayoutInflater.from(inflateContext)
        notificationView = inflater.inflate(R.layout.view_onboarding_notification, OnboardingNotificationView(this))

        // FLAG_NOT_TOUCH_MODAL lets touches outside this full-width bottom window go to the
        // windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH still reports them to the overlay.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.BOTTOM

        windowManager.addView(notificationView, params)

        // Kept hidden until fadeIn, which runs only after the view model's pre-delay reports.
        notificationView?.findViewById<ConstraintLayout>(R.id.notificationContainerCl)?.run {
            visibility = View.GONE
        }

        notificationView?.findViewById<AppCompatTextView>(R.id.notificationDescriptionTv)?.run {
            val appName = resources.getString(R.string.app_name)
            val description = String.format(
                resources.getString(R.string.start_toast_data_usage_permission_description),
                appName
            )

            text = description
        }
        notificationView?.findViewById<AppCompatTextView>(R.id.notificationAccessStateTv)?.run {
            // The permission state text is set only on API 23 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                text = if (viewModel.checkUsageStatsPermission()) {
                    resources.getString(R.string.onboarding_usage_stats_permission_allowed)
                } else {
                    resources.getString(R.string.onboarding_usage_stats_permission_denied)
                }
            }
        }
        // Does the same as preventNotification, but finishes only once fadeOut's animation ends.
        notificationView?.findViewById<AppCompatImageView>(R.id.notificationCloseIv)?.run {
            setOnClickListener {
                OnboardingNotificationView.usageStatsCurrentNotificationTimer = NOTIFICATION_DELAY
                notificationTimer?.cancel()
                viewModel.makeDelayTimer.removeObservers(this@OnboardingActivity)

                fadeOut()
            }
        }
    }

    /**
     * Fades the container from alpha 0 to 1 over 500 ms; the container must be made visible before
     * the animation starts or nothing shows.
     */
    private fun fadeIn() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.interpolator = AccelerateInterpolator()
        fadeIn.duration = ANIMATION_FADE_IN_DELAY

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(fadeIn)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                notificationView?.findViewById<ConstraintLayout>(R.id.notificationContainerCl)?.run {
                    clearAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        notificationView?.findViewById<ConstraintLayout>(R.id.notificationContainerCl)?.run {
            visibility = View.VISIBLE

            startAnimation(animationSet)
        }
    }

    /**
     * Fades the container from alpha 1 to 0 over 500 ms, then hides it and finishes the activity.
     */
    private fun fadeOut() {
        val fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.duration = ANIMATION_FADE_OUT_DELAY

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(fadeOut)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                notificationView?.findViewById<ConstraintLayout>(R.id.notificationContainerCl)?.run {
                    visibility = View.GONE
                    clearAnimation()
                }

                finishView()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        notificationView?.findViewById<ConstraintLayout>(R.id.notificationContainerCl)?.run {
            startAnimation(animationSet)
        }
    }

    /**
     * All three observers are bound to this activity's lifecycle.
     */
    private fun setupViewModel() {
        viewModel.isUsageStatsNotificationDelayLoading.observe(this, {
            isUsageStatsNotificationDelayLoading(it)
        })

        viewModel.isUsageStatsBeforeNotificationDelayLoading.observe(this, {
            isUsageStatsBeforeNotificationDelayLoading(it)
        })

        viewModel.makeDelayTimer.observe(this, {
            makeDelayTimer(it)
        })
    }

    private fun isUsageStatsNotificationDelayLoading(isFinished: Boolean) {
        when {
            !isFinished -> fadeOut()
        }
    }

    /**
     * Example: the counter at 4500 plus a 300 ms tick gives 4800, above 4700, so ticking stops and
     * the overlay fades out. At exactly 4700 nothing happens here, but setupUI already treats 4700
     * as used up.
     */
    private fun makeDelayTimer(time: Long) {
        OnboardingNotificationView.usageStatsCurrentNotificationTimer += time

        Timber.d("Usage stats notification: timer - ${OnboardingNotificationView.usageStatsCurrentNotificationTimer}")

        when {
            OnboardingNotificationView.usageStatsCurrentNotificationTimer > NOTIFICATION_DELAY -> {
                Timber.d("Usage stats notification: timer is higher")

                notificationTimer?.cancel()
                viewModel.makeDelayTimer.removeObservers(this@OnboardingActivity)

                fadeOut()
            }
        }
    }

    /**
     * On false the tick timer starts and the overlay fades in at the same time.
     */
    private fun isUsageStatsBeforeNotificationDelayLoading(isFinished: Boolean) {
        when {
            !isFinished -> {
                notificationTimer = viewModel.makeDelayTimer()

                fadeIn()
            }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so without the extra, or with it set to 0, num
     * keeps the task count.
     */
    private fun refreshNum() {
        num = getTaskNumOfActivities()
        val intent = intent
        if (intent != null && intent.extras != null) {
            val screensNum = intent.extras?.getInt(BUNDLE_SCREENS_NUM)
            if (screensNum == null || screensNum != 0) {
                num = screensNum
            }
        }
    }

    companion object {
        /**
         * Any extras given, such as BUNDLE_SCREENS_NUM, are copied into the intent that refreshNum
         * later reads.
         */
        fun startNotification(context: Context, extras: Bundle?) {
            val intent = Intent(context, OnboardingActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }

        const val BUNDLE_SCREENS_NUM = "BUNDLE_SCREENS_NUM"

        /**
         * All values are milliseconds; NOTIFICATION_DELAY is the total time the overlay may be
         * shown across all displays.
         */
        private const val ANIMATION_FADE_IN_DELAY = 500L
        private const val ANIMATION_FADE_OUT_DELAY = 500L
        private const val BEFORE_NOTIFICATION_DELAY = 300L
        private const val NOTIFICATION_DELAY = 4700L
        private const val POST_NOTIFICATION_DELAY = 300L
    }
}
