/*
 * Contract for checking whether autostart is available and getting its launching Intent.
 */
package pro.talriro.cleaner.domain.autostart

import android.content.Intent

interface AutostartProvider {
    fun isAutostartAvailable(): Boolean
    fun getAutostartIntent(): Intent
}
