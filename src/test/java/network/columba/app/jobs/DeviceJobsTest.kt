/*
 * Drives the app under Robolectric through its settings screens, test-hook commands and USB device
 * flows, reading and tapping the Compose windows through their semantics trees. Every test starts
 * from a cleared preference store with reset static state, launches onboarded, acts through taps,
 * typing and file-picker answers, and then checks stored settings, log lines, the clipboard,
 * started intents or what a StandInRNode received. The Activity extensions and Windows share one
 * pattern: poll with ColumbaStart.settle until the screen shows what is needed, act, then settle
 * briefly so the next step sees the result. Windows.activity must be reassigned on every launch,
 * because roots() keeps only windows owned by that activity (or by no activity). Hook commands go
 * out as broadcasts, and their results are read back from log lines under one tag.
 */
package network.columba.app.jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import com.chaquo.python.modules.Network
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.MainActivity
import network.columba.app.R
import network.columba.app.ScreenCapture
import network.columba.app.Screen
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.data.model.NotificationPrivacyLevel
import network.columba.app.BuildConfig
import network.columba.app.navigation.NavTab
import network.columba.app.telemetry.CrashReportingConsentStore
import network.columba.app.data.repository.Message
import network.columba.app.repository.SettingsRepository.PreferencesKeys
import network.columba.app.rns.host.ReticulumService
import network.columba.app.test.TestController
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.util.TelemeterCodec
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.rns.host.flasher.CRC16
import network.columba.app.rns.host.flasher.RNodeBoard
import network.columba.app.rns.host.flasher.RecordingUsbManager
import network.columba.app.rns.host.flasher.StandInRNode
import network.columba.app.rns.host.usb.KotlinUSBBridge
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.nio.file.Files

