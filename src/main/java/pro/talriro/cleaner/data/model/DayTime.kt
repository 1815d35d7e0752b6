/*
 * Four parts of the day, checked with is.
 */
package pro.talriro.cleaner.data.model

sealed class DayTime {
    /**
     * Plain classes, so each instance is distinct.
     */
    class Morning : DayTime()
    class Afternoon : DayTime()
    class Evening : DayTime()
    class Night : DayTime()
}
