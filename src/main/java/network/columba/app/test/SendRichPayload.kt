/*
 * Parses the recipient hex, takes the active LXMF identity and hands both to the caller's sender,
 * logging each outcome under the caller's event tag. On success the message hash in hex becomes a
 * key in TestController.deliveryStates, which is guarded by deliveryLock.
 */
package network.columba.app.test

import android.util.Log
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt

/**
 * TEST-ONLY rich-payload send. The actual send is done by [sender]; each
 * caller passes its own [eventTag] so the harness log lines stay distinct.
 */
internal suspend fun sendRichPayload(
    toHex: String,
    sender: suspend (Identity, ByteArray) -> Result<MessageReceipt>,
    eventTag: String,
) {
    val toBytes = fromHex(toHex)
    // Input that fromHex cannot parse stops the send before any identity lookup.
    if (toBytes == null) {
        Log.i("COLUMBA_TEST", "${eventTag}_send_err reason=bad_hex to=$toHex")
        return
    }
    val identity = TestController.rnsLxmf!!.getLxmfIdentity().getOrNull()
    if (identity == null) {
        Log.i("COLUMBA_TEST", "${eventTag}_send_err reason=no_active_identity")
        return
    }

    val sendResult = sender(identity, toBytes)
    sendResult.onSuccess { receipt ->
        val idHex = toHex(receipt.messageHash)
        Log.i("COLUMBA_TEST", "${eventTag}_sent id=$idHex to=$toHex")
        synchronized(TestController.deliveryLock) {
            // putIfAbsent keeps any state already recorded under this hash rather than resetting
            // it to OUTBOUND.
            TestController.deliveryStates.putIfAbsent(idHex, "OUTBOUND")
        }
    }
    // Falls back to the exception's class name when it has no message.
    sendResult.onFailure { cause ->
        Log.i("COLUMBA_TEST", "${eventTag}_send_err to=$toHex reason=${escape(cause.message ?: cause::class.simpleName ?: "unknown")}")
    }
}
