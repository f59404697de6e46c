package network.columba.app.rns.host.ble.client

/** Stops an active scan as part of shutting down the scanner. */
suspend fun shutdownScanning(scanner: BleScanner) {
    // Suspends until stopping completes, so shutdown waits for it.
    scanner.stopScanning()
}
