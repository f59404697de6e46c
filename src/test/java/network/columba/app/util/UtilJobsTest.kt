/*
 * Checks four small helpers against concrete inputs: destination-hash validation and the reason it
 * gives for each refusal, the identity QR payload round trip, the crash handler that records an
 * uncaught exception and then hands it on, and the fallback name used for announces. The crash
 * test replaces the process-wide default uncaught-exception handler and puts the old one back in a
 * finally block, so later tests start with the handler they had. Robolectric supplies the
 * Application context that each CrashReportManager is built with; a second manager instance is
 * used to read the stored report back.
 */
package network.columba.app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilJobsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun destinationHashIsNormalizedOrRefusedWithItsReason() {
        // The input has spaces around it and inside it, and mixed case. The expected Valid value
        // is the 32 lowercase hex characters with every space removed, so validation both strips
        // whitespace and lowercases.
        val valid = DestinationHashValidator.validate(" ABCDEF0123456789 abcdef0123456789 ")
        assertEquals(DestinationHashValidator.Result.Valid("abcdef0123456789abcdef0123456789"), valid)
        val short = DestinationHashValidator.validate("abcd") as DestinationHashValidator.Result.Error
        assertEquals(DestinationHashValidator.HashErrorReason.WRONG_LENGTH, short.reason)
        // The error carries the length it found as its argument: "abcd" has 4 characters, so args
        // is [4].
        assertEquals(listOf<Any>(4), short.args)
        // The length is right (2 + 30 = 32 characters) but "zz" is not hex, so this input passes
        // the length check and fails the hex check.
        val notHex = DestinationHashValidator.validate("zz" + "0".repeat(30)) as DestinationHashValidator.Result.Error
        assertEquals(network.columba.app.R.string.validation_dest_hash_not_hex, messageResource(notHex.reason))
        // Blank input is reported as EMPTY after trimming, not as WRONG_LENGTH with a length of 0.
        assertEquals(DestinationHashValidator.HashErrorReason.EMPTY, (DestinationHashValidator.validate("  ") as DestinationHashValidator.Result.Error).reason)
    }

    @Test
    fun identityQrPayloadRoundTripsAndMalformedPayloadsAreRefused() {
        // A 16-byte hash counting 00 to 0f and a 64-byte key counting down from ff, so the hex of
        // each is predictable.
        val hash = ByteArray(16) { it.toByte() }
        val key = ByteArray(64) { (255 - it).toByte() }
        val text = IdentityQrCodeUtils.encodeToQrString(destinationHash = hash, publicKey = key)
        // The payload starts with the lxma scheme, followed by the hash in lowercase hex; 00, 01
        // and 02 are its first three bytes.
        assertTrue(text.startsWith("lxma://000102"))
        val decoded = IdentityQrCodeUtils.decodeFromQrString(text)!!
        assertArrayEquals(hash, decoded.destinationHash)
        assertArrayEquals(key, decoded.publicKey)
        // Each of three malformed payloads makes decode return null rather than throw: cutting two
        // characters shortens the key, a different scheme is refused, and replacing ":ff" puts
        // non-hex text into the key's first byte, which is 255.
        assertNull(IdentityQrCodeUtils.decodeFromQrString(text.substring(0, text.length - 2)))
        assertNull(IdentityQrCodeUtils.decodeFromQrString(text.replace("lxma://", "http://")))
        assertNull(IdentityQrCodeUtils.decodeFromQrString(text.replace(":ff", ":zz")))
    }

    @Test
    fun uncaughtCrashIsRecordedListedInTheBugReportAndCleared() {
        val manager = CrashReportManager(context)
        // Starts with no pending report, so a report left by an earlier run cannot satisfy the
        // assertions.
        manager.clearPendingCrashReport()
        val handedOn = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // A recording handler is installed first so the crash handler has a previous handler to
        // pass the crash to; the assertion below expects the same Throwable to arrive exactly
        // once.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        try {
            manager.installCrashHandler()
            val crash = IllegalStateException("boom")
            // Calling the handler directly simulates an uncaught crash without ending the test
            // thread.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertEquals(listOf<Throwable>(crash), handedOn)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // A new manager instance also sees the report, so the report is kept outside the manager
        // object.
        assertTrue(CrashReportManager(context).hasPendingCrashReport())
        val report = manager.getPendingCrashReport()!!
        assertEquals("java.lang.IllegalStateException", report.exceptionClass)
        val text = manager.generateBugReport(SystemInfo(appVersion = "1.0"), report)
        // The bug report must include the app version from SystemInfo, the exception class with
        // its message, and stack frames that name this test class, where the exception was
        // created.
        assertTrue(text, text.contains("App version: 1.0") && text.contains("IllegalStateException: boom") && text.contains("UtilJobsTest"))
        manager.clearPendingCrashReport()
        assertFalse(manager.hasPendingCrashReport())
        assertNull(manager.getPendingCrashReport())
    }

    @Test
    fun announceNameFallsBackWhenBlank() {
        assertEquals("Alice", "  Alice ".displayNameForAnnounce())
        // The extension form trims the name, and a name that is only whitespace falls back to
        // "Anonymous Peer".
        assertEquals("Anonymous Peer", displayNameForAnnounce(" "))
    }
}
