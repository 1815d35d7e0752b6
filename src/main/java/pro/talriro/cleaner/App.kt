/*
 * Sets up app-wide services once the Application is created. Hilt fills the injected fields inside
 * super.onCreate(), so that call must come before any other step. After that, a Timber tree is
 * planted, and a hardware report and the temperature are logged. Then analytics is started, the
 * app is forced into light mode, and the user's pro status is stored as an analytics user
 * property.
 */
package pro.talriro.cleaner

import androidx.appcompat.app.AppCompatDelegate

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import pro.talriro.cleaner.analytics.data.model.property.ProProperty
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.analytics.domain.interactor.analytics.InitializeAnalytics
import pro.talriro.cleaner.hardware.domain.interactor.GetTechReport
import pro.talriro.cleaner.hardware.domain.interactor.GetTemperature
import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber

import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    protected lateinit var initializeAnalytics: InitializeAnalytics

    @Inject
    protected lateinit var getTechReport: GetTechReport

    @Inject
    protected lateinit var isProSubscriber: IsProSubscriber

    @Inject
    protected lateinit var timberTree: Timber.Tree

    @Inject
    protected lateinit var getTemperature: GetTemperature

    override fun onCreate() {
        super.onCreate()
        // Planting the tree first means the Timber.d calls in getTechReport() are sent to the
        // injected tree.
        initLogging()
        getTechReport()
        setupAnalytics()
        setLightMode()
        // The subscription state is read once, during onCreate, and passed to Analytics as the
        // IsProUser property.
        reportIfIsProUser()
    }

    private fun setupAnalytics() {
        initializeAnalytics.exec()
    }

    private fun setLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun initLogging() {
        Timber.plant(timberTree)
    }

    private fun getTechReport() {
        val report = getTechReport.exec()
        Timber.d("Tech report: $report")
        Timber.d("RAM info: ${report.ramInfo.reportString}")
        val temperature = getTemperature.exec()
        Timber.d("Temperature: $temperature")
    }

    private fun reportIfIsProUser() {
        Analytics.setUserProperty(ProProperty.IsProUser(isProSubscriber.exec()))
    }

}
