/*
 * Carries memory figures in bytes plus two memory-class integers, and formats them into a
 * sectioned text report.
 */
package pro.talriro.cleaner.hardware.data.model

data class RamInfo(
    val total: Long,
    val free: Long,
    val heap: Long,
    val freeHeap: Long,
    val runtimeMaxHeap: Long,
    val runtimeHeap: Long,
    val freeRuntimeHeap: Long,
    val nativeHeap: Long,
    val freeNativeHeap: Long,
    val freeVmHeap: Long,
    val memoryClass: Int,
    val largeMemoryClass: Int
) {
    /**
     * Integer division truncates twice, so 1,572,864 bytes gives 1 MB and anything under 1,048,576
     * bytes prints as 0.
     */
    private fun Long.toMb() = this / 1024 / 1024
    /**
     * Built again on every read rather than stored, and each section starts with a banner of
     * equals-sign lines.
     */
    val reportString: String get() {
        val stringBuilder = StringBuilder()
        stringBuilder.apply {
            append("=========\nSystem\n=========\n")
            append("Total: ${heap.toMb()} MB; free: ${freeHeap.toMb()} MB\n")
            append("=========\nRuntime\n=========\n")
            append("Total: ${runtimeHeap.toMb()} MB; max: ${runtimeMaxHeap.toMb()} MB; free: ${freeRuntimeHeap.toMb()} MB\n")
            append("=========\nNative\n=========\n")
            append("Total: ${nativeHeap.toMb()} MB; free: ${freeNativeHeap.toMb()} MB\n")
            append("=========\nFree\n=========\n")
            append("VM: ${freeVmHeap.toMb()} MB; free: ${free.toMb()} MB\n")
            append("=========\nMisc\n=========\n")
            // Memory classes are printed as stored, without MB conversion, and this last line has
            // no trailing newline.
            append("Memory class: $memoryClass, large memory class: $largeMemoryClass")
        }
        return stringBuilder.toString()
    }
}
