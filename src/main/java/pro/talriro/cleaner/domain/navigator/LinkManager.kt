/*
 * Contract for handling a URI by navigating with a NavController.
 */
package pro.talriro.cleaner.domain.navigator

import android.net.Uri

import androidx.navigation.NavController

interface LinkManager {

    fun manageUri(
        navController: NavController,
        uri: Uri
    )
}
