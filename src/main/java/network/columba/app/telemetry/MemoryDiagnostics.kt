/*
 * Periodically records heap size and registered counters as coarse power-of-two buckets in a ring
 * of 16 samples, each 13 ints wide, and exposes them as a map through snapshot. start creates a
 * Session, registers its trim callback and takes a first sample, and each sample schedules the
 * next one with the Session as the Runnable. All shared state is guarded by lock, and every entry
 * point rechecks that the session it captured is still current, so callbacks or tickets from a
 * stopped session change nothing. stop clears the ring and operation counts, and snapshot returns
 * an empty map with no active session.
 */
package network.columba.app.telemetry

import android.content.Context

/**
 * Bounded memory diagnostics, sampled into a fixed-size ring of coarse buckets.
 */
object MemoryDiagnostics {
    private const val CAPACITY = 16
    private const val FIELDS = 13
    private const val MIB = 1024L * 1024L
    private const val COUNTER_CAP = 1024 * 1024
    private const val SAMPLE_INTERVAL_MILLIS = 60_000L
    private const val WARNING_INTERVAL_MILLIS = 15 * 60_000L

    private val lock = Any()
    /**
     * Slot i uses indices i*13 to i*13+12, holding uptime, used, limit, decile, counters from
     * offset 4, exports, imports, foreground, trim, presence bits and committed heap, in that
     * order.
     */
    private val ring = IntArray(CAPACITY * FIELDS)
    private val counterProviders = arrayOfNulls<(() -> Int)?>(MemoryDiagnosticCounter.entries.size)
    private val operations = IntArray(MemoryDiagnosticOperation.entries.size)
    private var nextSample = 0
    private var sampleCount = 0
    private var testPlatform: MemoryDiagnosticsPlatform? = null
    /**
     * Each session gets the next ticket, so 0 never identifies a session and callers can treat it
     * as "not counted".
     */
    private var lastSessionTicket = 0L

    @Volatile
    private var session: Session? = null

    fun start(
        context: Context,
        onHighMemory: () -> Unit,
    ) {
        lateinit var started: Session
        synchronized(lock) {
            if (session != null) return
            val applicationContext = context.applicationContext ?: return
            // Once the ticket would overflow, start refuses to create any further session.
            if (lastSessionTicket == Long.MAX_VALUE) return
            val platform = testPlatform ?: AndroidMemoryDiagnosticsPlatform(applicationContext)
            lastSessionTicket += 1L
            started = Session(
                platform = platform,
                onHighMemory = onHighMemory,
                ticket = lastSessionTicket,
            )
            session = started
            platform.registerTrimCallback(started.trimCallback)
        }
        // The first sample runs after the lock is released, and sample rechecks the session, so a
        // stop in between makes it a no-op.
        sample(started)
    }

    fun stop() {
        synchronized(lock) {
            val previous = session
            session = null
            if (previous != null) {
                // Clearing the callback means a Session still reachable through a pending runnable
                // or trim callback can no longer raise a warning.
                previous.onHighMemory = null
                previous.platform.cancel(previous)
                previous.platform.unregisterTrimCallback()
            }
            ring.fill(0)
            operations.fill(0)
            nextSample = 0
            sampleCount = 0
        }
    }

    fun registerCounter(
        counter: MemoryDiagnosticCounter,
        provider: () -> Int,
    ) {
        synchronized(lock) {
            counterProviders[counter.ordinal] = provider
        }
    }

    fun operationStarted(operation: MemoryDiagnosticOperation): Long {
        // The volatile read is a cheap early exit, and the identity check under the lock catches a
        // stop or restart in between.
        val active = session ?: return 0L
        synchronized(lock) {
            // A count saturated at Int.MAX_VALUE is not incremented, and the caller gets 0, which
            // operationFinished ignores.
            if (session !== active || operations[operation.ordinal] == Int.MAX_VALUE) return 0L
            operations[operation.ordinal]++
            return active.ticket
        }
    }

