package network.columba.app

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.columba.app.repository.dataStore
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.coroutines.ContinuationInterceptor

/**
 * The start command (README): Robolectric as the host creates the real ColumbaApplication from the
 * manifest and launches MainActivity; the host's part is binding services in this process
 * (`robolectric.bindRealServices`). It lets the UI settle, prints the screen's text and writes
 * `target/columba-start.png`. Run with `mvn -B test -Dtest=ColumbaStart#start -Dsurefire.failIfNoSpecifiedTests=false`;
 * `ColumbaStart#startOnboarded` then skips onboarding on the welcome screen, as a user can, and shows the Chats tab
 * (`target/columba-start-onboarded.png`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColumbaStart {
    @Test
    fun start() = show(launch(), "columba-start.png")

    @Test
    fun startOnboarded() = show(skipOnboarding(launch()), "columba-start-onboarded.png")

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() {
            System.setProperty("robolectric.bindRealServices", "true")
        }

        /** The controller of the activity [launch] started last: a test takes it off screen with it, as leaving the app does. */
        lateinit var launched: ActivityController<Activity>

        /** Launches MainActivity and waits until its first screen shows text (or 30 s pass). */
        fun launch(): Activity {
            @Suppress("UNCHECKED_CAST")
            val main = Class.forName("network.columba.app.MainActivity") as Class<Activity>
            unstickComposeDispatcher()
            val activity = Robolectric.buildActivity(main).setup().also { launched = it }.get()
            settle(30_000) { ScreenCapture.text(activity).isNotEmpty() }
            // One more second for the effects that follow the first frame (start destination, tabs).
            settle(1_000) { false }
            return activity
        }

        /**
         * Compose's main-thread dispatcher (`AndroidUiDispatcher.Main`) outlives each test's app in this JVM. When an
         * earlier test ended with a task or frame scheduled (an animation still running, a test that failed mid-way),
         * the host dropped the looper message and the choreographer callback at its reset, and the dispatcher, still
         * marked "scheduled", would wait for them forever and compose nothing: it is told that nothing is scheduled.
         */
        private fun unstickComposeDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val type = AndroidUiDispatcher::class.java
            synchronized(type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)) {
                listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { type.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false) }
            }
        }

        /** Taps "Skip" on the welcome screen and waits for the bottom bar of the tabs. */
        fun skipOnboarding(activity: Activity): Activity {
            ScreenCapture.click(activity, activity.getString(R.string.onboarding_skip))
            settle(30_000) { ScreenCapture.text(activity).containsAll(BOTTOM_BAR) }
            settle(1_000) { false }
            return activity
        }

        val BOTTOM_BAR = listOf(Screen.Chats.title, Screen.Announces.title, Screen.Contacts.title, Screen.Settings.title)

        private fun show(
            activity: Activity,
            png: String,
        ) {
            println("Columba screen:\n  " + ScreenCapture.text(activity).joinToString("\n  "))
            println("Screenshot: " + ScreenCapture.png(activity, File("target/$png")).absolutePath)
        }

        /**
         * After a test: lets the app finish what its last taps started. A settings write runs its change in the caller's
         * context, often the main thread; one the host dropped there at its reset would hold the settings store, of which
         * this JVM has one, for every later test. So it ends once a write queued behind those has gone through.
         */
        fun finish() {
            settle(1_000) { false }
            val flush = CoroutineScope(Dispatchers.IO).launch { ApplicationProvider.getApplicationContext<Context>().dataStore.edit { } }
            settle(30_000) { flush.isCompleted }
        }

        /** Runs the main looper, its clock moving with real time (animations end) and time for the app's background work, until [done] or [timeoutMs]. */
        fun settle(
            timeoutMs: Long,
            done: () -> Boolean,
        ) {
            val deadline = System.currentTimeMillis() + timeoutMs
            do {
                ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS)
                if (done()) return
                Thread.sleep(25)
            } while (System.currentTimeMillis() < deadline)
        }
    }
}
