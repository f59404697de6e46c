/*
 * Maps download progress into the 5 to 20 percent part of the flash progress and keeps the
 * finished bytes in the shared holder that runDownloadAndFlash reads. Errors are passed straight
 * to the flash state.
 */
package network.columba.app.rns.host.flasher

import kotlin.jvm.internal.Ref
import network.columba.app.rns.host.R

/**
 * Download callback that reports progress to the flash state and keeps the downloaded data.
 */
internal class RNodeFlasherDownloadCallback(
    private val flasher: RNodeFlasher,
    private val downloadedData: Ref.ObjectRef<ByteArray?>,
) : FirmwareDownloader.DownloadCallback {
    override fun onProgress(bytesDownloaded: Long, totalBytes: Long) {
        val progress =
            if (totalBytes > 0) {
                // Integer math: 512 of 1024 bytes gives 5 + 7680/1024 = 5 + 7 = 12.
                5 + (bytesDownloaded * 15 / totalBytes).toInt()
            } else {
                // When the total size is unknown (zero or less), progress stays at 5.
                5
            }
        flasher._flashState.value =
            RNodeFlasher.FlashState.Progress(
                progress,
                flashText(
                    R.string.rnode_downloading_progress,
                    bytesDownloaded / 1024,
                    totalBytes / 1024,
                ),
            )
    }

    override fun onComplete(data: ByteArray) {
        downloadedData.element = data
    }

    override fun onError(error: FlashText) {
        flasher._flashState.value = RNodeFlasher.FlashState.Error(error)
    }
}
