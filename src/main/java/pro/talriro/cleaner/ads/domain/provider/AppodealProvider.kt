/*
 * Appodeal-backed ad system type used by injection and the Ads holder.
 */
package pro.talriro.cleaner.ads.domain.provider

import pro.talriro.cleaner.ads.domain.system.AdsSystem

interface AppodealProvider : AdsSystem
