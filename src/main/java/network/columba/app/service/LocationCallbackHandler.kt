/*
 * Handles location results: when one carries a last location, it is stored on the manager first
 * and then forwarded to recipients.
 */
package network.columba.app.service

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationCallbackHandler(
    private val manager: LocationSharingManager,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { location ->
            manager.lastLocation = location
            manager.sendLocationToRecipients(location)
        }
    }
}
