/*
 * Drives MemoryDiagnostics through a fake platform that controls the clock, the memory readings,
 * the trim callback and sample scheduling. The fake only queues scheduled samples, so the test
 * runs each one by hand after moving the clock and raising heap use. One import operation is open
 * during the samples. The test then reads snapshot to check the recorded samples, the heap decile,
 * the import count and the process role. tearDown stops the singleton and clears the platform so
 * that state does not carry into other tests.
 */
package network.columba.app.telemetry

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoryDiagnosticsTest {
    private class FakePlatform : MemoryDiagnosticsPlatform {
        override val role = MemoryDiagnosticRole.APP
        var now = 0L
        /**
         * Used heap starts at 10 MiB out of the 100 MiB maximum that readMemory reports.
         */
        var used = 10L * 1024 * 1024
        var trim: ((Int) -> Unit)? = null
        val scheduled = mutableListOf<Runnable>()

        override fun elapsedRealtime() = now

        override fun readMemory(reading: MemoryDiagnosticReading) {
            reading.usedBytes = used
            reading.committedBytes = used
            reading.maxBytes = 100L * 1024 * 1024
            reading.foreground = MemoryDiagnosticForeground.FOREGROUND
        }

        override fun registerTrimCallback(callback: (Int) -> Unit) { trim = callback }

        override fun unregisterTrimCallback() { trim = null }

        /**
         * Nothing is run on a timer; the test removes and runs queued samples itself, in order.
         */
        override fun schedule(sample: Runnable, delayMillis: Long) { scheduled += sample }

        override fun cancel(sample: Runnable) { scheduled.remove(sample) }
    }

    @After fun tearDown() {
        MemoryDiagnostics.stop()
        MemoryDiagnostics.setPlatformForTests(null)
    }

    @Test
    fun samplesCountOperationsTrimAndWarnOnceOnHighMemory() {
        val platform = FakePlatform()
        MemoryDiagnostics.setPlatformForTests(platform)
        var warnings = 0
        MemoryDiagnostics.start(ApplicationProvider.getApplicationContext<Application>()) { warnings++ }
        val ticket = MemoryDiagnostics.operationStarted(MemoryDiagnosticOperation.IMPORT)
        platform.trim!!(15) // TRIM_MEMORY_RUNNING_CRITICAL
        // 85 of 100 MiB is recorded as heap_usage_decile 8.
        platform.used = 85L * 1024 * 1024
        platform.now = 60_000
        // The first queued sample runs at 60 s with the import still open.
        platform.scheduled.removeAt(0).run()
        platform.now = 120_000
        platform.scheduled.removeAt(0).run()
        MemoryDiagnostics.operationFinished(MemoryDiagnosticOperation.IMPORT, ticket)
        // The same ticket is finished a second time after it was already finished.
        MemoryDiagnostics.operationFinished(MemoryDiagnosticOperation.IMPORT, ticket)

        @Suppress("UNCHECKED_CAST")
        val samples = MemoryDiagnostics.snapshot()["samples"] as List<Map<String, Any>>
        // Three samples are expected: the trim sample first, then one for each of the two
        // scheduled runs.
        assertEquals(3, samples.size)
        assertEquals("running_low", samples[0]["trim"])
        assertEquals(1, samples[1]["imports_bucket"])
        assertEquals(8, samples[1]["heap_usage_decile"])
        // Both scheduled samples read 85% heap, yet the warning callback fires only once.
        assertEquals(1, warnings)
        assertEquals("app", MemoryDiagnostics.snapshot()["process_role"])
    }
}
