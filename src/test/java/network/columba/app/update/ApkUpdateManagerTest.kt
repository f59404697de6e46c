package network.columba.app.update

import android.app.Application
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The update check against an HTTPS update server on 127.0.0.1 with a certificate made for the run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkUpdateManagerTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var server: HttpsServer
    /**
     * Deterministic bytes: entry i is i*31 cut to a byte, e.g. entry 9 is 279, stored as 23.
     */
    private val apk = ByteArray(50_000) { (it * 31).toByte() }
    /**
     * Set by each test before checking; the handler reads it on every request.
     */
    private var manifest = ""
    /**
     * 64 hex characters; the config gets it colon-separated in upper case ("AB:AB:…") while the
     * stub inspector returns it raw, so both forms must be taken as the same signer.
     */
    private val signer = "ab".repeat(32)

    @Before fun startServer() {
        val store = File(tmp.root, "server.p12")
        // keytool from the JDK running the tests.
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val proc = ProcessBuilder(keytool, "-genkeypair", "-keystore", store.path, "-storetype", "PKCS12", "-storepass", "secret",
            "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2")
            .redirectErrorStream(true).start()
        // keytool must exit with 0; its output becomes the failure message otherwise.
        assertEquals(proc.inputStream.bufferedReader().readText(), 0, proc.waitFor())
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        val ssl = SSLContext.getInstance("TLS")
        // The same keystore supplies the key and the trust, so the self-signed certificate is
        // trusted.
        ssl.init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, "secret".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX").apply { init(keys) }.trustManagers, null)
        // Process-wide default, so HttpsURLConnection connections opened later trust this
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        // Port 0 lets the system pick a free port, which base reads back.
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/manifest.json") { ex -> ex.respond(manifest.toByteArray()) }
        server.createContext("/app.apk") { ex -> ex.respond(apk) }
        server.start()
    }

    private fun com.sun.net.httpserver.HttpExchange.respond(body: ByteArray) {
        sendResponseHeaders(200, body.size.toLong())
        // The exact length was sent in the headers, and closing the body ends the exchange.
        responseBody.use { it.write(body) }
    }

    @After fun stopServer() = server.stop(0)

    private val base get() = "https://127.0.0.1:${server.address.port}"

    /**
     * current is the installed version code, 1 by default, so the manifest's version 2 counts as
     * newer.
     */
    private fun manager(current: Long = 1L) =
        ApkUpdateManager(
            UpdateConfig(signer.chunked(2).joinToString(":").uppercase(), emptySet(), current, "network.columba.app",
                File(tmp.root, "apk_update"), manifestUrl = "$base/manifest.json"),
            HttpsUpdateHttp(),
            object : ApkInspector {
                // Reports the expected package, version 2 and the pinned signer.
                override fun inspect(apk: File) = InspectedApk("network.columba.app", 2L, listOf(signer))
            },
        )

    /**
     * The "extra" key is unknown, so the first test also shows extra manifest fields are accepted;
     * size is the real APK length.
     */
    private fun manifestFor(sha: String) =
        """{"versionCode":2,"versionName":"2.0","apkUrl":"$base/app.apk","sha256":"$sha","size":${apk.size},"extra":1}"""

    @Test
    fun newerVersionIsDownloadedVerifiedAndStaged() = runBlocking {
        // Upper-case hex SHA-256 of the served bytes, e.g. a byte 0x0F becomes "0F".
        manifest = manifestFor(MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02X".format(it) })
        val outcome = manager().checkAndPrepare() as UpdateOutcome.ReadyToInstall
        assertEquals("2.0", outcome.update.versionName)
        assertArrayEquals(apk, outcome.update.file.readBytes())
        // A fresh manager re-checks the staged file; appending one byte afterwards makes the same
        // check fail.
        assertTrue(manager().isStillIntact(outcome.update))
        outcome.update.file.appendBytes(byteArrayOf(1))
        assertTrue(!manager().isStillIntact(outcome.update))
        // With the installed version equal to the manifest's 2, the answer is UpToDate(2).
        assertEquals(UpdateOutcome.UpToDate(2L), manager(current = 2L).checkAndPrepare())
    }

    @Test
    fun downloadWhoseHashDoesNotMatchTheManifestIsRefusedAndDeleted() = runBlocking {
        // Sixty-four zeros as the expected hash, which the served bytes do not match.
        manifest = manifestFor("0".repeat(64))
        assertEquals(UpdateOutcome.Rejected(RejectReason.HASH_MISMATCH), manager().checkAndPrepare())
        // The staging directory exists, but the mismatched download was removed.
        assertEquals(0, File(tmp.root, "apk_update").listFiles()!!.size)
        manifest = "{not json"
        // A manifest that is not JSON yields Failed(INVALID_MANIFEST) instead of an exception.
        assertEquals(UpdateOutcome.Failed(FailureReason.INVALID_MANIFEST), manager().checkAndPrepare())
    }

    @Test
    fun checkIsOffWithoutServerAddressOrPinnedSigner() = runBlocking {
        // An empty pinned fingerprint and no manifest URL leave the check off, so it reports
        // NotConfigured.
        val config = UpdateConfig("", UpdateConfig.parseFingerprints(""), 1L, "p", tmp.root)
        assertEquals(UpdateOutcome.NotConfigured, ApkUpdateManager(config, HttpsUpdateHttp(), PackageManagerApkInspector(tmp.root.let { org.robolectric.RuntimeEnvironment.getApplication() })).checkAndPrepare())
    }
}
