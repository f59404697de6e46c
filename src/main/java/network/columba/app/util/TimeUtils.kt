package network.columba.app.util

import android.content.Context
import network.columba.app.R

/**
 * Formats a timestamp as a human-readable relative time string.
 *
 * Uses "just now" under a minute, then minutes, hours and days, and weeks from 7 days on.
 *
 * @param context The Android context for accessing plural resources
 * @param timestamp The timestamp to format (milliseconds since epoch)
 * @return Human-readable relative time string
 */
fun formatRelativeTime(context: Context, timestamp: Long): String {
    val now = System.currentTimeMillis()
    // A timestamp in the future gives a negative difference, which falls into the "just now"
    // branch.
    val diffMs = now - timestamp

    // Each unit truncates toward zero, so 119 seconds reports as 1 minute.
    val seconds = diffMs / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24

    val resources = context.resources

    return when {
        seconds < 60 -> context.getString(R.string.time_relative_just_now)
        // The Int count picks the plural form, and the Long is the number shown.
        minutes < 60 -> resources.getQuantityString(R.plurals.time_minutes_ago, minutes.toInt(), minutes)
        hours < 24 -> resources.getQuantityString(R.plurals.time_hours_ago, hours.toInt(), hours)
        days < 7 -> resources.getQuantityString(R.plurals.time_days_ago, days.toInt(), days)
        else -> {
            // Truncated, so 13 days shows as 1 week.
            val weeks = (days / 7).toInt()
            resources.getQuantityString(R.plurals.time_weeks_ago, weeks, weeks)
        }
    }
}

/**
 * Formats a timestamp as a time-since string, in minutes, hours or days.
 *
 * @param context The Android context for accessing plural resources
 * @param timestamp The timestamp to format (milliseconds since epoch)
 * @param now The current time in milliseconds (defaults to System.currentTimeMillis())
 * @return Relative time string
 */
fun formatTimeSince(context: Context, timestamp: Long, now: Long = System.currentTimeMillis()): String {
    // 60000 ms per minute; anything under one minute, including future timestamps, returns "just
    // now".
    val minutes = (now - timestamp) / 60000
    val hours = minutes / 60
    val days = hours / 24

    val resources = context.resources

    if (minutes < 1) return context.getString(R.string.time_since_just_now)
    if (minutes < 60) return resources.getQuantityString(R.plurals.time_minutes_ago, minutes.toInt(), minutes)

    if (hours < 24) return resources.getQuantityString(R.plurals.time_hours_ago, hours.toInt(), hours)

    // There is no week step here, so 30 days reads as 30 days.
    return resources.getQuantityString(R.plurals.time_days_ago, days.toInt(), days)
}
