/*
 * Begins periodic location updates through either the Play Services fused client or the platform
 * listener, chosen by useGms. Both paths request about one fix per minute; a missing permission is
 * logged and emitted as a sharing error event instead of propagating.
 */
package network.columba.app.service

import android.annotation.SuppressLint
import android.util.Log

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

import network.columba.app.util.LocationCompat

/**
 * Start listening for location updates from the fused location provider.
 *
 * Uses Google Play Services when available, falls back to the platform
 * location API otherwise.
 */
@SuppressLint("MissingPermission")
internal suspend fun LocationSharingManager.startLocationUpdates() {
    try {
        if (useGms) {
            // Asks for high-accuracy fixes every 60 s while accepting them as often as every 30 s.
            val locationRequest =
                LocationRequest
                    .Builder(Priority.PRIORITY_HIGH_ACCURACY, 60000L)
                    .setMinUpdateIntervalMillis(30000L)
                    .build()

            // The !! requires fusedLocationClient whenever useGms is true; callbacks run on the
            // main looper.
            fusedLocationClient!!.requestLocationUpdates(
                locationRequest,
                locationCallback,
                context.mainLooper,
            )
        } else {
            platformLocationListener =
                LocationCompat.requestLocationUpdates(
                    context,
                    60_000L,
                ) { location ->
                    lastLocation = location
                    sendLocationToRecipients(location)
                }
        }
        Log.d("LocationSharingManager", "Location updates started")
    } catch (e: SecurityException) {
        Log.e("LocationSharingManager", "Location permission not granted", e)
        _sharingEvents.emit(SharingEvent.Error("Location permission required"))
    }
}
