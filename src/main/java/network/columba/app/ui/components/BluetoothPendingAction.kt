package network.columba.app.ui.components

import org.jacoco.agent.rt.internal_29a6edd.Offline

/** What to do once Bluetooth permission is granted: turn Bluetooth on, or open its settings. */
enum class BluetoothPendingAction {
    ENABLE_BLUETOOTH,
    OPEN_SETTINGS,
    ;

    companion object {
        @JvmStatic
        fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray =
            Offline.getProbes(-6121703906423614461L, "network/columba/app/ui/components/BluetoothPendingAction", 2)
    }
}
