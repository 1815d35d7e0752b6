/*
 * Debug-flag implementation that always reports false.
 */
package pro.talriro.cleaner.core.domain.interactor

class IsDebugImpl : IsDebug {
    override fun exec(): Boolean = false

}
