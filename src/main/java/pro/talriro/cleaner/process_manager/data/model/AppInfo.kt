/*
 * Holds a package name that identifies an app, compared by value.
 */
package pro.talriro.cleaner.process_manager.data.model

data class AppInfo(val packageName: String)
