/*
 * Lists the runtime Bluetooth permissions this Android version needs and checks that each one is
 * granted.
 */
package network.columba.app.rns.host.ble.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** The runtime permissions the BLE interface needs, and whether they are all granted. */
object BlePermissionManager {
    /**
     * Android 12 split BLE access into scan, connect and advertise permissions; before it, BLE
     * scanning needs fine location.
     */
    val requiredPermissions: List<String>
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                )
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }

    /**
     * An empty result is impossible here, so all always checks at least one permission.
     */
    fun hasAllPermissions(context: Context): Boolean =
        requiredPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
