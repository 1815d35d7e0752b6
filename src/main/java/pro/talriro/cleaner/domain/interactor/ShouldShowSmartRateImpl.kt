/*
 * Returns true only when the smart rate session count meets minSessionsCount and getSmartRateShow
 * also returns true.
 */
package pro.talriro.cleaner.domain.interactor

import javax.inject.Inject

class ShouldShowSmartRateImpl @Inject constructor(
    private val getSmartRateSessionsCount: GetSmartRateSessionsCount,
    private val getSmartRateShow: GetSmartRateShow
) : ShouldShowSmartRate {

    override fun exec(minSessionsCount: Int): Boolean {
        val haveEnoughSessions = getSmartRateSessionsCount.exec() >= minSessionsCount

        // The && short-circuits, so with 2 sessions against a minimum of 3 the result is false and
        // getSmartRateShow is never called.
        return haveEnoughSessions && getSmartRateShow.exec()
    }
}
