package network.columba.app.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import network.columba.app.data.repository.Announce
import network.columba.app.util.formatTimeSince

/**
 * Keeps the timeSinceText state updated with live values.
 * Updates every second for the first minute, then adaptively increases the interval.
 */
@Suppress("ktlint:standard:max-line-length")
internal suspend fun updateTimeSince(
    context: Context,
    announce: Announce,
    timeSinceText: MutableState<String>,
) {
    // Set immediately so the text is current before the first delay.
    timeSinceText.value = formatTimeSince(context, announce.lastSeenTimestamp)

    // Runs until the calling coroutine is cancelled; delay is the cancellation point.
    while (true) {
        // Calculate adaptive update interval based on age
        val now = System.currentTimeMillis()
        val ageMillis = now - announce.lastSeenTimestamp
        // Recomputed on each pass, so the wait grows with age, e.g. an age of 90 s gives a 30 s
        // wait.
        val updateIntervalMillis =
            when {
                ageMillis < 60_000 -> 1000L // First minute: update every second
                ageMillis < 3_600_000 -> 30_000L // 1-60 minutes: update every 30 seconds
                ageMillis < 86_400_000 -> 60_000L // 1-24 hours: update every minute
                else -> 120_000L // > 24 hours: update every 2 minutes
            }

        delay(updateIntervalMillis)
        timeSinceText.value = formatTimeSince(context, announce.lastSeenTimestamp)
    }
}
