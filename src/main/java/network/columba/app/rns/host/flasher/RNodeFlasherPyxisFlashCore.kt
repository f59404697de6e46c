/*
 * Hands a Pyxis flash request to the flasher's esptool pipeline by unpacking the request's fields
 * into one esptool flash call and returning its success flag.
 */
package network.columba.app.rns.host.flasher

/** Adapts [RNodeFlasher]'s esptool pipeline to the narrow [PyxisEspToolTransport] capability. */
internal class RNodeFlasherPyxisFlashCore(
    private val flasher: RNodeFlasher,
) : PyxisEspToolTransport {
    /**
     * Request fields map to esptool parameters under other names: deviceId becomes port,
     * progressCallback becomes onProgress, and flashSizeBytes becomes flashSize.
     */
    override suspend fun flash(request: PyxisFlashRequest): Boolean =
        flasher.espToolFlasher.flash(
            firmwareZipStream = request.firmwareZipStream,
            port = request.deviceId,
            board = request.board,
            vendorId = request.vendorId,
            productId = request.productId,
            consoleImageStream = request.consoleImageStream,
            onProgress = request.progressCallback,
            verifyFlashWrites = request.verifyFlashWrites,
            backupHardReset = request.performBackupHardReset,
            flashSize = request.flashSizeBytes,
        )
}
