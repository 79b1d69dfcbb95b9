/*
 * Formats a timestamp given in seconds, so 60 becomes 60000 ms, using the default locale and the
 * default time zone.
 */
package be.brivonor.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    fun getFormattedDate(
        time: Long,
        pattern: String = "dd/MM/yyyy HH:mm"
    ): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance().apply { timeInMillis = time * 1000L }
        return formatter.format(calendar.time)
    }

}
