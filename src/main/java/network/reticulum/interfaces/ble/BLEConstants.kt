package network.reticulum.interfaces.ble

import java.util.UUID

/**
 * BLE Protocol Constants for Reticulum mesh networking.
 */
object BLEConstants {

    // =========================================================================
    // Service and Characteristic UUIDs
    // =========================================================================

    /** Service UUID for the Reticulum BLE service */
    val SERVICE_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e3")

    /** RX Characteristic UUID */
    val RX_CHAR_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e5")

    /** TX Characteristic UUID */
    val TX_CHAR_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e4")

    /** Identity Characteristic UUID */
    val IDENTITY_CHAR_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e6")

    /** Client Characteristic Configuration Descriptor UUID */
    val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    // =========================================================================
    // Size Constants
    // =========================================================================

    /** Identity size in bytes */
    const val IDENTITY_SIZE = 16

    /** Fragment header size in bytes */
    const val FRAGMENT_HEADER_SIZE = 5

    // =========================================================================
    // Fragment Types
    // =========================================================================

    const val FRAGMENT_TYPE_START: Byte = 0x01
    /**
     * Fragment types are distinct and non-zero, so none of them equals KEEPALIVE_BYTE (0x00).
     */
    const val FRAGMENT_TYPE_CONTINUE: Byte = 0x02
    const val FRAGMENT_TYPE_END: Byte = 0x03

    // =========================================================================
    // MTU Constants
    // =========================================================================

    const val DEFAULT_MTU = 185
    /**
     * If a fragment fills MIN_MTU, the 5-byte FRAGMENT_HEADER_SIZE leaves 15 bytes of data per
     * fragment. At DEFAULT_MTU that becomes 180 bytes.
     */
    const val MIN_MTU = 20
    /**
     * At MAX_MTU a full fragment carries 517 - 5 = 512 bytes of data. MIN_MTU, DEFAULT_MTU and
     * MAX_MTU must stay in ascending order so DEFAULT_MTU lies inside the range.
     */
    const val MAX_MTU = 517

    // =========================================================================
    // Timeout Constants (in milliseconds)
    // =========================================================================

    /** Connection timeout for outgoing connections */
    const val CONNECTION_TIMEOUT_MS = 30_000L

    /** Operation timeout for BLE GATT operations */
    const val OPERATION_TIMEOUT_MS = 5_000L

    /** Identity handshake timeout */
    const val IDENTITY_HANDSHAKE_TIMEOUT_MS = 30_000L

    /** Keepalive interval */
    const val KEEPALIVE_INTERVAL_MS = 15_000L

    /** Zombie timeout - 3x keepalive interval */
    const val ZOMBIE_TIMEOUT_MS = 45_000L

    /** Zombie check interval */
    const val ZOMBIE_CHECK_INTERVAL_MS = 15_000L

    /** Zombie grace period */
    const val ZOMBIE_GRACE_PERIOD_MS = 5_000L

    /** Reassembly buffer timeout */
    const val REASSEMBLY_TIMEOUT_MS = 30_000L

    /** Blacklist base duration */
    const val BLACKLIST_BASE_DURATION_MS = 60_000L

    // =========================================================================
    // Connection Limits
    // =========================================================================

    /** Maximum concurrent connections */
    const val MAX_CONNECTIONS = 7

    /** Eviction margin for connection cap (15%) */
    const val EVICTION_MARGIN = 0.15

    // =========================================================================
    // RSSI Constants
    // =========================================================================

    /** Minimum RSSI for connection (dBm) */
    const val MIN_RSSI_DBM = -85

    // =========================================================================
    // Blacklist Backoff
    // =========================================================================

    /** Maximum backoff multiplier for blacklisting (caps at 8x = 8 minutes) */
    const val BLACKLIST_MAX_MULTIPLIER = 8

    // =========================================================================
    // Keepalive
    // =========================================================================

    /** Keepalive byte value (single 0x00 byte) */
    const val KEEPALIVE_BYTE: Byte = 0x00
}
