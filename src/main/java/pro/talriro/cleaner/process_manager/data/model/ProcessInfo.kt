/*
 * Pairs an app with an integer process id; equality compares both.
 */
package pro.talriro.cleaner.process_manager.data.model

data class ProcessInfo(
  val app: AppInfo,
  val pid: Int
)
