package com.tools.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Day and year checks and short date labels for record lists, in the device's time zone.
 */
object DateUtils {
    private fun calendar(time: Long) = Calendar.getInstance().apply { timeInMillis = time }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val a = calendar(time1)
        val b = calendar(time2)
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun isToday(time: Long) = isSameDay(time, System.currentTimeMillis())

    /** True for a time in an earlier year than now. */
    fun isLastYear(time: Long) = calendar(time).get(Calendar.YEAR) < calendar(System.currentTimeMillis()).get(Calendar.YEAR)

    fun getYearMonthDate(time: Long): String = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(time))

    fun getMonthDate(time: Long): String = SimpleDateFormat("MM/dd", Locale.getDefault()).format(Date(time))
}