    fun operationFinished(
        operation: MemoryDiagnosticOperation,
        ticket: Long,
    ) {
        if (ticket <= 0L) return
        val active = session ?: return
        synchronized(lock) {
            // The ticket must match the current session, so a finish from an earlier session
            // cannot decrement counts started in a later one.
            if (session === active && active.ticket == ticket && operations[operation.ordinal] > 0) {
                operations[operation.ordinal]--
            }
        }
    }

    fun snapshot(): Map<String, Any> {
        synchronized(lock) {
            val active = session ?: return emptyMap()
            val samples = ArrayList<Map<String, Any>>(sampleCount)
            // With nextSample 3 and a full ring of 16, oldest is (3 - 16 + 16) % 16 = 3; with
            // nextSample 5 and 5 samples, it is 0.
            val oldest = (nextSample - sampleCount + CAPACITY) % CAPACITY
            for (offset in 0 until sampleCount) {
                val base = ((oldest + offset) % CAPACITY) * FIELDS
                val sample =
                    linkedMapOf<String, Any>(
                        "uptime_minutes_bucket" to ring[base],
                        "heap_used_mib_bucket" to ring[base + 1],
                        "heap_limit_mib_bucket" to ring[base + 2],
                        "heap_committed_mib_bucket" to ring[base + 12],
                        "heap_usage_decile" to ring[base + 3],
                        "exports_bucket" to ring[base + 7],
                        "imports_bucket" to ring[base + 8],
                        "foreground" to MemoryDiagnosticForeground.entries[ring[base + 9]].wireValue,
                        "trim" to MemoryDiagnosticTrim.entries[ring[base + 10]].wireValue,
                    )
                // Counters without a value in this sample are left out of the map rather than
                // reported as 0.
                val flags = ring[base + 11]
                if (flags and (1 shl 0) != 0) {
                    sample["processed_message_ids_bucket"] = ring[base + 4]
                }
                if (flags and (1 shl 1) != 0) {
                    sample["peer_names_bucket"] = ring[base + 5]
                }
                if (flags and (1 shl 2) != 0) {
                    sample["pending_relay_retries_bucket"] = ring[base + 6]
                }
                samples.add(sample)
            }
            return mapOf(
                "schema_version" to 1,
                "process_role" to active.platform.role.wireValue,
                "sample_interval_seconds" to (SAMPLE_INTERVAL_MILLIS / 1_000L).toInt(),
                "samples" to samples,
            )
        }
    }

    internal fun setPlatformForTests(platform: MemoryDiagnosticsPlatform?) {
        synchronized(lock) {
            // Must be called with no active session, and it also drops every registered counter
            // provider.
            check(session == null)
            testPlatform = platform
            counterProviders.fill(null)
        }
    }

