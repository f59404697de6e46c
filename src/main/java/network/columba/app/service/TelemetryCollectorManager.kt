/*
 * Runs group telemetry through a collector destination and, in host mode, acts as that collector
 * through the stack. start() runs once and launches observers for the enable flag, address, send
 * interval, last send time, request settings, host mode, allowed requesters and host status. The
 * setter methods only write SettingsRepository and never touch the state flows directly. Periodic
 * sending and requesting run in jobs that restartPeriodicSend and restartPeriodicRequest rebuild.
 * Each iteration acts when its interval has passed and returns the next due time for delayUntil.
 * LocationTracker holds the latest fix, and every fix is also stored with the stack as JSON.
 */
package network.columba.app.service

import androidx.datastore.preferences.core.edit
import network.columba.app.repository.SaveTelemetryAllowedRequestersEdit
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.util.LocationCompat
import org.json.JSONObject

/**
 * Group telemetry through a collector: sends this device's location to the collector on a
 * timer, asks the collector for the group's locations on another, and, in host mode, serves
 * as the collector for the allowed requesters.
 */
@Singleton
class TelemetryCollectorManager
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        internal val settingsRepository: SettingsRepository,
        internal val rnsCore: RnsCore,
        private val rnsLxmf: RnsLxmf,
        private val rnsTelemetry: RnsTelemetry,
        internal val identityRepository: IdentityRepository,
        private val scope: CoroutineScope,
    ) {
        /** Keeps a recent device location while telemetry is being sent or, in host mode, served. */
        internal class LocationTracker(
            private val context: Context,
            private val onLocation: (Location) -> Unit = {},
        ) {
            // This is written from the location callback and read by send coroutines. It keeps the
            // last fix even after tracking stops.
            @Volatile var lastLocation: Location? = null
            // This is changed only inside the @Synchronized update, so two calls cannot register
            // listeners at the same time.
            private var listener: LocationListener? = null

            @Synchronized
            fun update(
                track: Boolean,
                intervalMillis: Long,
            ) {
                // The old listener is always removed first, so repeated calls never leave two
                // listeners. Passing track = false just stops updates.
                listener?.let { (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
                listener = null
                if (!track) return
                // If registration throws, the failure is logged, the listener stays null and
                // lastLocation keeps its previous value.
                listener =
                    runCatching { LocationCompat.requestLocationUpdates(context, intervalMillis) { lastLocation = it; onLocation(it) } }
                        .onFailure { Log.w(TAG, "Location updates unavailable: ${it.message}") }
                        .getOrNull()
            }
        }

        internal val _isEnabled = MutableStateFlow(false)
        internal val _collectorAddress = MutableStateFlow<String?>(null)
        internal val _sendIntervalSeconds = MutableStateFlow(DEFAULT_SEND_INTERVAL_SECONDS)
        internal val _lastSendTime = MutableStateFlow<Long?>(null)
        internal val _isSending = MutableStateFlow(false)
        internal val _isRequestEnabled = MutableStateFlow(false)
        // This is the same flow object as _isRequestEnabled, not a copy.
        internal val _requestEnabled get() = _isRequestEnabled
        internal val _requestIntervalSeconds = MutableStateFlow(DEFAULT_REQUEST_INTERVAL_SECONDS)
        internal val _lastRequestTime = MutableStateFlow<Long?>(null)
        internal val _isRequesting = MutableStateFlow(false)
        internal val _isHostModeEnabled = MutableStateFlow(false)
        internal val _allowedRequesters = MutableStateFlow<Set<String>>(emptySet())
        // This serves as a thread-safe once-only flag through compareAndSet in start().
        internal val _started = MutableStateFlow(false)
        // With one buffer slot and tryEmit, a refusal is dropped if the slot is still full. With
        // no collector, the emission is simply lost.
        private val _setEnabledRefused = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        // The latest location is also stored with the stack, which answers the group's requests with it in host mode.
        internal val locationTracker =
            LocationTracker(context) {
                // Accuracy is a Float on Location and is stored as a Double in the JSON.
                val json = JSONObject().put("latitude", it.latitude).put("longitude", it.longitude).put("accuracy", it.accuracy.toDouble())
                // The store is launched for each fix and not awaited, so the tracker callback
                // never blocks on the stack.
                scope.launch { rnsTelemetry.storeOwnTelemetry(json.toString()) }
            }
        // The send and request jobs are replaced or cancelled only inside @Synchronized methods.
        private var sendJob: Job? = null
        private var requestJob: Job? = null

        val isEnabled: StateFlow<Boolean> = _isEnabled.asStateFlow()
        val collectorAddress: StateFlow<String?> = _collectorAddress.asStateFlow()
        val isSending: StateFlow<Boolean> = _isSending.asStateFlow()
        val isRequesting: StateFlow<Boolean> = _isRequesting.asStateFlow()
        val lastSendTime: StateFlow<Long?> = _lastSendTime.asStateFlow()
        val lastRequestTime: StateFlow<Long?> = _lastRequestTime.asStateFlow()

        /** Emits when enabling was refused because location sharing is off. */
        val setEnabledRefused: SharedFlow<Unit> = _setEnabledRefused.asSharedFlow()

        /** Follows the telemetry settings and runs the send and request timers. */
        fun start() {
            // compareAndSet lets only the first caller, on any thread, launch the observers.
            if (!_started.compareAndSet(false, true)) return
            scope.launch { TelemetryCollectorEnabledObserver(this@TelemetryCollectorManager).observe() }
            scope.launch { TelemetryCollectorAddressObserver(this@TelemetryCollectorManager).observe() }
            scope.launch { observeSendInterval(this@TelemetryCollectorManager) }
            scope.launch { observeLastSendTime(this@TelemetryCollectorManager) }
            scope.launch { observeTelemetryRequestEnabled() }
            scope.launch { observeTelemetryRequestIntervalSeconds() }
            scope.launch { observeLastTelemetryRequestTime() }
            // hostModeObserver() returns the suspend block that is launched here.
            scope.launch(block = hostModeObserver())
            scope.launch { HostModeAllowedRequestersObserver(this@TelemetryCollectorManager).run() }
            scope.launch { HostModeStatusObserver(this@TelemetryCollectorManager).run() }
        }

        suspend fun setEnabled(enabled: Boolean) {
            // Only enabling is checked against location sharing; disabling is always saved.
            if (enabled && !settingsRepository.locationSharingEnabledFlow.first()) {
                _setEnabledRefused.tryEmit(Unit)
                return
            }
            settingsRepository.saveTelemetryCollectorEnabled(enabled)
        }

        suspend fun setCollectorAddress(address: String?) = settingsRepository.saveTelemetryCollectorAddress(address)

        suspend fun setSendIntervalSeconds(seconds: Int) = settingsRepository.saveTelemetrySendIntervalSeconds(seconds)

        suspend fun setRequestEnabled(enabled: Boolean) = settingsRepository.saveTelemetryRequestEnabled(enabled)

        suspend fun setRequestIntervalSeconds(seconds: Int) = settingsRepository.saveTelemetryRequestIntervalSeconds(seconds)

        suspend fun setHostModeEnabled(enabled: Boolean) = settingsRepository.saveTelemetryHostModeEnabled(enabled)

        suspend fun setAllowedRequesters(allowedHashes: Set<String>) {
            // Example: {" AB12 ", "", "ab12"} becomes {"ab12"}. Entries are trimmed and
            // lowercased, blanks are dropped, and duplicates merge.
            val normalized = allowedHashes.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()
            settingsRepository.dataStore.edit { SaveTelemetryAllowedRequestersEdit(normalized)(it) }
        }

        /** Sends the current location to the collector now. */
        suspend fun sendTelemetryNow(): TelemetrySendResult {
            // Each precondition returns its own result before _isSending is set, so the flag is
            // true only during an actual send.
            val address = _collectorAddress.value ?: return TelemetrySendResult.NoCollectorConfigured
            if (rnsCore.networkStatus.value !is NetworkStatus.READY) return TelemetrySendResult.NetworkNotReady
            val location = locationTracker.lastLocation ?: return TelemetrySendResult.NoLocationAvailable
            _isSending.value = true
            return try {
                // Returning from inside try still runs finally, so _isSending is reset on this
                // path too.
                val identity = rnsLxmf.getLxmfIdentity().getOrElse { return TelemetrySendResult.Error(it.message ?: "No identity") }
                val telemetry = LocationTelemetry(location.latitude, location.longitude, location.accuracy, System.currentTimeMillis())
                rnsTelemetry.sendLocationTelemetry(address.hexToBytes(), telemetry, identity).fold(
                    {
                        val now = System.currentTimeMillis()
                        _lastSendTime.value = now
                        // The in-memory time is set first, then persisted, so the periodic loop
                        // sees the new time at once.
                        settingsRepository.saveLastTelemetrySendTime(now)
                        TelemetrySendResult.Success
                    },
                    { TelemetrySendResult.Error(it.message ?: "Send failed") },
                )
            } finally {
                _isSending.value = false
            }
        }

        /** Asks the collector for the group's locations now. */
        suspend fun requestTelemetryNow(): TelemetryRequestResult {
            val address = _collectorAddress.value ?: return TelemetryRequestResult.NoCollectorConfigured
            if (rnsCore.networkStatus.value !is NetworkStatus.READY) return TelemetryRequestResult.NetworkNotReady
            return requestTelemetryFromCollector(address)
        }

        suspend fun requestTelemetryFromCollector(address: String): TelemetryRequestResult {
            _isRequesting.value = true
            return try {
                val identity = rnsLxmf.getLxmfIdentity().getOrElse { return TelemetryRequestResult.Error(it.message ?: "No identity") }
                // Only entries newer than the last request are asked for.
                val timebase = _lastRequestTime.value?.let { it / 1000 }
                rnsTelemetry.sendTelemetryRequest(address.hexToBytes(), identity, timebase, isCollectorRequest = true).fold(
                    {
                        val now = System.currentTimeMillis()
                        // The time only advances on success, so after a failed request the next
                        // one asks from the same timebase.
                        _lastRequestTime.value = now
                        settingsRepository.saveLastTelemetryRequestTime(now)
                        TelemetryRequestResult.Success
                    },
                    { TelemetryRequestResult.Error(it.message ?: "Request failed") },
                )
            } finally {
                _isRequesting.value = false
            }
        }

        internal fun shouldSend(): Boolean = _isEnabled.value && _collectorAddress.value != null

        // Host mode needs a current location even when this device does not send to a collector.
        internal fun shouldTrackLocation(): Boolean = shouldSend() || _isHostModeEnabled.value

        internal suspend fun syncHostModeWithPython(enabled: Boolean) {
            // A failure is only logged, and the local setting is left as it is.
            rnsTelemetry.setTelemetryCollectorMode(enabled).onFailure { Log.w(TAG, "Host mode sync failed: ${it.message}") }
        }

        internal suspend fun syncAllowedRequestersWithPython(requesters: Set<String>) {
            rnsTelemetry.setTelemetryAllowedRequesters(requesters).onFailure { Log.w(TAG, "Requester sync failed: ${it.message}") }
        }

        @Synchronized
        internal fun restartPeriodicSend() {
            // The old job is cancelled first, so at most one send loop runs.
            sendJob?.cancel()
            sendJob = if (shouldSend()) scope.launch { runPeriodicSend(this) } else null
        }

        @Synchronized
        internal fun restartPeriodicRequest() {
            requestJob?.cancel()
            requestJob =
                if (_isRequestEnabled.value && _started.value && _collectorAddress.value != null) {
                    scope.launch { restartPeriodicRequestJob(this) }
                } else {
                    null
                }
        }

        // This is the same as restartPeriodicRequest: any running job is replaced.
        internal fun startPeriodicRequest() = restartPeriodicRequest()

        @Synchronized
        internal fun stopPeriodicRequest() {
            requestJob?.cancel()
            requestJob = null
        }

        /** Sends when due; returns when the next send is due. */
        internal suspend fun executePeriodicSendIteration(): Long {
            val interval = _sendIntervalSeconds.value * 1000L
            // A null last time counts as 0, so the first iteration always attempts a send.
            if (System.currentTimeMillis() - (_lastSendTime.value ?: 0L) >= interval) sendTelemetryNow()
            // Example with interval 300,000: last = 1,000,000 and now = 1,100,000 give
            // max(1,000,000, 800,000) + 300,000 = 1,300,000. If the last time is old or the send
            // made no progress, the result is at most now, and delayUntil then waits only
            // MIN_DELAY_MS before trying again.
            return maxOf(_lastSendTime.value ?: 0L, System.currentTimeMillis() - interval) + interval
        }

        /** Requests when due; returns when the next request is due. */
        internal suspend fun executePeriodicRequestIteration(): Long {
            val interval = _requestIntervalSeconds.value * 1000L
            val address = _collectorAddress.value
            // Without an address nothing is requested, but a next due time is still returned.
            if (address != null && System.currentTimeMillis() - (_lastRequestTime.value ?: 0L) >= interval) {
                requestTelemetryFromCollector(address)
            }
            // The due time is worked out the same way as in executePeriodicSendIteration, from the
            // last successful request.
            return maxOf(_lastRequestTime.value ?: 0L, System.currentTimeMillis() - interval) + interval
        }

        internal suspend fun delayUntil(timeMillis: Long) {
            // A due time that is past or under a second away is still waited for one second, which
            // keeps the loops from spinning.
            delay((timeMillis - System.currentTimeMillis()).coerceAtLeast(MIN_DELAY_MS))
        }

        private companion object {
            const val TAG = "TelemetryCollectorManager"
            const val DEFAULT_SEND_INTERVAL_SECONDS = 300
            const val DEFAULT_REQUEST_INTERVAL_SECONDS = 900
            const val MIN_DELAY_MS = 1_000L
        }
    }

/** Stores the telemetry collector address; null clears it. */
internal suspend fun SettingsRepository.saveTelemetryCollectorAddress(address: String?) {
    // A null address removes the key rather than storing an empty value, so readers see no address
    // at all.
    dataStore.edit { prefs ->
        if (address == null) {
            prefs.remove(SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS)
        } else {
            prefs[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS] = address
        }
    }
}
