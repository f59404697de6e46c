/*
 * Starts APK sharing on the view model, polls its state until it publishes a download URL,
 * downloads over HTTP and compares the result byte for byte with the app's package file. It then
 * stops sharing and waits until the state reports the server as stopped, with no error message.
 * Each wait pumps the Robolectric main looper and sleeps 20 ms, with a deadline so that a hang
 * fails an assertion instead of blocking the run.
 */
package network.columba.app.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApkSharingViewModelTest {
    @Test
    fun sharingServesTheInstalledApkOverHttpUntilStopped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val apk = File(app.packageCodePath)
        // The package code path may not exist under Robolectric, so 4096 known bytes are written
        // there for the server to serve.
        if (!apk.exists()) {
            apk.parentFile?.mkdirs()
            apk.writeBytes(ByteArray(4096) { it.toByte() })
        }
        val vm = ApkSharingViewModel(app)
        vm.startSharing()
        var url: String? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (url == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            url = vm.state.value.downloadUrl
            Thread.sleep(20)
        }
        assertNotNull("no download address", url)
        val local = url!!.replace(Regex("//[^:/]+:"), "//127.0.0.1:")
        assertArrayEquals(apk.readBytes(), URL(local).readBytes())
        vm.stopSharing()
        val stopDeadline = System.currentTimeMillis() + 5_000
        while (vm.state.value.isServerRunning && System.currentTimeMillis() < stopDeadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertFalse(vm.state.value.isServerRunning)
        assertNull("a normal stop shows no error", vm.state.value.errorMessage)
    }
}
