package pro.talriro.cleaner.apps_manager.domain.interactor.interfaces

/**
 * Callback contract whose one method, onComplete, receives a Double size.
 */
interface AppSizeListener {
    fun onComplete(size: Double)
}
