/*
 * Downloads and flashes firmware: it finds a release (the given version from the available list,
 * or the latest), picks the asset for the board and band, downloads it, saves it to the
 * repository, then passes the saved package to flashFirmware. Each step writes progress or an
 * error to _flashState, and every failure returns false. Coroutine cancellation is rethrown.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import network.columba.app.rns.host.R

/**
 * Download and flash firmware.
 */
internal suspend fun RNodeFlasher.runDownloadAndFlash(
    version: String?,
    source: FirmwareSource,
    board: RNodeBoard,
    band: FrequencyBand,
    deviceId: Int,
): Boolean {
    _flashState.value = RNodeFlasher.FlashState.Progress(0, flashText(R.string.rnode_checking_firmware))

    return try {
        // A version missing from the list, or a null release list, gives null here and ends in the
        // release-not-found error below.
        val release =
            if (version != null) {
                firmwareDownloader
                    .getAvailableReleases(source)
                    ?.firstOrNull { it.version == version }
            } else {
                firmwareDownloader.getLatestRelease(source)
            }

        if (release == null) {
            _flashState.value = RNodeFlasher.FlashState.Error(flashText(R.string.rnode_release_not_found))
            return false
        }

        val asset = firmwareDownloader.findFirmwareAsset(release, board, band)

        if (asset == null) {
            _flashState.value =
                RNodeFlasher.FlashState.Error(
                    flashText(
                        R.string.rnode_no_firmware_found,
                        board.displayName,
                        band.displayName,
                    ),
                )
            return false
        }

        // Progress 5 is where the download callback starts; it moves up to 20 as bytes arrive.
        _flashState.value = RNodeFlasher.FlashState.Progress(5, flashText(R.string.rnode_downloading_firmware))
        // Only the callback's onComplete fills this holder; it stays null otherwise.
        val downloadedData = Ref.ObjectRef<ByteArray?>()

        firmwareDownloader.downloadFirmware(
            asset,
            RNodeFlasherDownloadCallback(this, downloadedData),
        )

        // The holder is read as soon as downloadFirmware returns. If it is null, this returns
        // false without setting a new state, so any error that onError already published stays
        // visible.
        val data = downloadedData.element ?: return false

        _flashState.value = RNodeFlasher.FlashState.Progress(20, flashText(R.string.rnode_saving_firmware))
        val firmwarePackage =
            firmwareRepository.saveFirmware(source, board, release.version, band, data)

        if (firmwarePackage == null) {
            _flashState.value = RNodeFlasher.FlashState.Error(flashText(R.string.rnode_save_firmware_failed))
            return false
        }

        flashFirmware(deviceId, firmwarePackage)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("Columba:RNodeFlasher", "Download and flash failed", e)
        _flashState.value =
            RNodeFlasher.FlashState.Error(flashText(R.string.rnode_failed_error, e.message ?: "null"))
        false
    }
}
