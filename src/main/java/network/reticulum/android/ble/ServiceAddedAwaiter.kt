package network.reticulum.android.ble

/**
 * Awaits completion of the GATT service registration.
 */
internal class ServiceAddedAwaiter(
    private val server: BleGattServer,
) {
    /**
     * Suspends until the pending registration completes, then returns its result.
     */
    suspend operator fun invoke(): Result<Unit>? {
        // Null when no service registration is pending
        return server.serviceAddedDeferred?.await()
    }
}
