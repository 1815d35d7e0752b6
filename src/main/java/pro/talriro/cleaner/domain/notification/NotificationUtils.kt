/*
 * Shares an atomic notification id counter and gives the current hour, 0 to 23.
 */
package pro.talriro.cleaner.domain.notification

import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

object NotificationUtils {
    val notificationId = AtomicInteger()

    val currentTimeOfDay: Int
        get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
}
