/*
 * Reads the screen query parameter from a URI and navigates the given NavController to the
 * matching destination, logging each step.
 */
package pro.talriro.cleaner.domain.navigator

import android.net.Uri

import androidx.navigation.NavController

import pro.talriro.cleaner.R

import timber.log.Timber

class LinkManagerImpl : LinkManager {

    override fun manageUri(navController: NavController, uri: Uri) {
        Timber.d("Handle URI: $uri")

        val screen = uri.getQueryParameter(KEY_SCREEN)

        Timber.d("Screen: $screen")

        // Only screen=pro navigates; a missing key gives null and, like any other value, is just
        // logged.
        when (screen) {
            SCREEN_PRO -> navController.navigate(R.id.pro_nav_graph)
            else -> Timber.w("Unknown screen: $screen")
        }
    }

    private companion object {
        // URI
        private const val KEY_SCREEN = "screen"

        // Screen values
        private const val SCREEN_PRO = "pro"
    }
}
