/*
 * Bundles two click callbacks, given at construction, behind read-only properties so they travel
 * as one value. The instance init blocks, both getters and the companion init each set a coverage
 * probe in a shared 5-slot array. That array comes from the Condy0 holder.
 */
package network.columba.app.ui.components

import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * Holds the click callbacks for enabling Bluetooth and for opening the settings.
 */
class BluetoothPermissionController(
    onEnableClick: () -> Unit,
    onOpenSettingsClick: () -> Unit,
) {
    /**
     * Init blocks and property initializers run in declaration order, so probe 0 is set before the
     * fields are assigned and probe 1 after.
     */
    init {
        val `$jacocoData` = `BluetoothPermissionController$$ExternalSynthetic$Condy0`.get() as BooleanArray
        `$jacocoData`[0] = true
    }

    val onEnableClick: () -> Unit = onEnableClick
        get() {
            val `$jacocoData` = `BluetoothPermissionController$$ExternalSynthetic$Condy0`.get() as BooleanArray
            // The getter returns the stored lambda without invoking it.
            val onEnableClick = field
            `$jacocoData`[2] = true
            return onEnableClick
        }

    val onOpenSettingsClick: () -> Unit = onOpenSettingsClick
        get() {
            val `$jacocoData` = `BluetoothPermissionController$$ExternalSynthetic$Condy0`.get() as BooleanArray
            val onOpenSettingsClick = field
            `$jacocoData`[3] = true
            return onOpenSettingsClick
        }

    init {
        val `$jacocoData` = `BluetoothPermissionController$$ExternalSynthetic$Condy0`.get() as BooleanArray
        `$jacocoData`[1] = true
    }

    companion object {
        init {
            (`BluetoothPermissionController$$ExternalSynthetic$Condy0`.get() as BooleanArray)[4] = true
        }

        @JvmStatic
        fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray {
            // The five probes cover indexes 0 through 4, as set in this class.
            return Offline.getProbes(
                7203310494400636230L,
                "network/columba/app/ui/components/BluetoothPermissionController",
                5,
            )
        }
    }
}
