package network.columba.app.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

/** Platform [LocationManager] updates, used where Google Play location services are absent. */
object LocationCompat {
    /**
     * Requests updates from the best enabled provider (GPS, then network, then passive) on the
     * main looper. Returns the listener to hand to `removeUpdates`; throws SecurityException
     * without the location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        context: Context,
        intervalMillis: Long,
        onLocation: (Location) -> Unit,
    ): LocationListener {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider =
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .firstOrNull { manager.isProviderEnabled(it) } ?: LocationManager.PASSIVE_PROVIDER
        val listener = LocationListener { onLocation(it) }
        manager.requestLocationUpdates(provider, intervalMillis, 0f, listener, context.mainLooper)
        return listener
    }
}
