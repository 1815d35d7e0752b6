/*
 * Contract for a two-dimensional transform that maps a grid of doubles to a new grid.
 */
package pro.talriro.dct.domain

interface DctAlgorithm2D{
    fun apply(data: Array<DoubleArray>): Array<DoubleArray>
}
