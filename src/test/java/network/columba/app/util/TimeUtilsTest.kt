/*
 * Checks formatRelativeTime's English output against a now taken once per test instance, with
 * offsets chosen so truncation to the largest whole unit shows.
 */
package network.columba.app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeUtilsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val now = System.currentTimeMillis()

    @Test
    fun relativeTimeTruncatesToTheLargestUnitAndPluralizes() {
        // 119 seconds is 1 minute 59 seconds, shown as 1 minute.
        assertEquals("1 minute ago", formatRelativeTime(context, now - 119_000))
        // 3 hours and 5 seconds shows as 3 hours.
        assertEquals("3 hours ago", formatRelativeTime(context, now - 3 * 3_600_000L - 5_000))
        // 13 days truncates to 1 week.
        assertEquals("1 week ago", formatRelativeTime(context, now - 13 * 86_400_000L))
    }

    @Test
    fun futureTimestampIsJustNow() {
        // A time one minute ahead shows the just-now string.
        assertEquals(context.getString(network.columba.app.R.string.time_relative_just_now), formatRelativeTime(context, now + 60_000))
    }
}
