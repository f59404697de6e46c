package network.reticulum.interfaces.ble

/**
 * Checks whether a fragment is a full identity message.
 * A full identity should be exactly 16 bytes.
 */
internal class PeripheralFragmentCheck {
    suspend operator fun invoke(fragment: ByteArray): Boolean {
        // Exact match only: shorter, longer or empty fragments return false.
        if (fragment.size == BLEConstants.IDENTITY_SIZE) {
            return true
        }
        return false
    }
}