    private fun sample(active: Session) {
        var warning: (() -> Unit)? = null
        synchronized(lock) {
            if (session !== active) return
            val platform = active.platform
            val reading = active.reading
            val now = platform.elapsedRealtime()
            try {
                platform.readMemory(reading)
            } catch (_: RuntimeException) {
                platform.schedule(active, SAMPLE_INTERVAL_MILLIS)
                return
            }
            val used = reading.usedBytes.coerceAtLeast(0L)
            val limit = reading.maxBytes.coerceAtLeast(0L)
            // For example, 300 MiB used of a 512 MiB limit gives 58 percent, which is stored as
            // decile 5.
            val usagePercent =
                if (limit > 0L) {
                    ((used.toDouble() / limit.toDouble()) * 100.0).toInt().coerceIn(0, 100)
                } else {
                    0
                }
            val base = nextSample * FIELDS
            ring[base] = bucket((now - active.startedAt).coerceAtLeast(0L) / 60_000L, 256 * 1024)
            ring[base + 1] = bucket(mibCeiling(used), 64 * 1024)
            ring[base + 2] = bucket(mibCeiling(limit), 64 * 1024)
            ring[base + 3] = usagePercent / 10
            // Bit mask of the counters that produced a value in this sample.
            var presenceBits = 0
            for (index in counterProviders.indices) {
                // Zeroing first keeps a missing or failing provider from leaving the value this
                // slot held on the ring's previous lap.
                ring[base + 4 + index] = 0
                val provider = counterProviders[index] ?: continue
                try {
                    ring[base + 4 + index] = bucket(provider().coerceAtLeast(0).toLong(), COUNTER_CAP)
                    presenceBits = presenceBits or (1 shl index)
                } catch (_: Exception) {
                    // A failing counter provider leaves its field unset.
                }
            }
            // Operation ordinals 0 and 1 are reported as exports and imports by snapshot.
            ring[base + 7] =
                bucket(
                    operations[0].toLong(),
                    COUNTER_CAP,
                )
            ring[base + 8] =
                bucket(
                    operations[1].toLong(),
                    COUNTER_CAP,
                )
            ring[base + 9] = reading.foreground.ordinal
            ring[base + 10] = active.trim.ordinal
            ring[base + 11] = presenceBits
            ring[base + 12] = bucket(mibCeiling(reading.committedBytes.coerceAtLeast(0L)), 64 * 1024)

            nextSample = (nextSample + 1) % CAPACITY
            // sampleCount saturates at 16, after which each new sample overwrites the oldest.
            sampleCount = (sampleCount + 1).coerceAtMost(CAPACITY)
            // This is hysteresis: high is set at 80 percent or more and cleared only below 70. A
            // reading of 75 neither warns nor re-arms, and an episode that begins during the
            // 15-minute cooldown never warns.
            if (limit > 0L && usagePercent < 70) active.high = false
            val highNow = limit > 0L && usagePercent >= 80 && !active.high
            if (highNow) active.high = true
            val firstWarning = !active.hasWarned
            val cooledDown = firstWarning || now - active.lastWarningAt >= WARNING_INTERVAL_MILLIS
            if (highNow && cooledDown) {
                active.hasWarned = true
                active.lastWarningAt = now
                warning = active.onHighMemory
            }
            platform.schedule(active, SAMPLE_INTERVAL_MILLIS)
        }
        // The warning callback runs outside the lock, and only if the session was not stopped in
        // the meantime.
        if (session === active) warning?.invoke()
    }

    /**
     * Rounds up to whole MiB, so 1 MiB plus 1 byte gives 2, and 0 gives 0.
     */
    private fun mibCeiling(bytes: Long): Long = (bytes / MIB) + if (bytes % MIB == 0L) 0L else 1L

    /**
     * Returns the smallest power of two at or above value, stopping once it reaches cap: 5 gives
     * 8, and 300 with cap 256 gives 256.
     */
    private fun bucket(
        value: Long,
        cap: Int,
    ): Int {
        if (value <= 0L) return 0
        var bucket = 1
        while (bucket < value && bucket < cap) bucket = bucket shl 1
        return bucket
    }

    /**
     * Holds one session's state; as a Runnable it is what the platform schedules, and each run
     * takes another sample.
     */
    internal class Session(
        val platform: MemoryDiagnosticsPlatform,
        var onHighMemory: (() -> Unit)?,
        val ticket: Long,
    ) : Runnable {
        /**
         * Uses the same clock as sample, so uptime is measured from session creation.
         */
        val startedAt: Long = platform.elapsedRealtime()
        val reading = MemoryDiagnosticReading()
        var trim = MemoryDiagnosticTrim.NONE
        var high = false
        var hasWarned = false
        var lastWarningAt = 0L

        /**
         * Besides storing the level for later samples, this rewrites the trim field of the newest
         * sample, so snapshot shows it before the next sample is taken.
         */
        val trimCallback: (Int) -> Unit = callback@{ level ->
            synchronized(lock) {
                if (session !== this) return@callback
                trim = MemoryDiagnosticTrim.fromLevel(level)
                if (sampleCount > 0) {
                    val newest = (nextSample - 1 + CAPACITY) % CAPACITY
                    ring[newest * FIELDS + 10] = trim.ordinal
                }
            }
        }

        override fun run() {
            sample(this)
        }
    }
}
