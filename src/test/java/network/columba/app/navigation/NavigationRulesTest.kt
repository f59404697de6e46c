/*
 * Pins small navigation and theme rules that depend only on their input. It covers parsing the
 * bottom-tab list from a stored CSV, when a USB device screen closes, how routes escape their
 * arguments, theme identifiers, and turning a notification intent into a conversation target. Each
 * test calls the function directly with crafted input, and no UI is shown.
 */
package network.columba.app.navigation

import android.content.Intent
import network.columba.app.NotificationIntentParser
import network.columba.app.shouldDismissUsbAction
import network.columba.app.ui.theme.PresetTheme
import network.columba.app.ui.theme.ThemeMode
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
class NavigationRulesTest {
    @Test
    fun bottomTabsAreSanitizedFromTheStoredCsv() {
        // Unknown names are dropped, duplicates collapse and spaces are trimmed. The result comes
        // out in a fixed order rather than input order, with SETTINGS present even though the
        // string never names it.
        assertEquals(listOf(NavTab.CHATS, NavTab.CONTACTS, NavTab.SETTINGS), NavTab.sanitize("contacts, bogus,chats,contacts"))
        // Empty input falls back to DEFAULT, and so does input in which no name is known.
        assertEquals(NavTab.DEFAULT, NavTab.sanitize(""))
        assertEquals(NavTab.DEFAULT, NavTab.sanitize("nothing,known"))
    }

    @Test
    fun usbDetachClosesOnlyTheScreenOfThatDevice() {
        val route = AppDestination.USB_DEVICE_ACTION.routePattern
        // Dismissal needs both the USB action route and a matching device id: 7 against 7 is true,
        // 7 against 8 is false.
        assertTrue(shouldDismissUsbAction(route, 7, 7))
        assertFalse(shouldDismissUsbAction(route, 7, 8))
        assertFalse(shouldDismissUsbAction(AppDestination.CHATS.routePattern, 7, 7))
    }

    @Test
    fun routesEncodeTheirArguments() {
        // The space in the name is percent-encoded, and a null threadId leaves off the query part
        // entirely.
        assertEquals("messaging/ab12/Bob%20B", AppDestination.MESSAGING.route("ab12", "Bob B", null))
        assertEquals("messaging/ab12/Bob?threadId=t1", AppDestination.MESSAGING.route("ab12", "Bob", "t1"))
        // The null first argument is omitted from the query, while the given ones keep their
        // order.
        assertEquals("rnode_wizard?vendorId=2&productId=3&deviceName=x", AppDestination.RNODE_WIZARD.route(null, 2, 3, "x"))
        // The slash is encoded as %2F, so the hash stays a single path segment.
        assertEquals("incoming_call/a%2Fb", AppDestination.INCOMING_CALL.route("a/b"))
    }

    @Test
    fun themeSettingsRoundTrip() {
        assertEquals(ThemeMode.DARK, ThemeMode.fromIdentifier(ThemeMode.DARK.name))
        assertEquals(ThemeMode.SYSTEM, ThemeMode.fromIdentifier(null))
        assertEquals("preset:OCEAN", PresetTheme.OCEAN.identifier)
        // VIBRANT must yield different schemes for dark and light.
        assertTrue(PresetTheme.VIBRANT.getColorScheme(true) != PresetTheme.VIBRANT.getColorScheme(false))
    }

    @Test
    fun notificationTapBecomesConversationTarget() {
        val intent =
            Intent("network.columba.app.ACTION_OPEN_CONVERSATION")
                .putExtra("destination_hash", "ab12")
                .putExtra("peer_name", "Bob")
                .putExtra("thread_id", "")
        val first = NotificationIntentParser.parseOpenConversation(intent)!!
        // Parsing the same intent twice yields a larger event id the second time, so each tap
        // counts as its own event.
        val second = NotificationIntentParser.parseOpenConversation(intent)!!
        assertTrue(first.fromNotification)
        // The thread_id extra set above yields no thread id.
        assertNull(first.threadIdHex)
        assertTrue(second.notificationEventId > first.notificationEventId)
        // An intent with any other action gives null.
        assertNull(NotificationIntentParser.parseOpenConversation(Intent(Intent.ACTION_MAIN)))
    }
}
