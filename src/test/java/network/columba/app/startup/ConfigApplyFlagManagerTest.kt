/*
 * Checks that the apply-pending flag is stored outside any single ConfigApplyFlagManager, so a
 * fresh instance still sees it until one instance clears it.
 */
package network.columba.app.startup

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigApplyFlagManagerTest {
    @Test
    fun pendingApplySurvivesANewInstanceUntilCleared() {
        ConfigApplyFlagManager(ApplicationProvider.getApplicationContext()).markApplyPending()
        // A new instance over the same context acts as a restart, so the flag must come from
        // persisted storage.
        val afterRestart = ConfigApplyFlagManager(ApplicationProvider.getApplicationContext())
        assertTrue(afterRestart.isApplyPending())
        afterRestart.clearApplyPending()
        assertFalse(ConfigApplyFlagManager(ApplicationProvider.getApplicationContext()).isApplyPending())
    }
}
