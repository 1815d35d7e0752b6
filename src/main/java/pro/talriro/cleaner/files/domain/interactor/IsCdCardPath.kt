/*
 * Declares a suspending check that tells whether a path string belongs to the SD card.
 */
package pro.talriro.cleaner.files.domain.interactor

interface IsCdCardPath {
    suspend fun exec(pathToCheck: String): Boolean
}
