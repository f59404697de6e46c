/*
 * Checks how ServiceSettingsAccessor reads the flags the UI process writes to the shared
 * cross-process preferences. The notification mirror is absent until its written flag is set. The
 * UI counts as foreground only while its timestamp is fresh.
 */
package network.columba.app.rns.host.persistence

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import network.columba.app.rns.api.notify.MessageNotificationBridge as Bridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceSettingsAccessorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences(Bridge.CROSS_PROCESS_PREFS_NAME, Context.MODE_PRIVATE)
    private val accessor = ServiceSettingsAccessor(context)

    @Test
    fun mirrorIsAbsentUntilWrittenThenReadsTheUiProcessFlags() {
        assertNull(accessor.getNotificationMirror())
        prefs.edit()
            .putBoolean(Bridge.KEY_MIRROR_WRITTEN, true)
            .putBoolean(Bridge.KEY_RECEIVED_MESSAGE, false)
            .putBoolean(Bridge.KEY_REVEAL_SENDER, false)
            .commit()
        // The expected value holds false for the two flags written false; its other fields come
        // from the accessor's defaults.
        assertEquals(NotificationMirror(true, false, true, true, false), accessor.getNotificationMirror())
    }

    @Test
    fun uiCountsAsForegroundOnlyWhileItsStampIsFresh() {
        // With no stamp stored, the UI is not in the foreground.
        assertFalse(accessor.isUiForeground(1_000_000L))
        prefs.edit().putLong(Bridge.KEY_UI_FOREGROUND_AT, 1_000_000L).commit()
        // The stamp is 1,000,000 and the check runs one millisecond before 1,000,000 plus
        // UI_FOREGROUND_STALE_AFTER_MS, so the UI still counts as foreground. At exactly that sum
        // it no longer does.
        assertTrue(accessor.isUiForeground(1_000_000L + Bridge.UI_FOREGROUND_STALE_AFTER_MS - 1))
        assertFalse(accessor.isUiForeground(1_000_000L + Bridge.UI_FOREGROUND_STALE_AFTER_MS))
        // A stamp of 0 is what the UI writes when it goes to the background.
        prefs.edit().putLong(Bridge.KEY_UI_FOREGROUND_AT, 0L).commit()
        // The check runs with a small now, so this false comes from the zero stamp itself.
        assertFalse(accessor.isUiForeground(5L))
    }
}
