package network.columba.app

import android.app.Activity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): Robolectric as the host creates the real ColumbaApplication from the
 * manifest and launches MainActivity; the host's part is binding services in this process
 * (`robolectric.bindRealServices`). It lets the UI settle, prints the screen's text and writes
 * `target/columba-start.png`. Run with `mvn -B test -Dtest=ColumbaStart#start -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColumbaStart {
    @Test
    fun start() {
        val activity = launch()
        val text = ScreenCapture.text(activity)
        println("Columba screen:\n  " + text.joinToString("\n  "))
        println("Screenshot: " + ScreenCapture.png(activity, File("target/columba-start.png")).absolutePath)
    }

    @Test
    fun freshInstallOpensOnTheWelcomeScreen() {
        val activity = launch()
        val text = ScreenCapture.text(activity)
        assertTrue("screen shows: $text", text.any { it.contains(activity.getString(R.string.onboarding_welcome_get_started)) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bindServicesInProcess() {
            System.setProperty("robolectric.bindRealServices", "true")
        }

        /** Launches MainActivity and waits until its first screen shows text (or 30 s pass). */
        fun launch(): Activity {
            @Suppress("UNCHECKED_CAST")
            val main = Class.forName("network.columba.app.MainActivity") as Class<Activity>
            val activity = Robolectric.buildActivity(main).setup().get()
            settle(30_000) { ScreenCapture.text(activity).isNotEmpty() }
            // One more second for the effects that follow the first frame (start destination, tabs).
            settle(1_000) { false }
            return activity
        }

        /** Runs the main looper, with time for the app's background work, until [done] or [timeoutMs]. */
        fun settle(
            timeoutMs: Long,
            done: () -> Boolean,
        ) {
            val deadline = System.currentTimeMillis() + timeoutMs
            do {
                ShadowLooper.idleMainLooper()
                if (done()) return
                Thread.sleep(25)
            } while (System.currentTimeMillis() < deadline)
        }
    }
}
