/*
 * Contract reporting whether debug behaviour is active.
 */
package pro.talriro.cleaner.core.domain.interactor

interface IsDebug {
    fun exec(): Boolean
}
