/*
 * Exports a message's stored voice attachment to a caller-chosen URI. The message is looked up,
 * its fields are parsed into an audio attachment, and its bytes are loaded. Opus-in-Ogg bytes are
 * then copied unchanged. Other modes are decoded through voiceExportCodec at the Codec2 bitrate
 * for their mode and written with writeWave. Every failure is logged and turned into false, except
 * coroutine cancellation, which is rethrown.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import java.util.concurrent.CancellationException
import network.columba.app.audio.DecodedCodec2Audio
import network.columba.app.audio.codec2Bitrate
import network.columba.app.ui.model.AudioAttachmentMode
import network.columba.app.ui.model.parseAudioAttachment

private const val TAG = "MessagingViewModel"

/**
 * Returns true only once the payload has been written and the stream closed; a missing message,
 * unusable attachment, empty data, unmapped mode, unopenable destination or thrown error yields
 * false.
 */
internal suspend fun MessagingViewModel.saveVoiceAttachment(
    messageId: String,
    context: Context,
    destinationUri: Uri,
): Boolean =
    try {
        val message = conversationRepository.getMessageById(messageId)
        if (message == null) {
            Log.e(TAG, "Message not found: $messageId")
            false
        } else {
            val attachment = parseAudioAttachment(message.fieldsJson)
            if (attachment == null || attachment.mode == AudioAttachmentMode.UNSUPPORTED) {
                Log.e(TAG, "Missing or unsupported voice attachment for message $messageId")
                false
            } else {
                val audioBytes = audioAttachmentLoader.loadBytes(attachment)
                if (audioBytes == null || audioBytes.isEmpty()) {
                    Log.e(TAG, "Could not load voice data for message $messageId")
                    false
                } else {
                    val isOpus = attachment.mode == AudioAttachmentMode.AM_OPUS_OGG
                    // Each non-Opus mode must map to a bitrate through codec2Bitrate; a null there
                    // means the mode cannot be decoded, so it is rejected before any output is
                    // opened.
                    val bitrate = if (isOpus) null else codec2Bitrate(attachment.mode)
                    if (!isOpus && bitrate == null) {
                        Log.e(TAG, "Unsupported voice mode for message $messageId")
                        false
                    } else {
                        // Opus audio is exported as-is; Codec2 audio is decoded and written as WAV
                        val decoded: DecodedCodec2Audio? = bitrate?.let { voiceExportCodec.decode(audioBytes, it) }
                        // Decoding runs before this call, so if decode throws, the destination is
                        // never opened.
                        val outputStream = context.contentResolver.openOutputStream(destinationUri)
                        if (outputStream == null) {
                            Log.e(TAG, "Could not open voice output stream for $destinationUri")
                            false
                        } else {
                            // use closes the buffered stream even when writing throws, which
                            // flushes it and closes the underlying output stream.
                            outputStream.buffered().use { stream ->
                                if (decoded == null) {
                                    stream.write(audioBytes)
                                } else {
                                    voiceExportCodec.writeWave(decoded, stream)
                                }
                            }
                            Log.d(TAG, "Saved voice attachment for message $messageId to $destinationUri")
                            true
                        }
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates rather than being caught by the Exception handler
        // below and reported as false.
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "Failed to save voice attachment for message $messageId", e)
        false
    } catch (e: LinkageError) {
        Log.e(TAG, "Voice decoder is unavailable for message $messageId", e)
        false
    }
