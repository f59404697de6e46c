package network.columba.app

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.di.DatabaseModule
import network.columba.app.data.repository.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README start: a fresh install opens on the welcome screen, skipping onboarding lands on Chats with the tabs, and each screen opens from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColumbaStartTest {
    /** The settings DataStore is a process-wide singleton that outlives each test's app: start it empty, as installed. */
    @Before
    fun freshInstall() =
        runBlocking {
            (RuntimeEnvironment.getApplication() as ColumbaApplication).settingsRepository.dataStore.edit { it.clear() }
            Unit
        }

    @Test
    fun freshInstallOpensOnWelcomeThenChats() {
        val activity = ColumbaStart.launch()
        val welcome = ScreenCapture.text(activity)
        assertTrue("screen shows: $welcome", activity.getString(R.string.onboarding_welcome_get_started) in welcome)
        assertTrue("no tabs before onboarding: $welcome", Screen.Settings.title !in welcome)

        val chats = ScreenCapture.text(ColumbaStart.skipOnboarding(activity))
        assertTrue("screen shows: $chats", chats.containsAll(ColumbaStart.BOTTOM_BAR))
    }

    /** From the running app: a conversation, a new call by hash, a contact, an announce, the interface list and each screen that Settings leads to. */
    @Test
    fun eachScreenOpensFromTheRunningApp() {
        val app = RuntimeEnvironment.getApplication() as ColumbaApplication
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val carol = "c3".repeat(16)
        runBlocking {
            app.conversationRepository.saveMessage(carol, "Carol", Message("m1", carol, "see you at noon", 1_000, isFromMe = false, status = "delivered"), null)
            app.conversationRepository.saveMessage(carol, "Carol", Message("m2", carol, "at the gate", 2_000, isFromMe = false, status = "delivered", replyToMessageId = "m1"), null)
            app.contactRepository.addContactManually("d4".repeat(16), ByteArray(64), "Dave")
            // Announces reach the database from the network stack's process; here they are written through a second instance.
            DatabaseModule.provideColumbaDatabase(app).announceDao()
                .upsertAnnounce(AnnounceEntity("e5".repeat(16), "Erin", ByteArray(64), hops = 1, lastSeenTimestamp = System.currentTimeMillis(), nodeType = "PEER"))
        }
        fun s(id: Int) = activity.getString(id)
        /** Taps [label] and waits for [shown]; a screen Settings leads to also takes the tabs away. */
        fun open(label: String, shown: String, subScreen: Boolean = false) {
            fun opened() = ScreenCapture.text(activity).let { shown in it && !(subScreen && Screen.Settings.title in it) }
            ColumbaStart.settle(10_000) { label in ScreenCapture.text(activity) }
            assertTrue("no $label in ${ScreenCapture.text(activity)}", ScreenCapture.click(activity, label))
            ColumbaStart.settle(10_000) { opened() }
            assertTrue("$label opened: ${ScreenCapture.text(activity)}", opened())
        }
        fun back() {
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            ColumbaStart.settle(1_000) { false }
        }

        open("Carol", "see you at noon")
        // The reply shows the message it answers above its own text.
        ColumbaStart.settle(10_000) { ScreenCapture.text(activity).count { it == "see you at noon" } == 2 }
        assertEquals(2, ScreenCapture.text(activity).count { it == "see you at noon" })
        back()
        open(s(R.string.new_call_title), s(R.string.new_call_find_by_identity_hash))
        open(s(R.string.new_call_find_by_identity_hash), s(R.string.new_call_start_call))
        back()
        back()
        open(Screen.Contacts.title, "Dave")
        open("Dave", s(R.string.messaging_type_a_message))
        // Typed text reaches the composer and Send takes it into the conversation (the idle network fails it, so the text stays).
        assertTrue(ScreenCapture.type(activity, "hello Dave"))
        ColumbaStart.settle(2_000) { false }
        assertTrue(ScreenCapture.click(activity, s(R.string.messaging_send)))
        ColumbaStart.settle(10_000) { ScreenCapture.text(activity).count { it == "hello Dave" } == 2 }
        assertEquals(2, ScreenCapture.text(activity).count { it == "hello Dave" })
        back()
        open(Screen.Announces.title, "Erin")
        open("Erin", s(R.string.announce_node_details_title))
        back()
        open(Screen.Settings.title, s(R.string.settings_network_title))
        open(s(R.string.settings_network_title), "View Network Status (Coming Soon)")
        open("View Network Status (Coming Soon)", s(R.string.iface_mgmt_title))
        open(s(R.string.iface_disc_title), s(R.string.iface_disc_empty_title))
        back()
        open("Auto Discovery", s(R.string.iface_stats_reconnect))
        back()
        back()
        // Each card that leads on is expanded first; each screen is left with back.
        listOf(R.string.settings_delivery_title, R.string.settings_privacy_title, R.string.settings_theme_title).forEach { card -> ScreenCapture.click(activity, s(card)) }
        // The notifications card's button to its screen is labelled "Advanced" too, and comes first.
        ScreenCapture.click(activity, s(R.string.settings_advanced_title), nth = 1)
        val settingsScreens =
            listOf(
                "BLE Connections (Coming Soon)" to R.string.identity_ble_connections,
                s(R.string.identity_my_identity_title) to R.string.identity_my_identity_title,
                s(R.string.identity_manager_title) to R.string.identity_manager_title,
                s(R.string.settings_delivery_view_all) to R.string.propagation_nodes_title,
                "Advanced" to R.string.settings_notifications_title,
                s(R.string.settings_advanced_filter_options) to R.string.settings_announce_filter_title,
                s(R.string.settings_migration_title) to R.string.settings_migration_title,
                s(R.string.blocked_users_title) to R.string.blocked_users_title,
                s(R.string.settings_theme_custom_themes_button) to R.string.theme_custom_themes_title,
            )
        for ((label, shown) in settingsScreens) {
            open(label, s(shown), subScreen = true)
            back()
        }
        // The Network Status tab, once added to the bottom bar.
        open(s(R.string.settings_bottom_nav_title), Screen.Identity.title)
        assertTrue(ScreenCapture.click(activity, Screen.Identity.title))
        ColumbaStart.settle(10_000) { ScreenCapture.text(activity).takeLast(5) == ColumbaStart.BOTTOM_BAR + Screen.Identity.title }
        open(Screen.Identity.title, s(R.string.identity_network_status))
    }

    /** The app's own members injector sets each injected field, the location sharing manager that the start runs among them. */
    @Test
    fun membersInjectorSetsEachField() {
        val app = RuntimeEnvironment.getApplication() as ColumbaApplication
        val fresh = ColumbaApplication()
        with(app) {
            ColumbaApplication_MembersInjector.create(
                { rnsCore }, { rnsLxmf }, { rnsTelephony }, { rnsTransportAdmin }, { startupConfigLoader }, { configApplyFlagManager },
                { serviceIdentityVerifier }, { messageCollector }, { incomingCallPresenter }, { conversationRepository }, { contactRepository },
                { interfaceRepository }, { autoAnnounceManager }, { identityRepository }, { identityKeyProvider }, { settingsRepository },
                { identityResolutionManager }, { propagationNodeManager }, { crashReportManager }, { telemetryCollectorManager },
                { interfaceTransportObserver }, { rnsTransportRecoveryManager }, { locationSharingManager },
            ).injectMembers(fresh)
        }
        assertSame(app.locationSharingManager, fresh.locationSharingManager)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
