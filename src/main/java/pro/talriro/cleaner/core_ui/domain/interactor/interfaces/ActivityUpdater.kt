/*
 * Contract a host activity fulfils so callers can open success or trampoline screens, get the
 * NavController, and show, hide or close the toolbar.
 */
package pro.talriro.cleaner.core_ui.domain.interactor.interfaces

import androidx.navigation.NavController

interface ActivityUpdater {
    fun navigateToSuccessFragment(
        destinationId: Int,
        mainTitle: String,
        directionActionId: Int,
        toolbarTitle: String
    )

    fun navigateToTrampoline()

    fun getNavController(): NavController

    fun showToolbar(title: String)

    fun hideToolbar()

    fun closeToolbar()
}
