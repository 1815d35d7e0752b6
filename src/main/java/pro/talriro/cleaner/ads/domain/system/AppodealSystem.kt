/*
 * Marks an AdsSystem as Appodeal-backed while adding no members.
 */
package pro.talriro.cleaner.ads.domain.system

interface AppodealSystem : AdsSystem