/** Settings and device jobs from the app's start: boot start, crash reports, backup, About, bottom bar, USB RNodes and Pyxis devices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [RecordingUsbManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceJobsTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the current test instead of one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication

    /**
     * JUnit runs this after every test, failing ones included, so no launch carries over into the
     * next test's application.
     */
    @After
    fun finish() = ColumbaStart.finish()

    @Before
    fun freshInstall() {
        // Clears every stored preference, so a setting changed by one test (start on boot switched
        // off, say) is not read by the next as if it were the default; runBlocking is needed
        // because edit is a suspend call.
        runBlocking { app.settingsRepository.dataStore.edit { it.clear() } }
        // Reflection sets the private field named database on the ServiceModule object to null,
        // because an earlier test may have left a value there that belongs to its own application.
        ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(ServiceModule, null)
        // The hooks' controller is filled from the first application it meets: this test's app is another one.
        TestController.rnsCore = null
        // FileProvider keeps each authority's paths in a static cache: an earlier test's app had other directories.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun startOnBootOffKeepsTheServiceFromStartingAtBoot() {
        val activity = onboarded()
        // Clears the recorded service starts so that only this broadcast's start counts, and waits
        // up to 3 s for any start. peek leaves the entry in place, while nextStartedService takes
        // it. The result is false both when nothing started and when a different service started.
        fun bootStartsService(): Boolean {
            shadowOf(app).clearStartedServices()
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            ColumbaStart.settle(3_000) { shadowOf(app).peekNextStartedService() != null }
            return shadowOf(app).nextStartedService?.component?.className == ReticulumService::class.java.name
        }
        // The store was cleared in freshInstall, so this first check also shows that start on boot
        // defaults to on.
        assertTrue("switch on: the service starts at boot", bootStartsService())

        activity.tap(Screen.Settings.title)
        // nth = 1 taps the second clickable match of the Advanced title, not the first.
        activity.tap(activity.getString(R.string.settings_advanced_title), nth = 1)
        activity.toggle(activity.getString(R.string.settings_advanced_start_on_boot))
        // The toggle's write lands asynchronously; this polls the flow for up to 5 s before the
        // hard assertion below.
        ColumbaStart.settle(5_000) { runBlocking { app.settingsRepository.autoStartOnBootFlow.first() } == false }
        assertFalse(runBlocking { app.settingsRepository.autoStartOnBootFlow.first() })
        assertFalse("switch off: no start at boot", bootStartsService())
    }

    @Test
    fun crashIsRecordedAndOfferedAsAReportAtTheNextStart() {
        onboarded()
        // An uncaught exception on a plain thread goes to the uncaught-exception handler on that
        // same thread before it ends, so join() guarantees the handler has finished before the
        // pending report is checked.
        Thread { throw IllegalStateException("boom at noon") }.apply { start() }.join()
        // The crash is recorded before any relaunch, so the report must come from persisted state
        // and not from the running activity.
        assertTrue(app.crashReportManager.hasPendingCrashReport())

        // The next start: the crash dialog on Settings, and "Report bug" copies the report.
        // The first start's windows stay attached under the host: the next start's come last.
        val next = ColumbaStart.launch().also { Windows.activity = it }
        // last = true picks the final matching tab, which belongs to the second launch's windows.
        next.tap(Screen.Settings.title, last = true)
        next.waitFor(next.getString(R.string.settings_crash_title))
        assertTrue("boom at noon" in Windows.text())
        next.tap(next.getString(R.string.settings_crash_report_bug))
        // If the clipboard is empty, the null chain turns into the string "null", so the assertion
        // fails with that text as its message instead of throwing.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(clip, "java.lang.IllegalStateException: boom at noon" in clip)
        // Reporting the bug consumes the pending report, so the dialog would not come back at the
        // following start.
        assertFalse(app.crashReportManager.hasPendingCrashReport())
    }

    @Test
    fun exportWithAndWithoutPasswordIsWrittenAndImportedBack() {
        // 16 repetitions of "c3" give a 32-character hex identifier for the peer.
        val carol = "c3".repeat(16)
        val activity = onboarded()
        // Seeds a single received message, so the export has a conversation whose return after
        // deletion can be checked.
        runBlocking { app.conversationRepository.saveMessage(carol, "Carol", Message("m1", carol, "see you at noon", 1_000, isFromMe = false, status = "delivered"), null) }
        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.settings_advanced_title), nth = 1)
        activity.tap(activity.getString(R.string.settings_migration_title))
        val dir = Files.createTempDirectory("export").toFile()

        // Fills the first two editable fields with the same text; an empty string produces the
        // plain export. It then answers the save picker with the given file.
        fun export(password: String, file: File) {
            Windows.type(password, 0)
            Windows.type(password, 1)
            activity.tap(activity.getString(R.string.migration_export_button))
            activity.answerPicker(Intent.ACTION_CREATE_DOCUMENT, file)
            activity.waitFor(activity.getString(R.string.migration_export_saved))
            // Waits until the "saved" notice has gone, because otherwise the second export's
            // waitFor would match the first export's notice while it is still shown.
            ColumbaStart.settle(10_000) { activity.getString(R.string.migration_export_saved) !in Windows.text() }
        }
        val encrypted = File(dir, "encrypted.columba").also { export("secret", it) }
        val plain = File(dir, "plain.columba").also { export("", it) }
        // The encrypted file starts with the bytes "CE". The plain one starts with "PK", the ZIP
        // local-header signature, so an empty password yields an unencrypted ZIP.
        assertEquals("CE", String(encrypted.readBytes().copyOf(2)))
        assertEquals("PK", String(plain.readBytes().copyOf(2)))

        // A file that is no backup says so.
        val text = File(dir, "notes.txt").apply { writeText("shopping list") }
        // An ordinary text file is rejected, and the reason "Not a migration export" is formatted
        // into the failure message.
        activity.tap(activity.getString(R.string.migration_import_button))
        activity.answerPicker(Intent.ACTION_OPEN_DOCUMENT, text)
        activity.waitFor(activity.getString(R.string.migration_failed, "Not a migration export"))

        // The conversation is gone, then the encrypted export brings it back after a wrong and a right password.
        runBlocking { app.conversationRepository.deleteConversation(carol) }
        // Importing the encrypted file first asks for a password; on this screen the password box
        // is the third editable field (index 2).
        activity.tap(activity.getString(R.string.migration_import_button))
        activity.answerPicker(Intent.ACTION_OPEN_DOCUMENT, encrypted)
        activity.waitFor(activity.getString(R.string.migration_password_label))
        Windows.type("wrong", 2)
        // last = true taps the import button in the password dialog, which is the final match, and
        // not the screen's own button with the same label.
        activity.tap(activity.getString(R.string.migration_import_button), last = true)
        activity.waitFor(activity.getString(R.string.migration_wrong_password))
        // Typing "secret" replaces the wrong text in the same field; the password that was
        // exported earlier is then accepted.
        Windows.type("secret", 2)
        activity.tap(activity.getString(R.string.migration_import_button), last = true)
        activity.waitFor(activity.getString(R.string.migration_import_confirm_title))
        // The confirmation step uses the same label once more; again only the last match is the
        // dialog's button.
        activity.tap(activity.getString(R.string.migration_import_button), last = true)
        // The import runs in the background; this allows up to 20 s for the deleted conversation
        // to come back before its name is checked.
        ColumbaStart.settle(20_000) { runBlocking { app.conversationRepository.getConversation(carol) } != null }
        assertEquals("Carol", runBlocking { app.conversationRepository.getConversation(carol) }?.peerName)
    }

    @Test
    fun aboutShowsTheVersionsAndOpensLicenseAndReleaseNotes() {
        val activity = onboarded()
        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.settings_about_title))
        // The version line is the resource string formatted with BuildConfig.VERSION_NAME.
        activity.waitFor(activity.getString(R.string.settings_about_version, BuildConfig.VERSION_NAME))
        activity.waitFor("Reticulum 1.6.1 (example-dev fork)")
        // Guards against a library name appearing twice at the start of a line, as when a version
        // string that already holds the name gets the name prefixed again.
        assertTrue(Windows.text().none { it.startsWith("Reticulum Reticulum") || it.startsWith("LXMF LXMF") })
        activity.tap(activity.getString(R.string.about_copy_system_info))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text.toString()
        // The copied system info holds the version name followed by the version code in
        // parentheses.
        assertTrue(clip, "App version: ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})" in clip)
        activity.tap(activity.getString(R.string.about_view_license))
        // nextStartedActivity removes the intent it returns, so the next call sees the
        // release-notes intent. The !! throws if the intent carries no data.
        assertTrue(shadowOf(activity).nextStartedActivity.let { it.action == Intent.ACTION_VIEW && it.dataString!!.endsWith("/LICENSE") })
        activity.tap(activity.getString(R.string.about_view_release))
        // The release link uses the tag "v" plus the version name; for a version name of 2.0.1 the
        // URL would end in /releases/tag/v2.0.1.
        assertTrue(shadowOf(activity).nextStartedActivity.let { it.action == Intent.ACTION_VIEW && it.dataString!!.endsWith("/releases/tag/v${BuildConfig.VERSION_NAME}") })
    }

    @Test
    fun crashReportConsentIsGivenInSettings() {
        val activity = onboarded()
        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.settings_privacy_title))
        activity.toggle(activity.getString(R.string.onboarding_crash_title))
        // A lambda, so each call reads the current first value of the flow instead of a snapshot
        // taken once.
        val stored = { runBlocking { app.settingsRepository.crashReportingConsentFlow.first() } }
        ColumbaStart.settle(5_000) { stored() }
        assertTrue(stored())
        // The crash reporter's own consent store follows at once.
        assertTrue(CrashReportingConsentStore(app).granted)
    }

    @Test
    fun noTabChoiceLeavesSettingsUnreachable() {
        val activity = onboarded()
        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.settings_bottom_nav_title))
        // Network Status is added, then every other tab removed in turn.
        activity.tap(Screen.Identity.title)
        // Each pass re-reads and sanitizes the stored tabs, because every removal shifts the rows
        // that follow. The tab's index serves as nth for the remove buttons: a tab in third place
        // gives row 2. A tab that is absent is skipped, and so is a removal that would leave the
        // list empty.
        for (tab in listOf(Screen.Chats, Screen.Announces, Screen.Contacts, Screen.Settings)) {
            val tabs = NavTab.sanitize(runBlocking { app.settingsRepository.bottomNavTabsFlow.first() }.orEmpty())
            val row = tabs.indexOfFirst { it.screen == tab }
            if (row >= 0 && tabs.size > 1) activity.tap(activity.getString(R.string.settings_bottom_nav_remove), nth = row)
        }

        // The next start opens Chats, and its bar still leads to Settings.
        val next = ColumbaStart.launch().also { Windows.activity = it }
        // Reaching the bottom-nav settings again after a new launch shows that Settings can still
        // be reached even after its tab was removed.
        next.tap(Screen.Settings.title, last = true)
        next.waitFor(next.getString(R.string.settings_bottom_nav_title))
    }

    @Test
    fun notificationPrivacyLevelIsStoredAndReachesTheService() {
        val activity = onboarded()
        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.settings_notif_card_title))
        activity.tap(activity.getString(R.string.settings_notif_privacy_sender_only))
        // Reads the raw preference by its key; the level is stored as the enum constant's name.
        val stored = { runBlocking { app.settingsRepository.dataStore.data.first()[PreferencesKeys.NOTIFICATION_PRIVACY_LEVEL] } }
        ColumbaStart.settle(5_000) { stored() == NotificationPrivacyLevel.SENDER_ONLY.name }
        assertEquals(NotificationPrivacyLevel.SENDER_ONLY.name, stored())
        // What the service process reads when a message arrives: the sender, not the text.
        val mirror = ServiceSettingsAccessor(app).getNotificationMirror()
        assertNotNull(mirror)
        // SENDER_ONLY maps to showing the sender but not the message preview.
        assertTrue(mirror!!.revealSender)
        assertFalse(mirror.revealPreview)
    }

    @Test
    fun messagingPreferencesAreStoredAndTakeEffect() {
        val carol = "c3".repeat(16)
        val activity = onboarded()
        runBlocking {
            // Sent first but received last.
            app.conversationRepository.saveMessage(carol, "Carol", Message("m1", carol, "sent first", 1_000, isFromMe = false, status = "delivered", receivedAt = 5_000), null)
            // By receive time this message comes before the first one (2_000 is earlier than
            // 5_000); by sent time it comes after (2_000 is later than 1_000). Switching the sort
            // order therefore reverses the two.
            app.conversationRepository.saveMessage(carol, "Carol", Message("m2", carol, "sent second", 2_000, isFromMe = false, status = "delivered", receivedAt = 2_000), null)
        }
        // Opens the conversation and returns the texts starting with "sent " in window order,
        // together with the height of the "sent first" text. It then goes back and pauses, so the
        // next call starts from the chat list.
        fun conversation(): Pair<List<String>, Float> {
            activity.tap(Screen.Chats.title)
            activity.tap("Carol")
            activity.waitFor("sent first")
            val shown = Windows.text().filter { it.startsWith("sent ") }
            // The unmerged tree is used so the bounds are those of the text node alone and not of
            // a merged parent such as the whole bubble.
            val height = Windows.roots().flatMap { Windows.flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "sent first" } }.boundsInRoot.height
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // The condition never holds, so this is a fixed pause bounded by the 1 s limit.
            ColumbaStart.settle(1_000) { false }
            return shown to height
        }
        val (before, normalHeight) = conversation()

        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.settings_messages_title))
        activity.tap(activity.getString(R.string.image_preset_high))
        activity.tap(activity.getString(R.string.settings_messages_font_extra_large))
        activity.toggle(activity.getString(R.string.settings_messages_sort_by_sent))
        val settings = app.settingsRepository
        // Only the last setting written is polled for; the earlier writes are then checked
        // directly.
        ColumbaStart.settle(5_000) { runBlocking { settings.sortMessagesBySentTime.first() } }
        assertEquals(ImageCompressionPreset.HIGH, runBlocking { settings.getImageCompressionPreset() })
        // The extra large font option is stored as a scale of 1.5.
        assertEquals(1.5f, runBlocking { settings.messageFontScale.first() })
        assertTrue(runBlocking { settings.sortMessagesBySentTime.first() })

        // The conversation now shows the messages in the order they were sent, in larger text.
        val (after, largeHeight) = conversation()
        assertEquals(before.reversed(), after)
        // At a scale of 1.5 the text should grow by about half; the factor 1.3 leaves a margin for
        // line spacing. A height of 40 px, for example, must grow past 52 px.
        assertTrue("$normalHeight -> $largeHeight", largeHeight > normalHeight * 1.3f)

        activity.tap(Screen.Settings.title)
        // The threads switch is looked for first; the Messages card title is tapped only when its
        // label is not already on screen.
        if (activity.getString(R.string.settings_messages_threads) !in Windows.text()) activity.tap(activity.getString(R.string.settings_messages_title))
        activity.toggle(activity.getString(R.string.settings_messages_threads))
        ColumbaStart.settle(5_000) { runBlocking { settings.threadsEnabledFlow.first() } }
        assertTrue(runBlocking { settings.threadsEnabledFlow.first() })
    }

    @Test
    fun customThemeIsCreatedEditedAppliedAndDeleted() {
        val activity = onboarded()
        fun s(id: Int) = activity.getString(id)
        // A lambda, so each call lists the themes as currently stored.
        val themes = { runBlocking { app.settingsRepository.customThemeRepository.getAllThemes().first() } }
        activity.tap(Screen.Settings.title)
        activity.tap(s(R.string.settings_theme_title))
        activity.tap(s(R.string.settings_theme_custom_themes_button))

        // Create: a name and a primary colour picked by its hex code.
        activity.tap(s(R.string.theme_create_title))
        Windows.type("Dusk", 0)
        activity.tap(s(R.string.theme_editor_primary))
        // The hex code goes into the colour picker's third editable field (index 2).
        Windows.type("#336699", 2)
        activity.tap(s(R.string.color_picker_confirm))
        activity.tap(s(R.string.action_save))
        activity.waitFor("Dusk")
        // #336699 is stored as an ARGB int with full alpha: 0xFF336699 exceeds Int.MAX_VALUE, so
        // toInt() wraps it to -13408615.
        assertEquals(0xFF336699.toInt(), themes().single().entity.seedPrimary)

        // Edit through the theme's menu: a new name.
        inPopup {
            activity.tap(s(R.string.theme_more_options))
            activity.tap(s(R.string.theme_edit))
        }
        activity.waitFor(s(R.string.theme_editor_name))
        // Waits until the stored name has loaded into the editor, so the typed name replaces the
        // loaded text.
        ColumbaStart.settle(5_000) { "Dusk" in Windows.text() }
        Windows.type("Dawn", 0)
        activity.tap(s(R.string.action_save))
        activity.waitFor("Dawn")
        assertEquals(listOf("Dawn"), themes().map { it.name })

        // Apply: tapping the theme; the Settings card lists it with the check mark.
        activity.tap("Dawn")
        // A custom theme is chosen by the identifier "custom:" plus its row id; a theme with id 7,
        // for example, is stored as "custom:7".
        ColumbaStart.settle(5_000) { runBlocking { app.settingsRepository.themePreferenceFlow.first() }.identifier == "custom:${themes().single().id}" }
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        activity.waitFor("Dawn")
        // The Settings card may redraw the check mark after the list itself has shown, so the
        // check is polled first.
        ColumbaStart.settle(5_000) { Windows.checked("Dawn") }
        assertTrue(Windows.checked("Dawn"))

        // Delete, confirmed in its dialog.
        activity.tap(s(R.string.settings_theme_custom_themes_button))
        inPopup {
            activity.tap(s(R.string.theme_more_options))
            activity.tap(s(R.string.delete))
        }
        // The dialog's delete button is the last match; the menu item with the same label has
        // already closed.
        activity.tap(s(R.string.delete), last = true)
        ColumbaStart.settle(5_000) { themes().isEmpty() }
        assertTrue(themes().isEmpty())
    }

    @Test
    fun blockedPeerIsListedAndUnblocked() {
        val carol = "c3".repeat(16)
        val activity = onboarded()
        fun s(id: Int) = activity.getString(id)
        runBlocking { app.conversationRepository.saveMessage(carol, "Carol", Message("m1", carol, "see you at noon", 1_000, isFromMe = false, status = "delivered"), null) }
        // Block from the conversation's long-press menu, confirmed in its dialog.
        activity.waitFor("Carol")
        // Long-clicks the first node whose own text is the name, then pauses so the menu can show
        // before its item is tapped.
        inPopup {
            assertTrue(Windows.longClick("Carol"))
            ColumbaStart.settle(500) { false }
            activity.tap(s(R.string.messaging_block_user))
        }
        activity.tap(s(R.string.chats_block_confirm), last = true)

        activity.tap(Screen.Settings.title)
        activity.tap(s(R.string.settings_privacy_title))
        activity.tap(s(R.string.blocked_users_title))
        activity.waitFor("Carol")
        // The first tap opens a confirmation, and the second, last match is that dialog's button;
        // the empty-list text then proves the unblock.
        activity.tap(s(R.string.blocked_users_unblock))
        activity.tap(s(R.string.blocked_users_unblock), last = true)
        activity.waitFor(s(R.string.blocked_users_empty))
    }

    @Test
    fun testHookCommandsRunThroughTheirHandlers() {
        onboarded()
        val interfaces = runBlocking { app.interfaceRepository.allInterfaceEntities.first() }
        // The hook reports the same count of interfaces that the repository holds.
        assertEquals("interface_list_done count=${interfaces.size}", hook("list_interfaces", "interface_list_done"))
        // Searches the whole tagged log (from 0); the trailing space stops id 1 from matching a
        // line about id 10.
        interfaces.forEach { e -> logged("interface id=${e.id} ") }
        // single() asserts that a fresh install has exactly one interface.
        val wifi = interfaces.single()
        fun enabled() = runBlocking { app.interfaceRepository.getInterfaceById(wifi.id)!!.enabled }
        // The result line quotes the interface name and gives its id.
        assertEquals("interface_disabled name=\"${wifi.name}\" id=${wifi.id}", hook("disable_interface", "interface_disabled") { putExtra("name", wifi.name) })
        assertFalse(enabled())
        hook("enable_interface", "interface_enabled") { putExtra("name", wifi.name) }
        assertTrue(enabled())
        // The live_state line ends with the counts in the database, live and online, followed by
        // the enabled interface's name.
        assertTrue(hook("live_state", "live_state ").endsWith("db=1 live=1 online=1 enabled=\"${wifi.name}\""))
        // With one interface, disabling all of them reports count=1.
        assertEquals("interfaces_disabled count=1", hook("disable_all_interfaces", "interfaces_disabled"))
        assertFalse(enabled())
        val relay = Network.Peer(true)
        assertTrue(relay.announce(null))
        hook("set_prop_node", "prop_node_set hex=${relay.destination.hexhash}") { putExtra("hex", relay.destination.hexhash) }
        // Sent without a hex extra, the same command reports the node as cleared.
        hook("set_prop_node", "prop_node_set hex=(cleared)")
        hook("add_tcp_client", "interface_added name=\"hook tcp\"") { putExtra("name", "hook tcp").putExtra("host", "127.0.0.1").putExtra("port", 4965) }
        // The new TCP client is the only one in the repository, and it keeps the name and port
        // passed as extras.
        val tcp = runBlocking { app.interfaceRepository.allInterfaces.first() }.filterIsInstance<InterfaceConfig.TCPClient>().single()
        assertEquals("hook tcp" to 4965, tcp.name to tcp.targetPort)
        val own = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow() }
        // Emptied first, so the check below can only pass through the announce that this hook
        // triggered.
        Network.heard.clear()
        hook("announce", "announced dest=${own.hexHash}")
        assertTrue(own.hexHash in Network.heard.keys)
    }

    @Test
    fun testHookSendCommandsReachThePeerAndWhatArrivesIsLogged() {
        onboarded()
        val own = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow() }
        assertEquals("dest=${own.hexHash}", hook("get_dest", "dest"))
        val bob = Network.Peer(false)
        assertTrue(bob.announce("Bob".toByteArray()))
        val to = bob.destination.hexhash
        // The message id is cut out of the result line: in a line such as "msg_sent id=ab12 to=x"
        // it is the text between "id=" and the next space, here "ab12".
        val id = hook("send_message", "msg_sent") { putExtra("to", to).putExtra("text", "hook hello") }.substringAfter("id=").substringBefore(" ")
        ColumbaStart.settle(10_000) { bob.messages.any { it.content == "hook hello" } }
        logged("msg_state id=$id state=DELIVERED")
        // A 64-byte file holding the bytes 0 to 63, shared by every attachment kind.
        val staged = File(app.filesDir, "staged.bin").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Every kind gets the same set of extras, so each handler picks out only those it needs.
        // The number paired with each kind is the field key its message must carry.
        for ((kind, field) in listOf("file" to 5, "audio" to 7, "image" to 6, "icon" to 4)) {
            hook("send_$kind", "${kind}_sent") {
                putExtra("to", to).putExtra("text", kind).putExtra("path", staged.path).putExtra("name", "staged.bin").putExtra("codec", 16)
                    .putExtra("format", "png").putExtra("icon", "star").putExtra("fg", "ff0000").putExtra("bg", "00ff00")
            }
            ColumbaStart.settle(10_000) { bob.messages.any { it.content == kind } }
            // Keys are compared through toString, so a key decoded as Int or as Long matches the
            // same digits.
            assertTrue(kind, bob.messages.single { it.content == kind }.fields.keys.any { it.toString() == "$field" })
        }
        hook("send_location", "loc_sent") { putExtra("to", to).putExtra("json", """{"lat":52.52,"lng":13.405}""") }
        // Six messages: one text, four attachments and the location.
        ColumbaStart.settle(10_000) { bob.messages.size == 6 }
        // The location message carries field key 2, the same key the peer uses below when it sends
        // telemetry.
        assertTrue(bob.messages.last().fields.keys.any { it.toString() == "2" })

        // What arrives is logged by the streams the first command started.
        assertTrue(bob.send_lxmf(own.hash, "", "hi from Bob", null))
        // Searches from the start of the log, because the receive stream's line can appear at any
        // point after the streams were started.
        assertTrue(logged("rx_msg source=stream from=$to ").endsWith("content=\"hi from Bob\""))
        val fix = LocationTelemetry(48.85, 2.35, 5f, System.currentTimeMillis())
        // The telemetry goes in field 2, with an empty title and content.
        assertTrue(bob.send_lxmf(own.hash, "", "", mapOf<Any, Any>(2 to TelemeterCodec.packLocationTelemetry(fix))))
        assertTrue(logged("rx_location source=stream").contains("48.85"))

        // A draft for Bob's conversation (stored by the message above) is cleared; the threads flag is stored.
        ColumbaStart.settle(10_000) { runBlocking { app.conversationRepository.getMessages(to).first() }.isNotEmpty() }
        runBlocking { app.conversationRepository.saveDraft(to, "half a thought", null) }
        assertEquals("half a thought", runBlocking { app.conversationRepository.getDraft(to) })
        hook("clear_drafts", "drafts_clear_ok")
        assertNull(runBlocking { app.conversationRepository.getDraft(to) })
        hook("set_threads_flag", "threads_flag_ok enabled=true") { putExtra("enabled", true) }
        assertTrue(runBlocking { app.settingsRepository.threadsEnabledFlow.first() })
    }

    /** Sends the test hook [cmd] as the harness does; returns the first line logged after it that starts with [result]. */
    private fun hook(
        cmd: String,
        result: String,
        extras: Intent.() -> Unit = {},
    ): String {
        // The DUMP permission is granted to the app before each command is broadcast.
        shadowOf(app).grantPermissions("android.permission.DUMP")
        // The count of tagged lines before the broadcast; if 12 lines exist, the search starts at
        // index 12, so results from earlier commands cannot match.
        val from = ShadowLog.getLogsForTag("COLUMBA_TEST").size
        // setPackage makes the broadcast explicit, so it reaches only this app's receivers.
        app.sendBroadcast(Intent("network.columba.app.TEST_COMMAND").setPackage(app.packageName).putExtra("cmd", cmd).apply(extras))
        return logged(result, from)
    }

    private fun logged(
        result: String,
        from: Int = 0,
    ): String {
        // Re-reads the log on every poll, skips the first from lines and returns the first message
        // that starts with the prefix.
        fun line() = ShadowLog.getLogsForTag("COLUMBA_TEST").drop(from).map { it.msg }.firstOrNull { it.startsWith(result) }
        ColumbaStart.settle(10_000) { line() != null }
        // On timeout, the error lists every tagged line, to show what was logged instead.
        return line() ?: error("no $result in ${ShadowLog.getLogsForTag("COLUMBA_TEST").map { it.msg }}")
    }

    @Test
    fun apkShareStartsAndServesTheApk() {
        // The file at the package's code path is the one the share server must send.
        val apk = File(app.packageCodePath)
        // The host installs no APK file: the test puts one where the package's code lives.
        if (!apk.exists()) apk.apply { parentFile?.mkdirs() }.writeBytes(ByteArray(4096) { it.toByte() })
        val activity = onboarded()
        activity.tap(Screen.Settings.title)
        activity.tap(activity.getString(R.string.apk_share_title))
        activity.tap(activity.getString(R.string.apk_share_start))
        // Up to 10 s for the share screen to show its address.
        ColumbaStart.settle(10_000) { Windows.text().any { it.startsWith("http://") } }
        val url = Windows.text().first { it.startsWith("http://") }
        assertTrue(java.net.URL(url.replace(Regex("//[^:/]+:"), "//127.0.0.1:")).readBytes().contentEquals(apk.readBytes()))
        activity.tap(activity.getString(R.string.apk_share_stop))
        // After stopping, the start button shows again.
        activity.waitFor(activity.getString(R.string.apk_share_start))
    }

    @Test
    fun attachedUsbRNodeIsFlashedFromAFirmwarePackageAndPutIntoTncMode() {
        val activity = onboarded()
        val rnode = StandInRNode(app, KotlinUSBBridge.getInstance(app))
        try {
            // Android hands the attach intent to the activity whose manifest filter takes it, for a device its filter lists.
            val handler = app.packageManager.queryIntentActivities(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED), PackageManager.GET_META_DATA).single()
            assertEquals(MainActivity::class.java.name, handler.activityInfo.name)
            // The activity's metadata under the attach action holds the resource id of its device
            // filter XML.
            val parser = app.resources.getXml(handler.activityInfo.metaData.getInt(UsbManager.ACTION_USB_DEVICE_ATTACHED))
            // Walks every parser event until the end of the document and collects each vendor-id
            // attribute as a decimal int.
            val vendors = generateSequence { parser.next().takeIf { it != XmlPullParser.END_DOCUMENT } }
                .mapNotNull { parser.getAttributeValue(null, "vendor-id")?.toInt() }.toList()
            assertTrue(rnode.device.vendorId in vendors)
            attach(activity, rnode)

            // The device screen's flash action opens the flasher with the device chosen; it is detected.
            activity.tap(activity.getString(R.string.flasher_flash))
            activity.tap(activity.getString(R.string.flasher_next))
            // Detection shows the board's display name with the firmware version "1.82" that the
            // StandInRNode reports.
            activity.waitFor("${RNodeBoard.RAK4631.displayName} 1.82")
            activity.tap(activity.getString(R.string.flasher_next))

            // A firmware package picked as a ZIP file is flashed into the bootloader.
            val firmware = ByteArray(1300) { (it * 7).toByte() }
            val zip = File(Files.createTempDirectory("fw").toFile(), "rnode_firmware_rak4631.zip").apply { writeBytes(dfuZip(firmware)) }
            activity.tap(activity.getString(R.string.flasher_btn_pick_zip))
            activity.answerPicker(Intent.ACTION_OPEN_DOCUMENT, zip)
            activity.tap(activity.getString(R.string.flasher_flash))
            // Up to 90 s, because the TNC step appears only after the whole image has been
            // written.
            activity.waitFor(activity.getString(R.string.flasher_tnc_apply), 90_000)
            assertTrue(rnode.receivedImage.contentEquals(firmware))

            // TNC mode: the radio settings are written and saved on the device.
            activity.tap(activity.getString(R.string.flasher_tnc_apply))
            activity.waitFor(activity.getString(R.string.flasher_tnc_done), 60_000)
            // At least one KISS frame carries command byte 0x53 after the settings are applied.
            assertTrue(rnode.kissFrames.any { it.command == 0x53.toByte() })
        } finally {
            // Stopped in finally, so the device does not outlive a failing test.
            rnode.stop()
        }
    }

    @Test
    fun attachedUsbRNodeIsPutIntoTncModeWithoutFlashing() {
        val activity = onboarded()
        val rnode = StandInRNode(app, KotlinUSBBridge.getInstance(app))
        try {
            attach(activity, rnode)
            // "Provision only" opens the flasher for the radio settings alone: the device is detected, not flashed.
            activity.tap(activity.getString(R.string.flasher_btn_provision_only))
            activity.tap(activity.getString(R.string.flasher_next))
            activity.waitFor("${RNodeBoard.RAK4631.displayName} 1.82")
            // The frequency is the first editable field on the provisioning screen.
            Windows.type("915.5", 0)
            activity.tap(activity.getString(R.string.flasher_tnc_apply))
            activity.waitFor(activity.getString(R.string.flasher_tnc_done), 60_000)
            // ByteBuffer reads big-endian by default. The last frame with command 0x01 holds the
            // typed 915.5 scaled by one million, 915_500_000.
            assertEquals(915_500_000, java.nio.ByteBuffer.wrap(rnode.kissFrames.last { it.command == 0x01.toByte() }.data).int)
            assertTrue(rnode.kissFrames.any { it.command == 0x53.toByte() })
            // Provisioning alone sends no image, so nothing was received.
            assertEquals(0, rnode.receivedImage.size)
        } finally {
            rnode.stop()
        }
    }

    @Test
    fun pyxisPackageFromAMessageAttachmentUpdatesTheDevice() {
        val carol = "c3".repeat(16)
        val activity = onboarded()
        // The same StandInRNode class, configured with the product id, product and platform bytes
        // the test uses for a Pyxis device.
        val device = StandInRNode(app, KotlinUSBBridge.getInstance(app), productId = 0xEA60, product = 0xD0.toByte(), platform = 0x80.toByte())
        try {
            // Field "5" holds a list of attachments, each a [name, hex] pair. Each byte becomes
            // two lowercase hex digits, and negative bytes print unsigned, so -1 becomes "ff".
            val fields = org.json.JSONObject().put("5", org.json.JSONArray().put(org.json.JSONArray().put("pyxis_tdeck.zip").put(pyxisZip().joinToString("") { "%02x".format(it) })))
            runBlocking { app.conversationRepository.saveMessage(carol, "Carol", Message("m1", carol, "the new firmware", 1_000, isFromMe = false, status = "delivered", fieldsJson = fields.toString()), null) }

            // The attachment's options offer the update, which opens the updater with the package.
            activity.tap("Carol")
            // The attachment row shows its file name after a paperclip.
            activity.tap("📎 pyxis_tdeck.zip")
            activity.tap(activity.getString(R.string.pyxis_update_attachment_action))
            activity.waitFor(activity.getString(R.string.pyxis_update_verify_title))
            activity.tap(device.device.deviceName)
            activity.tap(activity.getString(R.string.pyxis_update_flash_usb))
            // The install confirmation is the last match, inside its dialog.
            activity.tap(activity.getString(R.string.pyxis_update_install), last = true)
            activity.waitFor(activity.getString(R.string.pyxis_update_installed), 90_000)
            assertPyxisFlashed(device)
        } finally {
            device.stop()
        }
    }

    @Test
    fun attachedPyxisIsOfferedItsUpdateFromTheUsbScreen() {
        val activity = onboarded()
        val device = StandInRNode(app, KotlinUSBBridge.getInstance(app), productId = 0xEA60, product = 0xD0.toByte(), platform = 0x80.toByte(), pyxisVersion = "1.0.3")
        try {
            attach(activity, device)
            // The version that the StandInRNode reports appears next to the device's name.
            activity.waitFor("Pyxis 1.0.3")
            // The updater opens on this device; the package is picked as a ZIP file.
            activity.tap(activity.getString(R.string.pyxis_update))
            activity.tap(activity.getString(R.string.flasher_btn_pick_zip))
            activity.answerPicker(Intent.ACTION_OPEN_DOCUMENT, File(Files.createTempDirectory("pyxis").toFile(), "pyxis_tdeck.zip").apply { writeBytes(pyxisZip()) })
            activity.waitFor(activity.getString(R.string.pyxis_update_verify_title))
            activity.tap(activity.getString(R.string.pyxis_update_flash_usb))
            activity.tap(activity.getString(R.string.pyxis_update_install), last = true)
            activity.waitFor(activity.getString(R.string.pyxis_update_installed), 90_000)
            assertPyxisFlashed(device)
        } finally {
            device.stop()
        }
    }

    /** A Pyxis firmware package's images, each at its flash offset. */
    private val pyxisImages =
        mapOf("rnode_firmware_tdeck.bootloader" to 0x0, "rnode_firmware_tdeck.partitions" to 0x8000, "rnode_firmware_tdeck.bin" to 0x10000)
            .mapValues { (_, offset) -> offset to ByteArray(1500) { (it + offset / 0x1000).toByte() } }

    /**
     * One ZIP entry per image, named by its key; the offsets are not written to the package.
     */
    private fun pyxisZip(): ByteArray =
        java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { z -> pyxisImages.forEach { (name, image) -> z.putNextEntry(java.util.zip.ZipEntry(name)); z.write(image.second); z.closeEntry() } }
        }.toByteArray()

    private fun assertPyxisFlashed(device: StandInRNode) {
        // Only the application image is checked. Addresses missing from espFlash read as 0, so a
        // partial write fails the comparison. The .bin image sits at 0x10000, so its bytes start
        // at 0x10000 / 0x1000 = 16: the expected values are 16, 17, 18 and so on.
        val (offset, image) = pyxisImages.getValue("rnode_firmware_tdeck.bin")
        assertTrue(image.contentEquals(ByteArray(image.size) { device.espFlash[offset + it] ?: 0 }))
    }

    /** Android hands the activity the attach intent of [device]. */
    private fun attach(
        activity: Activity,
        device: StandInRNode,
    ) {
        // onNewIntent is protected, so it is reached by reflection. Invoking the Activity method
        // still dispatches to the subclass override, just as a real device attach would.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(activity, Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device.device))
    }

    private fun dfuZip(firmware: ByteArray): ByteArray {
        // The manifest names the two entries below and carries the CRC-16 of the image, computed
        // with the same CRC16 class the flasher imports.
        val manifest = """{"manifest":{"application":{"bin_file":"app.bin","dat_file":"app.dat","init_packet_data":{"firmware_crc16":${CRC16.calculate(firmware)}}}}}"""
        val out = java.io.ByteArrayOutputStream()
        // use() closes the ZIP stream, which writes the central directory; without it the bytes
        // below would not form a complete archive.
        java.util.zip.ZipOutputStream(out).use { zip ->
            mapOf("manifest.json" to manifest.toByteArray(), "app.bin" to firmware, "app.dat" to byteArrayOf(1, 2, 3)).forEach { (name, data) ->
                zip.putNextEntry(java.util.zip.ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** A Compose popup keeps asking for frames; the choreographer pauses while it shows. */
    private fun inPopup(open: () -> Unit) {
        // Resumed in finally, so a failing open() cannot leave the choreographer paused for later
        // steps.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        try {
            open()
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Sets Windows.activity before onboarding is skipped, so the onboarding taps read this
     * launch's windows.
     */
    private fun onboarded(): Activity = ColumbaStart.skipOnboarding(ColumbaStart.launch().also { Windows.activity = it })

    companion object {
        // Runs once per class, before any test and before any application is launched.
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}

/** Taps [label] (the [nth], or the [last] one, over all windows) once it shows, and lets the app settle. */
internal fun Activity.tap(
    label: String,
    nth: Int = 0,
    last: Boolean = false,
) {
    // Waits up to 10 s for the label, and on failure lists everything on screen.
    ColumbaStart.settle(10_000) { label in Windows.text() }
    assertTrue("no $label in ${Windows.text()}", Windows.click(label, nth, last))
    ColumbaStart.settle(500) { false }
}

internal fun Activity.waitFor(
    shown: String,
    timeoutMs: Long = 20_000,
) {
    // With the default, a screen has 20 s to show the text before the assertion fails and lists
    // what is shown.
    ColumbaStart.settle(timeoutMs) { shown in Windows.text() }
    assertTrue("$shown not in ${Windows.text()}", shown in Windows.text())
}

/** Flips the switch that follows [label]. */
internal fun Activity.toggle(label: String) {
    // The unmerged tree is used so the label and its switch are separate nodes, kept in their
    // flattened order.
    val nodes = Windows.roots().flatMap { Windows.flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
    // Matches the label exactly; the first such node across all roots wins.
    val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    assertTrue("no $label", at >= 0)
    // Searches from the label node onward, the label itself included, for the first node that is
    // both toggleable and clickable: in a row made of a label and a switch, that is the switch.
    val switch = nodes.drop(at).first { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
    // Calls the click action directly; the !! throws if the node has no action attached.
    switch.config[SemanticsActions.OnClick].action!!.invoke()
    ColumbaStart.settle(500) { false }
}

/** Answers the system file picker that the app started with [action] by choosing [file]. */
internal fun Activity.answerPicker(
    action: String,
    file: File,
) {
    val shadow = shadowOf(this)
    // Allows up to 30 s, because the picker is started only once the app has prepared its request.
    ColumbaStart.settle(30_000) { shadow.peekNextStartedActivityForResult() != null }
    val started = shadow.nextStartedActivityForResult
    assertEquals("picker not started; screen: ${Windows.text()}", action, started?.intent?.action)
    shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    ColumbaStart.settle(500) { false }
}

/** Every window of the app, dialogs included (each is a window of its own), read and tapped as a user would. */
internal object Windows {
    /** The activity whose windows are read; windows of earlier starts stay attached under the host. */
    var activity: Activity? = null

    /**
     * A window is kept if its owner is not an activity, if no activity is set, or if it belongs to
     * the current one; windows of another launch's activity are dropped.
     */
    fun roots(): List<ViewRootForTest> =
        ScreenCapture.windows().filter { root -> owner(root.view.context).let { it !is Activity || activity == null || it === activity } }

    /**
     * Unwraps wrappers until an Activity or a plain context is reached; a themed wrapper around an
     * activity resolves to that activity.
     */
    private fun owner(context: android.content.Context): android.content.Context =
        if (context is android.content.ContextWrapper && context !is Activity) owner(context.baseContext) else context

    fun text(): List<String> = ScreenCapture.windowText(roots())

    /**
     * An nth beyond the number of matches, or no match with last, hands null to ScreenCapture.tap.
     */
    fun click(
        label: String,
        nth: Int = 0,
        last: Boolean = false,
    ): Boolean = ScreenCapture.clickable(roots(), label).let { ScreenCapture.tap(if (last) it.lastOrNull() else it.getOrNull(nth)) }

    /** Types [text] into the [nth] editable field, as the keyboard would. */
    fun type(
        text: String,
        nth: Int,
    ) {
        // Fields are counted over all roots in merged-tree order; an nth beyond the count throws.
        val field = roots().flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }.filter { SemanticsActions.SetText in it.config }[nth]
        // SetText replaces the field's whole content instead of appending to it.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ColumbaStart.settle(300) { false }
    }

    /**
     * Returns false when no node has both the label and a long-click action, or when the action
     * returns null.
     */
    fun longClick(label: String): Boolean =
        roots().flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { SemanticsActions.OnLongClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }
            ?.config?.get(SemanticsActions.OnLongClick)?.action?.invoke() ?: false

    /** Whether the row showing [label] also shows the "Selected" check mark. */
    fun checked(label: String): Boolean =
        roots().flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }.any {
            // Both the label and the content description "Selected" must sit on the same node; the
            // description must match as a whole entry.
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } && "Selected" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }

    /**
     * Gives the node with its descendants as one list, which the queries above search in order.
     */
    fun flatten(node: SemanticsNode): List<SemanticsNode> = ScreenCapture.tree(node)
}
