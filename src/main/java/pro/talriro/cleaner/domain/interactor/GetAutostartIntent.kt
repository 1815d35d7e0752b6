/*
 * Contract for obtaining an Intent that leads to autostart settings.
 */
package pro.talriro.cleaner.domain.interactor

import android.content.Intent

interface GetAutostartIntent {

    suspend fun exec(): Intent
}
