/*
 * Reads a device temperature, preferring a CPU sensor and falling back to the battery sensor. It
 * keeps state between calls. It remembers which CPU source last gave a reading so later calls can
 * query that source directly. It also keeps a flag that, once cleared, sends every later call
 * straight to the battery reading.
 */
package pro.talriro.cleaner.hardware.domain.interactor

import pro.talriro.cleaner.hardware.data.repository.TemperatureRepository

import timber.log.Timber

class GetTemperatureImpl(private val temperatureRepository: TemperatureRepository) : GetTemperature {

    /**
     * Set only by getBestCpuTemperature, from the first result. It is kept even if a later query
     * of that source fails.
     */
    private var lastCpuTemperatureSource: String? = null
    /**
     * Starts true and is only ever set to false. After the first call in which no CPU reading is
     * found, every later call skips CPU sources.
     */
    private var shouldTryCpuTemperature: Boolean = true

    override fun exec(): Float? {
        val cpuTemperature = when {
            shouldTryCpuTemperature -> {
                val savedCpuTemperature = lastCpuTemperatureSource
                    ?.let { savedCpuTemperatureSource ->
                        temperatureRepository.getCpuTemperatureFromSource(
                            savedCpuTemperatureSource
                        )
                    }
                // A null result here means either no source has been saved yet or the saved source
                // gave no reading. In both cases the full list of sources is queried again.
                savedCpuTemperature ?: getBestCpuTemperature()
            }
            else -> null
        }
        cpuTemperature?.let { temperature ->
            Timber.d("Found CPU temperature: $temperature")
            return temperature
        }
        // No CPU source worked: stop trying and fall back to the battery sensor
        Timber.d("Can't find CPU temperature")
        shouldTryCpuTemperature = false
        return temperatureRepository.batteryTemperature
    }

    private fun getBestCpuTemperature(): Float? {
        return temperatureRepository.cpuTemperature
            .takeIf { results -> results.isNotEmpty() }
            ?.let { results ->
                Timber.d("CPU Temperature results: $results")
                // The first entry in the repository's list wins, and its source is saved for the
                // next call. An empty list yields null, which leads to the battery fallback.
                results.first().let { firstResult ->
                    lastCpuTemperatureSource = firstResult.source
                    firstResult.temperature
                }
            }
    }

}
