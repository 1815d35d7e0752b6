package pro.talriro.cleaner.presentation.success_screen

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.talriro.cleaner.AppTestSupport
import pro.talriro.cleaner.AppTestSupport.closeOnboarding
import pro.talriro.cleaner.AppTestSupport.context
import pro.talriro.cleaner.AppTestSupport.launch
import pro.talriro.cleaner.AppTestSupport.navController
import pro.talriro.cleaner.R
import pro.talriro.cleaner.presentation.ShellViews.tapRow
import pro.talriro.cleaner.presentation.ShellViews.texts

@RunWith(RobolectricTestRunner::class)
class SuccessScreenTest {

    @Test
    fun successShowsFreedAmountAdsAndFourRecommendationsThatOpen() {
        closeOnboarding()
        val activity = launch().get()
        val nav = navController(activity)
        // As the duplicate-photos screen hands over when it is done.
        activity.navigateToSuccessFragment(R.id.duplicateImagesFragment, "120 MB freed", R.id.duplicateImagesFragment, "Duplicates")
        AppTestSupport.idle()
        assertEquals(R.id.successOperationFragment, nav.currentDestination?.id)
        assertEquals("120 MB freed", activity.requireViewById<TextView>(R.id.freeSpaceTv).text)
        assertEquals("Duplicates", activity.requireViewById<TextView>(R.id.toolbarTitleTv).text)
        assertTrue(activity.requireViewById<View>(R.id.successAdsContainerFl).isShown)

        val labels = texts(activity.requireViewById<RecyclerView>(R.id.featuresRv))
        assertEquals(4, labels.toSet().size)
        assertFalse(context.getString(R.string.feature_clear_duplicates) in labels)

        val opens = mapOf(
            R.string.feature_clear_large_files to R.id.deepCleanupFragment,
            R.string.feature_clear_trash to R.id.filesCleanupFragment,
            R.string.feature_apps_manager to R.id.appsManagerFragment,
            R.string.feature_clear_ram to R.id.processManagerFragment,
            R.string.feature_sort_photos to R.id.photos_card_sort_nav_graph,
            R.string.feature_sort_contacts to R.id.contacts_card_sort_nav_graph,
            R.string.feature_pro to R.id.pro_nav_graph,
        ).mapKeys { context.getString(it.key) }
        // The list is drawn anew each time the screen returns, so each round taps the one at its place.
        for (place in 0 until 4) {
            val label = texts(activity.requireViewById<RecyclerView>(R.id.featuresRv))[place]
            tapRow(activity.requireViewById(R.id.featuresRv), label)
            val current = nav.currentDestination!!
            assertTrue("$label opened ${current.displayName}",
                current.id == opens[label] || current.parent?.id == opens[label])
            nav.popBackStack(R.id.successOperationFragment, false)
            AppTestSupport.idle()
        }

        // Back leaves the success screen for the dashboard.
        activity.onBackPressed()
        AppTestSupport.idle()
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }
}
