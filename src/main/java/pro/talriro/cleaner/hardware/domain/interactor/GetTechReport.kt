/*
 * Declares a contract that returns a hardware tech report on each call.
 */
package pro.talriro.cleaner.hardware.domain.interactor

import pro.talriro.cleaner.hardware.data.model.TechReport

interface GetTechReport {
    fun exec(): TechReport
}
