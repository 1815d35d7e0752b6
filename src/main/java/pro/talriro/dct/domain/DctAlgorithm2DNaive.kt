/*
 * Evaluates the same 32x32 DCT-II cosine sums directly in four nested loops, recomputing both
 * cosines for each of the 32^4 = 1,048,576 (u, v, i, j) combinations, then scales each cell by
 * dctCoefficients[u] * dctCoefficients[v] / 4.
 */
package pro.talriro.dct.domain

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt

internal class DctAlgorithm2DNaive : DctAlgorithm2D {
  private var dctCoefficients = DoubleArray(DIMENSION)

    init {
        dctCoefficients[0] = 1 /sqrt(2.0)
        for (i in 1 until dctCoefficients.size) {
            dctCoefficients[i] = 1.0
        }
    }


    /**
     * There is no shape check: a smaller input throws on indexing, and a larger one is read only
     * in its top-left 32x32 block.
     */
    override fun apply(data: Array<DoubleArray>): Array<DoubleArray> {
        val res = Array(DIMENSION) { DoubleArray(DIMENSION) }
        for(u in 0 until DIMENSION) {
            for(v in 0 until DIMENSION) {
                var sum = 0.0
                for(i in 0 until DIMENSION) {
                    for(j in 0 until DIMENSION) {
                        sum += cos((2.0 * i + 1) / 64.0 * u.toDouble() * PI) *
                            cos((2.0 * j + 1) / 64.0 * v.toDouble() * PI) * data[i][j]
                    }
                }
                // Example: for an all-ones input, cell (0,0) sums to 1024 and is scaled by 0.5 /
                // 4, giving 128.
                sum *= (dctCoefficients[u] * dctCoefficients[v]/4.0)
                res[u][v] = sum
            }
        }
        return res
    }

    private companion object {
        @Deprecated("Type should be passed in constructor")
        private const val DIMENSION = 32
    }
}
