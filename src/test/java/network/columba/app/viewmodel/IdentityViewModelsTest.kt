/*
 * Tests three settings-side view models over a TestInstall: unlocking an identity by importing a
 * key file, loading a stored message for its detail screen, and saving notification switches to
 * DataStore. coreImporting builds an RnsCore Proxy that answers importIdentityFile with a fixed
 * identity hash and throws on any other call. The unlock result therefore depends only on whether
 * that hash matches the active identity. awaitState polls a value, pumping the main looper, until
 * a predicate holds or 10 s pass. ColumbaStart.finish runs after each test.
 */
package network.columba.app.viewmodel

import android.net.Uri
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.TestInstall
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import network.columba.app.ColumbaStart
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdentityViewModelsTest {
    @After
    fun finish() = ColumbaStart.finish()

    private val install = TestInstall()
    private val settings = SettingsRepository(install.context, CustomThemeRepository(install.db.customThemeDao()))

    /** The network stack's part: reading an identity file gives the hash it belongs to. */
    private fun coreImporting(hash: String): RnsCore =
        Proxy.newProxyInstance(RnsCore::class.java.classLoader, arrayOf(RnsCore::class.java)) { _, method, _ ->
            if (method.name == "importIdentityFile") mapOf("identity_hash" to hash) else throw UnsupportedOperationException(method.name)
        } as RnsCore

    private fun <T> awaitState(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val value = read()
            // Returns as soon as the predicate holds. After the deadline it returns one last read
            // and leaves the caller's assertion to judge it.
            if (done(value)) return value
            Thread.sleep(20)
        }
        return read()
    }

    private fun identityFile(): Uri {
        // Writes 64 bytes to the file. The proxy core ignores its arguments, so the content
        // matters only in that the file exists.
        val file = File(install.context.cacheDir, "identity").apply { writeBytes(ByteArray(64) { (it * 3).toByte() }) }
        return Uri.fromFile(file)
    }

    @Test
    fun unlockRestoresTheKeyOnlyFromTheActiveIdentitysFile() {
        // The active identity is added without a key, so the settings flag below can require an
        // unlock.
        val active = runBlocking { install.addActiveIdentity(key = null) }
        runBlocking { settings.setNeedsIdentityUnlock(true) }

        val other = IdentityUnlockViewModel(install.context, install.identities, settings, coreImporting("ff".repeat(16)))
        other.importIdentityFile(identityFile())
        // A file whose hash differs from the active identity's hash leads to HashMismatch.
        assertTrue(awaitState({ other.uiState.value }) { it is IdentityUnlockUiState.HashMismatch } is IdentityUnlockUiState.HashMismatch)

        val same = IdentityUnlockViewModel(install.context, install.identities, settings, coreImporting(active.identityHash))
        same.importIdentityFile(identityFile())
        assertEquals(IdentityUnlockUiState.Restored, awaitState({ same.uiState.value }) { it == IdentityUnlockUiState.Restored })
        // A successful restore clears the needs-unlock flag in settings. withTimeout stops a flow
        // that never emits from hanging the test.
        assertFalse(runBlocking { withTimeout(5_000) { settings.needsIdentityUnlockFlow.first() } })
    }

    @Test
    fun messageDetailLoadsTheStoredMessage() {
        runBlocking {
            install.addActiveIdentity()
            val message = Message(id = "m1", destinationHash = "b2".repeat(16), content = "hello", timestamp = 1_000, isFromMe = true, status = "delivered")
            install.conversations.saveMessage("b2".repeat(16), "Bob", message, null)
        }
        val vm = MessageDetailViewModel(install.conversations)
        vm.loadMessage("m1")
        // loadMessage fills in message asynchronously; the value starts as null.
        assertEquals("hello", awaitState({ vm.message.value }) { it != null }?.content)
    }

    @Test
    fun notificationSwitchesAreSavedAndReadBack() {
        val vm = NotificationSettingsViewModel(settings)
        // The GlobalScope collector keeps the state flow active. It is cancelled before the
        // assertions so it does not outlive the test.
        val collector = kotlinx.coroutines.GlobalScope.launch { vm.state.collect {} }
        // The received-message switch starts out enabled.
        assertTrue(awaitState({ vm.state.value }) { it.receivedMessage }.receivedMessage)
        vm.setReceivedMessage(false)
        vm.setBleConnected(true)
        val after = awaitState({ vm.state.value }) { !it.receivedMessage && it.bleConnected }
        collector.cancel()
        assertFalse(after.receivedMessage)
        assertTrue(after.bleConnected)
        val stored = runBlocking { withTimeout(5_000) { settings.dataStore.data.first() } }
        // The switch is stored under its DataStore key, not only held in the view model's state.
        assertEquals(false, stored[network.columba.app.repository.SettingsRepository.PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE])
    }
}
