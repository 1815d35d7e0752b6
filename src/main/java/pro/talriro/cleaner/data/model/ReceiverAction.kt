/*
 * Receiver action values; IsWorking carries IS_WORKING.
 */
package pro.talriro.cleaner.data.model

sealed class ReceiverAction(val action: String) {
    /**
     * Each construction makes a new instance.
     */
    class IsWorking() : ReceiverAction("IS_WORKING")
}
