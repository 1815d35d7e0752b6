/*
 * Stateful sort contract: a setter picks one of three orders, which sortByCurrentSort then applies
 * to a list.
 */
package pro.talriro.cleaner.apps_manager.domain.interactor.comparators

import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo

interface InstalledAppsComparator {
    fun setSortByName()
    fun setSortByLastUseTime()
    fun setSortBySize()
    fun sortByCurrentSort(list: List<InstalledAppInfo>)
}
