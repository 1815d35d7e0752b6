/*
 * Tells whether MREC placements may be swapped for native ads.
 */
package pro.talriro.cleaner.ads.domain.interactor.ads

interface ReplaceMrecWithNative {
    fun exec(): Boolean
}
