package pro.talriro.cleaner.files.data.model

/**
 * Model for keeping files while loading
 *
 * name - the name of the task
 * totalSizeInB - the total size of the loaded files in B
 * files - list of files of the task
 * isTaskDone - whether the task is done
 */
data class LoadingTask(
    val name: String,
    val totalSizeInB: Double,
    val files: List<FileInfo>,
    val isTaskDone: Boolean
)
