package pro.talriro.cleaner.process_manager.data.model

/**
 * One row of the RAM cleanup list, shown by its name while the cleanup runs.
 */
data class LoadingTask(
    val name: String
)
