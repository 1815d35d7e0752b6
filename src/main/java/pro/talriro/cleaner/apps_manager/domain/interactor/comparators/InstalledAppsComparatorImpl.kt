/*
 * Sorts app lists in place by name, last use or size, using one mutable mode that the setters
 * write and compare reads. Call a setter before sortByCurrentSort for a new order to take effect;
 * name order is the default.
 */
package pro.talriro.cleaner.apps_manager.domain.interactor.comparators

import pro.talriro.cleaner.apps_manager.data.model.InstalledAppInfo
import java.util.Collections

internal class InstalledAppsComparatorImpl : Comparator<InstalledAppInfo>,
    InstalledAppsComparator {

    private var currentSort = SortType.SORT_BY_NAME

    private enum class SortType {
        SORT_BY_NAME,
        SORT_BY_LAST_USE_TIME,
        SORT_BY_SIZE
    }

    override fun compare(item1: InstalledAppInfo?, item2: InstalledAppInfo?): Int {
        return when (currentSort) {
            SortType.SORT_BY_NAME -> {
                // Ascending by name; if either name is null, the pair counts as equal.
                item2?.name?.let { item1?.name?.compareTo(it) } ?: 0
            }
            SortType.SORT_BY_LAST_USE_TIME -> {
                if (item1 == null || item2 == null) return 0
                // The arguments are swapped, so the most recent use comes first; size below works
                // the same way, largest first.
                item2.lastUse.compareTo(item1.lastUse)
            }
            SortType.SORT_BY_SIZE -> {
                if (item1 == null || item2 == null) return 0
                item2.sizeInMb.compareTo(item1.sizeInMb)
            }
        }
    }

    override fun setSortByName() {
        currentSort = SortType.SORT_BY_NAME
    }

    override fun setSortByLastUseTime() {
        currentSort = SortType.SORT_BY_LAST_USE_TIME
    }

    override fun setSortBySize() {
        currentSort = SortType.SORT_BY_SIZE
    }


    override fun sortByCurrentSort(list: List<InstalledAppInfo>) {
        // Collections.sort reorders the passed list itself, so the list must be mutable at runtime
        // even though it is typed read-only.
        Collections.sort(list, this)
    }
}
