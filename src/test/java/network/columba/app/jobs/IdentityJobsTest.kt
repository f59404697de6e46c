package network.columba.app.jobs

import android.app.Activity
import androidx.datastore.preferences.core.edit
import com.chaquo.python.modules.Network
import kotlinx.coroutines.runBlocking
import network.columba.app.ColumbaApplication
import network.columba.app.ColumbaStart
import network.columba.app.R
import network.columba.app.Screen
import network.columba.app.ScreenCapture
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.rns.host.di.ServiceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Identity jobs from the app's start: the network stack runs the active identity, peers reach it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ColumbaApplication

    /** A fresh install: empty settings, and the service's database opened anew for this test's app. */
    @Before
    fun freshInstall() {
        runBlocking { app.settingsRepository.dataStore.edit { it.clear() } }
        ServiceModule::class.java.getDeclaredField("database").apply { isAccessible = true }.set(ServiceModule, null)
    }

    private fun Activity.s(id: Int) = getString(id)

    private fun Activity.tap(label: String, nth: Int = 0) {
        ColumbaStart.settle(10_000) { label in ScreenCapture.text(this) }
        assertTrue("no $label in ${ScreenCapture.text(this)}", ScreenCapture.click(this, label, nth))
        ColumbaStart.settle(500) { false }
    }

    private fun Activity.waitFor(shown: String) {
        ColumbaStart.settle(20_000) { shown in ScreenCapture.text(this) }
        assertTrue("$shown not in ${ScreenCapture.text(this)}", shown in ScreenCapture.text(this))
    }

    /** Goes through the onboarding pages, naming the identity [name]. */
    private fun onboardAs(name: String): Activity {
        val activity = ColumbaStart.launch()
        activity.tap(activity.s(R.string.onboarding_welcome_get_started))
        ColumbaStart.settle(10_000) { activity.s(R.string.onboarding_identity_title) in ScreenCapture.text(activity) }
        assertTrue(ScreenCapture.type(activity, name))
        while (activity.s(R.string.onboarding_complete_start) !in ScreenCapture.text(activity)) activity.tap(activity.s(R.string.onboarding_continue))
        activity.tap(activity.s(R.string.onboarding_complete_start))
        ColumbaStart.settle(30_000) { ScreenCapture.text(activity).containsAll(ColumbaStart.BOTTOM_BAR) }
        return activity
    }

    private fun announcedNameOf(destinationHash: String) = Network.heard[destinationHash]?.let { String(it, Charsets.ISO_8859_1) }

    @Test
    fun onboardedIdentityIsTheOneTheStackRunsAnnouncesAndReceives() {
        val activity = onboardAs("Alice")
        val alice = runBlocking { app.identityRepository.getActiveIdentitySync() }!!
        assertEquals("Alice", alice.displayName)

        // My identity shows the hashes of the identity the stack runs: Alice's.
        activity.tap(Screen.Settings.title)
        activity.tap(activity.s(R.string.identity_my_identity_title))
        activity.waitFor(alice.destinationHash)
        assertTrue(alice.identityHash in ScreenCapture.text(activity))
        activity.onBackPressedDispatcher().onBackPressed()

        // "Announce" sends Alice's destination with her name.
        activity.tap(Screen.Announces.title)
        activity.tap(activity.s(R.string.announces_announce_now))
        ColumbaStart.settle(10_000) { announcedNameOf(alice.destinationHash)?.contains("Alice") == true }
        assertTrue(announcedNameOf(alice.destinationHash)?.contains("Alice") == true)

        // A peer's message to Alice's address reaches her conversation list.
        val bob = Network.Peer(false)
        assertTrue(bob.announce("Bob".toByteArray()))
        assertTrue(bob.send_lxmf(network.columba.app.rns.api.util.hexToBytes(alice.destinationHash), "", "hello Alice", null))
        activity.tap(Screen.Chats.title)
        activity.waitFor("hello Alice")
    }

    private fun Activity.onBackPressedDispatcher() = (this as androidx.activity.ComponentActivity).onBackPressedDispatcher

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
