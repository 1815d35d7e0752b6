/*
 * Computes a 32x32 two-dimensional DCT-II by building cosine and scale tables once in init and
 * then evaluating every output cell as a full double sum over the input. apply checks the shape,
 * then for each (u, v) calls unrollDctI, which walks the 32 input rows through unrollDctJ; each of
 * those calls adds one row's 32 terms to a running sum. apply then multiplies that sum by the
 * matching coefficientsV entry. After construction the tables are only read, and each apply call
 * writes into a newly allocated result array.
 */
package pro.talriro.dct.domain

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sqrt

class DctAlgorithm2DFast : DctAlgorithm2D {
    override fun apply(data: Array<DoubleArray>): Array<DoubleArray> {
        // Because || short-circuits, an empty outer array fails on the size test before data[0] is
        // read; only the length of row 0 is checked.
        if(data.size != DIMENSION || data[0].size != DIMENSION) {
            throw IllegalArgumentException("Data dimension is not ${DIMENSION}x$DIMENSION")
        }

        // u pairs with the second index of coefficients1 (the row direction) and v with the second
        // index of coefficients2. Example: for an all-ones input, cell (0,0) is 1024 * 0.0625 =
        // 64, and every other cell sums cosines that cancel to about zero.
        return Array(DIMENSION) { DoubleArray(DIMENSION) } . also { res ->
            for (u in 0 until DIMENSION) {
                for (v in 0 until DIMENSION) {
                    res[u][v] = unrollDctI(
                        data = data,
                        coefficients1,
                        coefficients2,
                        u,
                        v
                    ) * coefficientsV[u][v]
                }
            }
        }
    }

    /**
     * Holds cos((2i+1)jπ/64) for sample index i and frequency j, read as coefficients1[i][u] for
     * the row direction.
     */
    private val coefficients1 = Array(DIMENSION) { DoubleArray(DIMENSION) }
    /**
     * Holds the same values as coefficients1 and serves the column direction as
     * coefficients2[j][v].
     */
    private val coefficients2 = Array(DIMENSION) { DoubleArray(DIMENSION) }
    /**
     * Per-frequency normalisation: 1/√2 for frequency 0 and 1.0 for all others.
     */
    private val coefficients = DoubleArray(DIMENSION)
    /**
     * Holds coefficients[u] * coefficients[v] / 8: 0.0625 at (0,0), about 0.0884 when exactly one
     * index is 0, and 0.125 everywhere else.
     */
    private val coefficientsV = Array(DIMENSION) { DoubleArray(DIMENSION) }

    /**
     * Kotlin runs property initialisers and init blocks in source order, so this block has to stay
     * below the four array declarations or it would touch fields that are not yet assigned.
     */
    init {
        coefficients.fill(1.0)
        coefficients[0] = 1.0 / sqrt(2.0)

        for (i in 0 until DIMENSION) {
            for (j in 0 until DIMENSION) {
                // Example: i = 0, j = 1 gives π/64, so coefficients1[0][1] = cos(π/64) ≈ 0.9988,
                // while j = 0 gives cos(0) = 1 for every i.
                val cosineArgument = (2 * i + 1.0) / DOUBLE_DIMENSION * j * PI
                coefficients1[i][j] = cos(cosineArgument)
                coefficients2[i][j] = coefficients1[i][j]
                coefficientsV[i][j] = ((coefficients[i] * coefficients[j])) / sqrt(DOUBLE_DIMENSION.toDouble())
            }
        }
    }

    private fun inlineDctSum(
        data: Array<DoubleArray>,
        coefficients1: Array<DoubleArray>,
        coefficients2: Array<DoubleArray>,
        i: Int,
        u: Int,
        j: Int,
        v: Int
    ) : Double {
        return coefficients1[i][u] * coefficients2[j][v] * data[i][j]
    }


