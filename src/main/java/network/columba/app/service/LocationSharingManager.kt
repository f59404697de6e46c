/*
 * Shares this device's location with chosen contacts and stores the locations peers send in.
 * Construction calls start() from init, which launches four coroutines on the injected scope: one
 * follows the master switch, one listens for incoming location telemetry, one runs a maintenance
 * loop and one checks for expired sessions. startSharing and stopSharing edit the activeSessions
 * state flow and announce changes on sharingEvents. Location updates are turned on when the first
 * session arrives and off when the last one goes. Each fix sent is coarsened to the user's
 * precision radius and sent once per active session. Received telemetry becomes either a new
 * ReceivedLocationDao row or a deletion of that sender's rows.
 */
package network.columba.app.service

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.cos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.data.db.dao.ReceivedLocationDao
import network.columba.app.data.db.entity.ReceivedLocationEntity
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.util.hexToBytes

/**
 * Shares this device's location with chosen contacts for a while, and stores the locations
 * that peers share with us until they expire or the peer stops sharing.
 */
@Singleton
class LocationSharingManager
    @Inject
    constructor(
        @ApplicationContext internal val context: Context,
        internal val rnsLxmf: RnsLxmf,
        internal val rnsTelemetry: RnsTelemetry,
        private val receivedLocationDao: ReceivedLocationDao,
        internal val settingsRepository: SettingsRepository,
        private val identityRepository: IdentityRepository,
        private val scope: CoroutineScope,
    ) {
        /** The user's master switch for location sharing. */
        @Volatile var masterEnabled: Boolean = false

        // The most recent fix known to this manager, read by sendImmediateUpdate. While it is
        // null, sendImmediateUpdate sends nothing.
        @Volatile var lastLocation: Location? = null

        // With no replay, an event emitted while nobody collects is dropped. The 16 extra slots
        // let emit return without suspending while collectors lag.
        internal val _sharingEvents = MutableSharedFlow<SharingEvent>(extraBufferCapacity = 16)
        val sharingEvents: SharedFlow<SharingEvent> = _sharingEvents.asSharedFlow()
        // startSharing drops any existing session whose hash it adds, so re-sharing with a contact
        // replaces that contact's session rather than adding a second one.
        private val _activeSessions = MutableStateFlow<List<SharingSession>>(emptyList())
        val activeSessions: StateFlow<List<SharingSession>> = _activeSessions.asStateFlow()

        // Any exception from the availability check counts as unavailable, so the manager falls
        // back to the platform LocationManager path.
        internal val useGms: Boolean =
            runCatching {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            }.getOrDefault(false)
        // This is null without Play services. stopLocationUpdates then only removes the platform
        // listener.
        internal val fusedLocationClient: FusedLocationProviderClient? =
            if (useGms) LocationServices.getFusedLocationProviderClient(context) else null
        internal val locationCallback = LocationCallbackHandler(this)
        internal var platformLocationListener: LocationListener? = null
        // This is read and set only inside the @Synchronized start(), so a second call returns
        // without launching the loops again.
        private var started = false

        /** Follows the master switch, stores peers' locations and expires old data. */
        @Synchronized
        fun start() {
            if (started) return
            started = true
            scope.launch { observeLocationSharingEnabled() }
            scope.launch { listenForLocationTelemetry() }
            // The coroutine's own scope is passed in, so whatever the maintenance loop launches
            // belongs to this launched job.
            scope.launch { startMaintenanceLoop(this) }
            scope.launch { checkSessionsPeriodically { checkExpiredSessions() } }
        }

        /** Starts sharing with [contacts] (hash to name) for [durationMillis], or until stopped when null. */
        suspend fun startSharing(
            contacts: List<Pair<String, String>>,
            durationMillis: Long?,
        ) {
            // With the master switch off, nothing changes: no session is added and no update is
            // sent, and only the blocked event is emitted.
            if (!masterEnabled) {
                emitBlockedEvent(_sharingEvents)
                return
            }
            val now = System.currentTimeMillis()
            // This is captured before the update, so location updates start only on the change
            // from no sessions to some. When sharing is already running, they are left alone.
            val wasIdle = _activeSessions.value.isEmpty()
            // Example: now = 1,000,000 and durationMillis = 3,600,000 give endTime = 4,600,000. A
            // null duration keeps endTime null, and checkExpiredSessions never removes such a
            // session.
            val newSessions = contacts.map { (hash, name) -> SharingSession(hash, name, now, durationMillis?.let { now + it }) }
            // Existing sessions for the same hashes are removed before the new ones are appended.
            // Re-sharing therefore resets the start and end times.
            _activeSessions.update { current -> current.filter { s -> newSessions.none { it.destinationHash == s.destinationHash } } + newSessions }
            emitStartedEvent(_sharingEvents, newSessions)
            if (wasIdle) startLocationUpdates()
            // Recipients get the last known fix at once instead of waiting for the next location
            // update. With no fix yet, nothing is sent.
            sendImmediateUpdate()
        }

        /** Stops sharing with [destinationHash], or with everyone when null; peers get a cease message. */
        suspend fun stopSharing(destinationHash: String? = null) {
            // The matching sessions are snapshotted first so that the same list drives the
            // removal, the cease messages and the update check.
            val stopped = _activeSessions.value.filter { destinationHash == null || it.destinationHash == destinationHash }
            // Removal is by data-class equality, so only sessions identical to the snapshot are
            // taken out.
            _activeSessions.update { it - stopped.toSet() }
            // Each peer that was sent a cease message deletes our stored locations on its side, as
            // handleReceivedLocation does here. When nothing matched, no message is sent.
            stopped.forEach { sendCeaseMessage(it.destinationHash) }
            // The stopped event is emitted even when nothing matched. A null hash, meaning
            // everyone, is reported as an empty string.
            emitStoppedEvent(_sharingEvents, destinationHash ?: "")
            // This is checked after removal, whether or not anything was removed, so location
            // updates stop whenever no session remains.
            if (_activeSessions.value.isEmpty()) stopLocationUpdates()
        }

        /** Sends [location] to every contact of an active session. */
        fun sendLocationToRecipients(location: Location) {
            // This snapshot is taken before launching, so a session added while the coroutine runs
            // does not get this fix.
            val sessions = _activeSessions.value
            if (sessions.isEmpty()) return
            scope.launch {
                // Without an LXMF identity, the whole send is skipped without logging.
                val identity = rnsLxmf.getLxmfIdentity().getOrNull() ?: return@launch
                // The radius is read once per call, so every recipient of this fix gets the same
                // precision.
                val radius = settingsRepository.locationPrecisionRadiusFlow.first()
                for (session in sessions) {
                    val telemetry =
                        LocationTelemetry(
                            latitude = coarsened(location.latitude, radius.toDouble()),
                            longitude = coarsened(location.longitude, radius / cos(Math.toRadians(location.latitude)).coerceAtLeast(0.01)),
                            accuracy = location.accuracy,
                            timestamp = System.currentTimeMillis(),
                            expiresAt = session.endTime,
                        )
                    // A failure for one recipient is logged with a shortened hash, and the loop
                    // goes on to the next session.
                    rnsTelemetry.sendLocationTelemetry(hexStringToByteArray(session.destinationHash), telemetry, identity)
                        .onFailure { Log.w(TAG, "Location to ${session.destinationHash.take(16)} failed: ${it.message}") }
                }
            }
        }

        /** [degrees] snapped to a grid of [cellMeters] (as metres of latitude), so a share tells no more than the chosen precision; 0 leaves it exact. */
        private fun coarsened(degrees: Double, cellMeters: Double): Double {
            // Example: 1000 m gives a cell of 1000 / 111,320 ≈ 0.008983°. Then 52.3712 / 0.008983
            // ≈ 5829.96, which rounds to 5830, and 5830 × 0.008983 ≈ 52.3715. A zero or negative
            // radius returns the input unchanged.
            val cell = cellMeters / METERS_PER_DEGREE
            return if (cell > 0) Math.round(degrees / cell) * cell else degrees
        }

        fun sendImmediateUpdate() {
            lastLocation?.let(::sendLocationToRecipients)
        }

        /** Stores a peer's location, or forgets the peer's locations when it stopped sharing. */
        internal suspend fun handleReceivedLocation(telemetry: LocationTelemetry) {
            // Telemetry with no source hash cannot be tied to a sender, so it is ignored.
            val sender = telemetry.sourceHash ?: return
            if (telemetry.isCeaseMessage) {
                // A cease message removes every stored row for that sender and inserts nothing.
                receivedLocationDao.deleteForSender(sender)
                return
            }
            // The id joins sender and timestamp, so two reports from one sender with the same
            // timestamp share an id.
            receivedLocationDao.insert(
                ReceivedLocationEntity(
                    id = "$sender:${telemetry.timestamp}",
                    senderHash = sender,
                    latitude = telemetry.latitude,
                    longitude = telemetry.longitude,
                    accuracy = telemetry.accuracy,
                    timestamp = telemetry.timestamp,
                    expiresAt = telemetry.expiresAt,
                    receivedAt = System.currentTimeMillis(),
                ),
            )
        }

        internal suspend fun cleanupExpiredLocations() {
            // The current time is passed in, and the DAO query decides which rows count as
            // expired.
            receivedLocationDao.deleteExpired(System.currentTimeMillis())
        }

        internal fun hexStringToByteArray(hex: String): ByteArray = hex.hexToBytes()

        private suspend fun checkExpiredSessions() {
            val now = System.currentTimeMillis()
            // Sessions with a null endTime never expire here. An endTime equal to now already
            // counts as expired.
            val expired = _activeSessions.value.filter { it.endTime != null && it.endTime <= now }
            if (expired.isEmpty()) return
            _activeSessions.update { it - expired.toSet() }
            // The event carries only how many sessions ended, not which ones.
            _sharingEvents.emit(SharingEvent.SessionsExpired(expired.size))
            // As in stopSharing, location updates stop once the last session has gone.
            if (_activeSessions.value.isEmpty()) stopLocationUpdates()
        }

        private fun stopLocationUpdates() {
            fusedLocationClient?.removeLocationUpdates(locationCallback)
            platformLocationListener?.let {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it)
            }
            // The listener is cleared after removal so a later start registers a new one instead
            // of reusing a removed one.
            platformLocationListener = null
        }

        // This init block is declared after every property, so all fields are initialized before
        // start() launches coroutines that use them.
        init {
            // Peers' locations are stored from the moment the manager exists.
            start()
        }

        private companion object {
            const val TAG = "LocationSharingManager"
            /**
             * This is the approximate number of metres in one degree of latitude, which coarsened
             * uses to turn metres into degrees.
             */
            const val METERS_PER_DEGREE = 111_320.0
        }
    }
