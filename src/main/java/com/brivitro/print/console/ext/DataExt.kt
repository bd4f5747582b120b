/*
 * Builds local-midnight timestamps for the last few calendar days, ending today.
 */
package com.brivitro.print.console.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @description: 日期相关的扩展函数
 */

/**
 * 获取 传入天数内的日期（时间戳）
 * days： 【1，2，3，4，5】 [1-days]
 */
fun getDays(days: Int): List<Long> {
    val msgs = ArrayList<Long>()
    val from = Calendar.getInstance()
    // Starts days-1 days back, so days = 3 yields the day before yesterday, yesterday and today,
    // and days ≤ 0 yields an empty list.
    from.time = Calendar.getInstance().apply { add(Calendar.DATE, -days + 1) }.time
    var start = from.timeInMillis
    val end = Calendar.getInstance()
    end.time = Date()

    while (start <= end.timeInMillis) {
        val date = Date(start)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formatting and then parsing drops the time of day.
        val parse = dateFormat.parse(dateFormat.format(date))
        msgs.add(parse!!.time)
        start += 24 * 60 * 60 * 1000
    }
    return msgs
}