    /**
     * A hand-unrolled loop over input rows i = 0..31 that returns the unscaled double sum of
     * cosine products times data[i][j]. The literal indices here and in unrollDctJ tie it to
     * DIMENSION = 32, so changing the dimension means rewriting both.
     */
    private fun unrollDctI(
        data: Array<DoubleArray>,
        coefficients1: Array<DoubleArray>,
        coefficients2: Array<DoubleArray>,
        u: Int,
        v: Int
    ): Double {
        var sum = 0.0
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 0, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 1, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 2, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 3, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 4, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 5, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 6, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 7, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 8, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 9, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 10, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 11, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 12, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 13, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 14, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 15, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 16, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 17, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 18, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 19, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 20, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 21, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 22, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 23, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 24, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 25, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 26, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 27, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 28, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 29, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 30, u, v)
        sum = unrollDctJ(data, sum, coefficients1, coefficients2, 31, u, v)
        return sum
    }

    /**
     * Returns the incoming sum plus row i's 32 products coefficients1[i][u] * coefficients2[j][v]
     * * data[i][j], added left to right, so the rows accumulate in order from 0 to 31.
     */
    private fun unrollDctJ(
        data: Array<DoubleArray>,
        sum: Double,
        coefficients1: Array<DoubleArray>,
        coefficients2: Array<DoubleArray>,
        i: Int,
        u: Int,
        v: Int
    ): Double {
        return sum +
                coefficients1[i][u] * coefficients2[0][v] * data[i][0] +
                coefficients1[i][u] * coefficients2[1][v] * data[i][1] +
                coefficients1[i][u] * coefficients2[2][v] * data[i][2] +
                coefficients1[i][u] * coefficients2[3][v] * data[i][3] +
                coefficients1[i][u] * coefficients2[4][v] * data[i][4] +
                coefficients1[i][u] * coefficients2[5][v] * data[i][5] +
                coefficients1[i][u] * coefficients2[6][v] * data[i][6] +
                coefficients1[i][u] * coefficients2[7][v] * data[i][7] +
                coefficients1[i][u] * coefficients2[8][v] * data[i][8] +
                coefficients1[i][u] * coefficients2[9][v] * data[i][9] +
                coefficients1[i][u] * coefficients2[10][v] * data[i][10] +
                coefficients1[i][u] * coefficients2[11][v] * data[i][11] +
                coefficients1[i][u] * coefficients2[12][v] * data[i][12] +
                coefficients1[i][u] * coefficients2[13][v] * data[i][13] +
                coefficients1[i][u] * coefficients2[14][v] * data[i][14] +
                coefficients1[i][u] * coefficients2[15][v] * data[i][15] +
                coefficients1[i][u] * coefficients2[16][v] * data[i][16] +
                coefficients1[i][u] * coefficients2[17][v] * data[i][17] +
                coefficients1[i][u] * coefficients2[18][v] * data[i][18] +
                coefficients1[i][u] * coefficients2[19][v] * data[i][19] +
                coefficients1[i][u] * coefficients2[20][v] * data[i][20] +
                coefficients1[i][u] * coefficients2[21][v] * data[i][21] +
                coefficients1[i][u] * coefficients2[22][v] * data[i][22] +
                coefficients1[i][u] * coefficients2[23][v] * data[i][23] +
                coefficients1[i][u] * coefficients2[24][v] * data[i][24] +
                coefficients1[i][u] * coefficients2[25][v] * data[i][25] +
                coefficients1[i][u] * coefficients2[26][v] * data[i][26] +
                coefficients1[i][u] * coefficients2[27][v] * data[i][27] +
                coefficients1[i][u] * coefficients2[28][v] * data[i][28] +
                coefficients1[i][u] * coefficients2[29][v] * data[i][29] +
                coefficients1[i][u] * coefficients2[30][v] * data[i][30] +
                coefficients1[i][u] * coefficients2[31][v] * data[i][31]
    }

    /**
     * DOUBLE_DIMENSION = 64 is the 2N denominator in the cosine argument and, through sqrt, gives
     * the divisor 8 used in coefficientsV.
     */
    private companion object {
        @Deprecated("Type should be passed in constructor")
        private const val DIMENSION = 32

        @Deprecated("Type should be passed in constructor")
        private const val DOUBLE_DIMENSION = DIMENSION * 2

    }
}
