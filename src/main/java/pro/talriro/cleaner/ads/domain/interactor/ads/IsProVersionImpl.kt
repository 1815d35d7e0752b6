/*
 * Returns pro status by asking IsProSubscriber on every call, with no caching.
 */
package pro.talriro.cleaner.ads.domain.interactor.ads

import pro.talriro.cleaner.pro.domain.interactor.IsProSubscriber

class IsProVersionImpl(
    private val isProSubscriber: IsProSubscriber,
) : IsProVersion {

    override fun exec() = isProSubscriber.exec()

}
