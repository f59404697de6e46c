/*
 * Serves a fixed update manifest from a local JDK HttpServer and checks UpdateChecker against it.
 * A newer versionCode gives UpdateAvailable, an equal one gives UpToDate, and a missing path gives
 * Error. evaluate is also called directly on a manifest that is missing fields.
 */
package network.columba.app.service

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdateCheckerTest {
    private val manifest =
        """{"versionCode":42,"versionName":"1.4.0","apkUrl":"https://example.org/app.apk","sha256":"${"ab".repeat(32)}"}"""

    @Test
    fun checkReadsTheManifestFromTheConfiguredServer() {
        // Port 0 lets the system pick a free port, which the URL then reads back from the server
        // address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/manifest.json") { exchange ->
            val body = manifest.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/manifest.json"
            val checker = UpdateChecker()
            // The manifest's versionCode 42 against a current 41 gives UpdateAvailable; against 42
            // the result is UpToDate.
            assertEquals(AppUpdateResult.UpdateAvailable("1.4.0", "https://example.org/app.apk"), runBlocking { checker.checkForUpdate(url, 41) })
            assertEquals(AppUpdateResult.UpToDate, runBlocking { checker.checkForUpdate(url, 42) })
            // No handler is registered for that path, so the server answers 404 and the check
            // returns Error.
            assertTrue(runBlocking { checker.checkForUpdate(url.replace("manifest", "missing"), 1) } is AppUpdateResult.Error)
        } finally {
            // The server stops even when an assertion fails, so its port is released.
            server.stop(0)
        }
    }

    @Test
    fun invalidManifestIsAnError() {
        // evaluate works on the JSON text without any network; a versionCode of 0 with no other
        // fields is an Error.
        assertTrue(UpdateChecker().evaluate("""{"versionCode":0}""", 1) is AppUpdateResult.Error)
    }
}
