package network.columba.app.jobs

import android.app.Activity
import androidx.datastore.preferences.core.edit
import com.chaquo.python.modules.Network
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.Screen
import network.columba.app.jobs.NetworkJobsTest.Companion.back
import network.columba.app.jobs.NetworkJobsTest.Companion.click
import network.columba.app.jobs.NetworkJobsTest.Companion.switchAfter
import network.columba.app.jobs.NetworkJobsTest.Companion.text
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.rns.host.persistence.ReticulumConfigSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/** The advanced network settings take effect in the running app, each driven from its start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkAdvancedJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication
    private lateinit var activity: Activity

    @After
    fun finish() = ColumbaStart.finish()

    /** Starts from an empty settings store, and lets the network stack's process open this app's database (it keeps one per process). */
    @Before
    fun freshInstall() =
        runBlocking {
            app.settingsRepository.dataStore.edit { it.clear() }
            ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(ServiceModule, null)
        }

    private fun s(id: Int) = app.getString(id)

    private fun openSettings() {
        activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        NetworkJobsTest.activityDecor = activity.window.decorView
        tap(Screen.Settings.title)
    }

    @Test
    fun blockUnknownSendersDropsTheMessagesOfNonContactsOnly() {
        openSettings()
        val friend = Network.Peer(false)
        val stranger = Network.Peer(false)
        runBlocking { app.contactRepository.addContactManually(friend.destination.hexhash, friend.identity.get_public_key(), "Fern") }
        tap(s(R.string.settings_privacy_title))
        click(s(R.string.settings_privacy_block_unknown_senders), switch = true)
        settle { switchAfter(s(R.string.settings_privacy_block_unknown_senders)) }
        val me = runBlocking { app.rnsLxmf.getLxmfDestination().getOrThrow().hash }
        // Messages are stored one after another, so once the contact's shows the stranger's was handled.
        assertTrue(stranger.send_lxmf(me, "", "cheap hats", null))
        assertTrue(friend.send_lxmf(me, "", "lunch at noon", null))
        tap(Screen.Chats.title)
        settle { "lunch at noon" in text() }
        assertTrue(text().toString(), "lunch at noon" in text() && "cheap hats" !in text())
        assertTrue(runBlocking { app.conversationRepository.getMessages(stranger.destination.hexhash).first() }.isEmpty())
    }

    @Test
    fun batteryProfileAndAnnounceFilterApplyAtARestartFromTheNetworkStatusTab() {
        // Two TCP clients, one name beginning the other, to a port on this machine where nothing listens.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        runBlocking {
            for (name in listOf("Harbour", "Harbour 2")) app.interfaceRepository.insertInterface(InterfaceConfig.TCPClient(name = name, targetHost = "127.0.0.1", targetPort = closed))
        }
        openSettings()
        // The notifications card's button to its screen is labelled "Advanced" too, and comes first.
        tap(s(R.string.settings_advanced_title), nth = 1)
        tap(s(R.string.settings_battery_profile_performance))
        tap(s(R.string.settings_advanced_filter_options))
        click(s(R.string.announce_filter_allow_calls), switch = true)
        settle { !switchAfter(s(R.string.announce_filter_allow_calls)) }
        back(activity)
        // The Network Status tab, added to the bottom bar, restarts the stack.
        tap(s(R.string.settings_bottom_nav_title))
        tap(Screen.Identity.title)
        settle { text().takeLast(5) == ColumbaStart.BOTTOM_BAR + Screen.Identity.title }
        tap(Screen.Identity.title)
        // The tab's card of an interface opens that interface's statistics.
        tap("Harbour 2")
        settle { s(R.string.iface_stats_edit) in text() }
        assertTrue(text().toString(), "Harbour 2" in text() && "Harbour" !in text())
        back(activity)
        tap(s(R.string.identity_restart))
        fun applied() = ReticulumConfigSnapshot.read(app)?.configWithoutKey
        settle { applied()?.batteryProfile == BatteryProfile.PERFORMANCE }
        assertEquals(BatteryProfile.PERFORMANCE, applied()?.batteryProfile)
        assertFalse(applied()!!.announceFilterAllowCalls)
        // The stack's config passes on message announces, and no longer call announces.
        val allowed = File(app.filesDir, "reticulum/config").readLines().single { "allowed_types" in it }
        assertTrue(allowed, "lxmf.delivery" in allowed && "lxst.telephony" !in allowed)
    }

    /** Taps the [nth] [label] once it shows. */
    private fun tap(label: String, nth: Int = 0) {
        settle { label in text() }
        assertTrue("no $label in ${text()}", click(label, nth))
        settle(1_000) { false }
    }

    private fun settle(done: () -> Boolean) = ColumbaStart.settle(30_000, done)

    private fun settle(timeoutMs: Long, done: () -> Boolean) = ColumbaStart.settle(timeoutMs, done)

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
