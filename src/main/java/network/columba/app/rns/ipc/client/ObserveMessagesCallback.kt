package network.columba.app.rns.ipc.client

import android.os.ParcelFileDescriptor
import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.ipc.FieldsBlob
import network.columba.app.rns.ipc.callback.IRnsMessageCallback

/**
 * Binder callback for inbound messages. When a fields blob accompanies the message it is
 * decoded and merged into the [ReceivedMessage] before it is sent into the [ProducerScope].
 *
 * Malformed blobs reject the message (close the blob, log, drop) rather than strip the fields.
 */
internal class ObserveMessagesCallback(
    private val scope: ProducerScope<ReceivedMessage>,
) : IRnsMessageCallback.Stub() {
    /**
     * Any decode failure, whatever its type, must drop the message here instead of being thrown
     * out of the callback.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun onMessage(
        msg: ReceivedMessage?,
        fieldsBlob: ParcelFileDescriptor?,
    ) {
        // With a null message there is nothing to deliver, so the blob is only closed and the call
        // returns.
        val m =
            msg ?: run {
                runCatching { fieldsBlob?.close() } // no message to deliver; close the blob defensively anyway
                return
            }
        // Reject inbound messages with unreadable attachment blobs rather than delivering
        // them with `fieldsJson = null`.
        val readMessage =
            if (fieldsBlob != null) {
                try {
                    val payload = FieldsBlob.readFromPfd(fieldsBlob)
                    m.copy(
                        fieldsJson = payload.fieldsJson,
                        signatureEvidence = payload.signatureEvidence,
                    )
                } catch (e: Exception) {
                    // The blob is closed on failure, and a throwing close() must not stop the
                    // rejection from being logged.
                    runCatching { fieldsBlob.close() }
                    Log.e("ClientRnsLxmf", "Rejecting inbound message with unreadable fields blob", e)
                    return
                }
            } else {
                // Without a blob, the message is delivered unchanged with whatever fields it
                // already carries.
                m
            }
        // If the channel can't accept the message, trySend fails and the message is dropped.
        scope.trySend(readMessage)
    }
}
