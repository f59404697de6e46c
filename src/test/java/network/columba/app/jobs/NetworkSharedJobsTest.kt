/*
 * Drives the Settings screen's shared-instance controls from a launched app, then checks both the
 * stored preferences and the reticulum config file the app writes. A loopback ServerSocket bound
 * to SharedInstanceProbe.DEFAULT_PORT plays the other app's shared instance. Depending on the job,
 * tests bind it before or after opening Settings. Each test starts from cleared preferences.
 * Teardown finishes the activity, closes the socket and shuts down the stack, so the next test can
 * bind the port again. All waits go through ColumbaStart.settle, and tap adds a fixed one-second
 * pause after each click.
 */
package network.columba.app.jobs

import android.content.ClipboardManager
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.Screen
import network.columba.app.jobs.NetworkJobsTest.Companion.click
import network.columba.app.jobs.NetworkJobsTest.Companion.text
import network.columba.app.jobs.NetworkJobsTest.Companion.type
import network.columba.app.rns.api.util.SharedInstanceProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/**
 * The shared-instance jobs of Settings, each driven from the app's start. Another app's shared instance on this
 * device is played by a listener on the shared port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkSharedJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication
    /**
     * Null until otherAppHosts runs. The lost-instance test closes it mid-test, and stopSharing
     * closes it again at teardown.
     */
    private var otherApp: ServerSocket? = null

    @Before
    fun freshInstall() =
        runBlocking {
            // Clearing every preference keeps a choice stored by an earlier test, such as
            // prefer_own_instance or rpc_key, from leaking into the next one.
            app.settingsRepository.dataStore.edit { it.clear() }
            // JUnit needs a void @Before method, so the block yields Unit instead of edit's
            // Preferences result.
            Unit
        }

    /** The stack stops, so its shared port is free for the next test's app. */
    @After
    fun stopSharing() {
        ColumbaStart.finish()
        otherApp?.close()
        // The stack's shutdown comes last, after the activity is finished; it frees the shared
        // port this app may have bound while hosting.
        runBlocking { app.rnsCore.shutdown() }
    }

    private fun s(id: Int) = app.getString(id)

    private fun stored() = runBlocking { app.settingsRepository.dataStore.data.first() }

    /**
     * Throws if the app has not written the config yet, so callers read it only after a settle.
     */
    private fun config() = File(app.filesDir, "reticulum/config").readText()

    private fun otherAppHosts() {
        // Binding fails if anything, including this app's own stack, still holds the port.
        otherApp = ServerSocket(SharedInstanceProbe.DEFAULT_PORT, 50, InetAddress.getLoopbackAddress())
    }

    private fun openSettings() {
        NetworkJobsTest.activityDecor = ColumbaStart.skipOnboarding(ColumbaStart.launch()).window.decorView
        tap(Screen.Settings.title)
    }

    @Test
    fun switchingToAnAvailableSharedInstanceIsStoredAndApplied() {
        openSettings()
        otherAppHosts()
        settle { s(R.string.settings_shared_instance_available) in text() }
        tap(s(R.string.settings_switch))
        settle { s(R.string.settings_shared_copy_config) in text() }
        assertEquals(false, stored()[booleanPreferencesKey("prefer_own_instance")])
        // Using another app's instance, the config shares but carries no interfaces section of its
        // own.
        assertTrue(config(), "share_instance = Yes" in config() && "[interfaces]" !in config())
        assertTrue(text().toString(), s(R.string.settings_network_interfaces_shared_hint) in text())
    }

    @Test
    fun hostingASharedInstanceIsStoredAppliedAndItsConfigCopied() {
        openSettings()
        // The notifications card's button to its screen is labelled "Advanced" too, and comes first.
        tap(s(R.string.settings_advanced_title), nth = 1)
        click(s(R.string.settings_advanced_share_instance_hosting), switch = true)
        settle { s(R.string.settings_shared_copy_config) in text() }
        assertEquals(true, stored()[booleanPreferencesKey("share_instance_hosting_enabled")])
        // Hosting is the opposite case: sharing on and the interfaces section kept.
        assertTrue(config(), "share_instance = Yes" in config() && "[interfaces]" in config())
        tap(s(R.string.settings_shared_copy_config))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied config must contain a key of exactly 64 lowercase hex digits.
        assertTrue("${clipboard.primaryClip}", clipboard.primaryClip!!.getItemAt(0).text.contains(Regex("rpc_key = [0-9a-f]{64}")))
    }

    @Test
    fun theSharedInstancesRpcKeyIsStoredAndApplied() {
        otherAppHosts()
        openSettings()
        settle { s(R.string.settings_shared_copy_config) in text() }
        // Index 1 is the second text field; index 0 is the display name.
        assertTrue(type("0f1e2d3c4b5a6978", nth = 1))
        // The display name's button comes first.
        tap(s(R.string.settings_shared_save), nth = 1)
        settle { "rpc_key = 0f1e2d3c4b5a6978" in config() }
        assertEquals("0f1e2d3c4b5a6978", stored()[stringPreferencesKey("rpc_key")])
        assertTrue(config(), "rpc_key = 0f1e2d3c4b5a6978" in config() && "[interfaces]" !in config())
    }

    @Test
    fun whenTheSharedInstanceIsLostTheAppSwitchesToItsOwn() {
        otherAppHosts()
        openSettings()
        settle { s(R.string.settings_shared_copy_config) in text() }
        // Closing the listener before the tap means the probe can no longer reach the other
        // instance.
        otherApp!!.close()
        tap(s(R.string.settings_use_own_instance))
        settle { s(R.string.settings_shared_copy_config) !in text() }
        assertEquals(true, stored()[booleanPreferencesKey("prefer_own_instance")])
        assertTrue(config(), "share_instance = No" in config() && "[interfaces]" in config())
        assertFalse(text().toString(), s(R.string.settings_shared_instance_lost) in text())
    }

    /** Taps [label] once it shows. */
    private fun tap(label: String, nth: Int = 0) {
        settle { label in text() }
        assertTrue("no $label in ${text()}", click(label, nth))
        // The condition is never true, so this always waits the full second for the UI to react.
        settle(1_000) { false }
    }

    /**
     * Without an explicit timeout, waits run up to 30 seconds.
     */
    private fun settle(done: () -> Boolean) = ColumbaStart.settle(30_000, done)

    private fun settle(timeoutMs: Long, done: () -> Boolean) = ColumbaStart.settle(timeoutMs, done)

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
