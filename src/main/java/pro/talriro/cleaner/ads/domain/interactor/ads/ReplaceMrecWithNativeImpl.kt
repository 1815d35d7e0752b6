/*
 * Returns the REPLACE_MREC_WITH_NATIVE flag from BuildConfig, so the answer is fixed per build.
 */
package pro.talriro.cleaner.ads.domain.interactor.ads

import pro.talriro.cleaner.ads.BuildConfig

class ReplaceMrecWithNativeImpl : ReplaceMrecWithNative {
    override fun exec() = BuildConfig.REPLACE_MREC_WITH_NATIVE
}
