/*
 * Returns the repository's tech report as is, so any caching or building of the report is up to
 * the repository.
 */
package pro.talriro.cleaner.hardware.domain.interactor

import pro.talriro.cleaner.hardware.data.model.TechReport
import pro.talriro.cleaner.hardware.data.repository.HardwareRepository

class GetTechReportImpl(private val hardwareRepository: HardwareRepository) : GetTechReport {

    override fun exec(): TechReport {
        return hardwareRepository.techReport
    }

}
