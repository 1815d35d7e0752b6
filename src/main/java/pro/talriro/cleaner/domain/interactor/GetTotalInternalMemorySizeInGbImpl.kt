/*
 * Reads the block count and block size of the data partition from StatFs and converts their
 * product to gibibytes, rounded to one decimal.
 */
package pro.talriro.cleaner.domain.interactor

import android.os.Environment
import android.os.StatFs

import java.math.BigDecimal
import java.math.RoundingMode

class GetTotalInternalMemorySizeInGbImpl : GetTotalInternalMemorySizeInGb {

    override suspend fun exec(): Double {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        // The divisor is 1024³, not 10⁹. For example, 15,000,000 blocks of 4096 bytes gives 57.22,
        // which rounds to 57.2. BigDecimal then applies HALF_UP to the exact binary value of the
        // Double.
        return BigDecimal(totalBlocks * blockSize / 1024.0 / 1024.0 / 1024.0)
            .setScale(1, RoundingMode.HALF_UP)
            .toDouble()
    }
}
