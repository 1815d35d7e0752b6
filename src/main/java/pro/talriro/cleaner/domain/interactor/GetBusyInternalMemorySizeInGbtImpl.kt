/*
 * Computes used internal storage as the rounded total from GetTotalInternalMemorySizeInGb minus
 * the free space on the data partition, which it reads from StatFs itself. The result is rounded
 * to one decimal place.
 */
package pro.talriro.cleaner.domain.interactor

import android.os.Environment
import android.os.StatFs

import java.math.BigDecimal
import java.math.RoundingMode

class GetBusyInternalMemorySizeInGbtImpl(
    private val getTotalInternalMemorySizeInGb: GetTotalInternalMemorySizeInGb
) : GetBusyInternalMemorySizeInGb {

    override suspend fun exec(): Double {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // The free bytes are a Long, and the first division by 1024.0 turns them into a Double in
        // GiB. The total was already rounded, so rounding happens twice: 64.0 minus 20.46 gives
        // 43.54, which becomes 43.5.
        return BigDecimal(getTotalInternalMemorySizeInGb.exec() - availableBlocks * blockSize / 1024.0 / 1024.0 / 1024.0)
            .setScale(1, RoundingMode.HALF_UP)
            .toDouble()
    }
}
