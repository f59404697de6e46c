/*
 * Loads an attachment's metadata on the IO dispatcher while holding a shared semaphore permit, and
 * caches any non-null result under the message key; ordinary failures are dropped but cancellation
 * propagates.
 */
package network.columba.app.audio

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import network.columba.app.ui.model.AudioAttachmentUi

internal class VoiceMessagePlayerPrepareMetadataCandidate(
    private val player: VoiceMessagePlayer,
    private val messageKey: String,
    private val attachment: AudioAttachmentUi,
) {
    suspend operator fun invoke() {
        try {
            player.metadataSemaphore.withPermit {
                withContext(player.ioDispatcher) {
                    voiceMessagePlayerLoadVoiceMessageMetadata(player, attachment)
                }
            }?.let { metadata -> player.cacheMetadata(messageKey, metadata) }
        } catch (e: CancellationException) {
            // Rethrown so the broad Exception catch below never swallows coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // Metadata is optional; a failed load is ignored.
        } finally {
            // The two-argument remove clears the entry only if it still maps to this job, so a
            // newer job for the same key stays tracked.
            currentCoroutineContext()[Job]?.let { job ->
                player.metadataJobs.remove(messageKey, job)
            }
        }
    }
}
