package network.columba.app

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README start: a fresh install opens on the welcome screen; skipping onboarding lands on Chats with the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColumbaStartTest {
    /** The settings DataStore is a process-wide singleton that outlives earlier tests' apps: start it empty, as installed. */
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

    /** The bottom bar reaches each main screen of the running app, each drawn with its strings. */
    @Test
    fun eachTabOpensFromTheRunningApp() {
        val activity = ColumbaStart.skipOnboarding(ColumbaStart.launch())
        val tabs = listOf(Screen.Announces to R.string.announces_empty, Screen.Contacts to R.string.contacts_empty, Screen.Settings to R.string.settings_about_title, Screen.Chats to R.string.chats_empty)
        for ((tab, shown) in tabs) {
            assertTrue(ScreenCapture.click(activity, tab.title))
            ColumbaStart.settle(10_000) { activity.getString(shown) in ScreenCapture.text(activity) }
            assertTrue("${tab.title} shows: ${ScreenCapture.text(activity)}", activity.getString(shown) in ScreenCapture.text(activity))
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() = ColumbaStart.bindServicesInProcess()
    }
}
