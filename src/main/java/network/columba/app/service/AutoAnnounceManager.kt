/*
 * start launches a single collector that pairs the enabled flag with the interval setting. Through
 * collectLatest, any change to either cancels the running schedule and starts a new one, or none
 * when disabled. A schedule waits for the network to be READY, then loops: wait until the stored
 * due time, announce, store the next due time. start and stop are synchronized on the instance.
 */
package network.columba.app.service

import androidx.datastore.preferences.core.edit
import network.columba.app.repository.AutoAnnounceEnabledFlow
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Announces this device's LXMF destination every few hours while auto-announce is on, so
 * that peers keep a path to it. The next due time is stored, so restarts keep the rhythm.
 */
@Singleton
class AutoAnnounceManager
    @Inject
    constructor(
        private val settingsRepository: SettingsRepository,
        private val identityRepository: IdentityRepository,
        private val rnsCore: RnsCore,
        private val scope: CoroutineScope,
    ) {
        // Read and written only inside the synchronized start and stop.
        private var job: Job? = null

        @OptIn(ExperimentalCoroutinesApi::class)
        @Synchronized
        fun start() {
            // A second start while the collector runs does nothing.
            if (job?.isActive == true) return
            job =
                scope.launch {
                    // The interval is clamped to 1 to 12 hours. For example, 0 becomes 1 h, 24
                    // becomes 12 h, and 6 becomes 21,600,000 ms.
                    combine(AutoAnnounceEnabledFlow(settingsRepository.dataStore.data), settingsRepository.autoAnnounceIntervalHours) { enabled, hours ->
                        enabled to hours
                    }.collectLatest { (enabled, hours) ->
                        if (enabled) runSchedule(hours.coerceIn(1, 12) * HOUR_MS)
                    }
                }
        }

        @Synchronized
        fun stop() {
            job?.cancel()
            job = null
        }

        private suspend fun runSchedule(intervalMs: Long) {
            // Waits for READY once per schedule. Later status changes are not watched by the loop.
            rnsCore.networkStatus.first { it is NetworkStatus.READY }
            while (true) {
                val now = System.currentTimeMillis()
                // A stored time is kept only if it is no later than one interval ahead. Otherwise
                // it becomes now. With a 6 h interval, due at now+2 h waits 2 h, while due at
                // now+10 h or no stored time announces at once.
                val due = settingsRepository.nextAutoAnnounceTime.first()?.takeIf { it <= now + intervalMs } ?: now
                // A due time already past gives a negative span, which is clamped to zero.
                delay((due - System.currentTimeMillis()).coerceAtLeast(0))
                announceNow()
                // The next due time is set after every attempt. The Result of announceNow is not
                // checked here.
                val next = System.currentTimeMillis() + intervalMs
                settingsRepository.dataStore.edit { it[SettingsRepository.PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME] = next }
            }
        }

        /** Announces now with the active identity's display name. */
        suspend fun announceNow(): Result<Unit> {
            // With no active identity the name is null, and null is what triggerAutoAnnounce
            // receives.
            val name = identityRepository.getActiveIdentitySync()?.displayName
            return rnsCore.triggerAutoAnnounce(name)
                .onSuccess { Log.d(TAG, "Auto-announce sent") }
                .onFailure { Log.w(TAG, "Auto-announce failed: ${it.message}") }
        }

        private companion object {
            const val TAG = "AutoAnnounceManager"
            const val HOUR_MS = 3_600_000L
        }
    }
