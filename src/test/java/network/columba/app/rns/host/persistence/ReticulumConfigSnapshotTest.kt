/*
 * Checks the stored copy of the Reticulum config and the boot-time start rule that depends on it.
 * write stores a config, read returns it without the delivery identity key, and
 * updateIncomingMessageSizeLimitKb changes that one field in the stored copy.
 * BootAutostartPolicy.shouldStart needs a snapshot and also reads two preference flags. Each test
 * starts with no snapshot, as the first read shows.
 */
package network.columba.app.rns.host.persistence

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.startup.BootAutostartPolicy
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
class ReticulumConfigSnapshotTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val config =
        ReticulumConfig(
            storagePath = "/data/rns",
            enabledInterfaces = listOf(InterfaceConfig.AutoInterface()),
            deliveryIdentityKey = ByteArray(64) { 7 },
            displayName = "Alice",
        )

    @Test
    fun snapshotKeepsTheConfigWithoutItsKeyAndTakesLimitUpdates() {
        // Nothing has been written yet, so read gives null.
        assertNull(ReticulumConfigSnapshot.read(context))
        ReticulumConfigSnapshot.write(context, config)
        ReticulumConfigSnapshot.updateIncomingMessageSizeLimitKb(context, 2048)
        val stored = ReticulumConfigSnapshot.read(context)?.configWithoutKey
        // The key comes back null and the later limit update shows up; every other field must
        // match the written config.
        assertEquals(config.copy(deliveryIdentityKey = null, incomingMessageSizeLimitKb = 2048), stored)
    }

    @Test
    fun bootAutostartNeedsASnapshotAndNoUserShutdown() {
        val boot = android.content.Intent.ACTION_BOOT_COMPLETED
        // No snapshot yet, so boot start is refused.
        assertFalse(BootAutostartPolicy.shouldStart(context, boot))
        ReticulumConfigSnapshot.write(context, config)
        assertTrue(BootAutostartPolicy.shouldStart(context, boot))
        val prefs = context.getSharedPreferences("columba_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the flag is in place for the next check.
        prefs.edit().putBoolean("auto_start_on_boot", false).commit()
        assertFalse(BootAutostartPolicy.shouldStart(context, boot))
        // After an app update the start-on-boot switch does not apply.
        assertTrue(BootAutostartPolicy.shouldStart(context, android.content.Intent.ACTION_MY_PACKAGE_REPLACED))
        // A user shutdown blocks the start even after an app update.
        prefs.edit().putBoolean("is_user_shutdown", true).commit()
        assertFalse(BootAutostartPolicy.shouldStart(context, android.content.Intent.ACTION_MY_PACKAGE_REPLACED))
    }
}
