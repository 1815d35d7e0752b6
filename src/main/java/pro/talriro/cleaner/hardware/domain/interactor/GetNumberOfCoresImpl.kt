/*
 * Answers the core count by reading it directly from the hardware repository, adding no logic.
 */
package pro.talriro.cleaner.hardware.domain.interactor

import pro.talriro.cleaner.hardware.data.repository.HardwareRepository

class GetNumberOfCoresImpl(private val hardwareRepository: HardwareRepository) : GetNumberOfCores {

    override fun exec(): Int {
        return hardwareRepository.numberOfCores
    }

}
