package network.columba.app.test

import android.util.Log
import network.columba.app.rns.api.model.DeliveryMethod

/**
 * Executes a live message send: sends an LXMF message to [toHex] with the
 * given delivery `method` and optional reply/thread metadata.
 *
 * `replyToMessageId` / `replyQuotedContent` are forwarded to the backend send
 * call as-is.
 *
 * `threadHex`, when supplied, is hex-decoded and forwarded as the thread id;
 * input that is not valid hex aborts the send with `reason=bad_thread_hex`.
 *
 * Emits:
 * - `msg_sent id=<hex> method=<m> to=<dest> thread=<thread|none>` carrying the message hash as `id`, on success.
 * - `msg_send_err method=<m> reason=...` on failure (bad hex, no active identity,
 *   bad thread hex, or send failure).
 *
 * On a successful send the message hash is seeded as `OUTBOUND` in
 * [TestController.deliveryStates] unless an entry for it already exists.
 */
internal class SendMessageAction(
    private val toHex: String,
    private val threadHex: String?,
    private val method: DeliveryMethod,
    private val text: String,
    private val tryPropagationOnFail: Boolean,
    private val replyToMessageId: String?,
    private val replyQuotedContent: String?,
) {
    @Suppress("CyclomaticComplexMethod", "LongMethod", "LoopWithTooManyJumpStatements")
    suspend fun run() {
        // The destination is validated first, so bad hex is reported before the backend or
        // identity is touched.
        val to =
            fromHex(toHex) ?: run {
                Log.i("COLUMBA_TEST", "msg_send_err method=$method reason=bad_hex to=$toHex")
                return
            }
        // Assumes rnsLxmf is already set; this throws rather than logging msg_send_err when it is
        // not.
        val api = TestController.rnsLxmf!!
        val identity =
            api.getLxmfIdentity().getOrNull() ?: run {
                Log.i("COLUMBA_TEST", "msg_send_err method=$method reason=no_active_identity")
                return
            }
        // Decode threadHex → thread_id, if supplied. Input that is not valid
        // hex is logged as an error and the send is aborted.
        val threadId: ByteArray? =
            if (threadHex != null) {
                // Checked after the identity, so a run with no identity reports no_active_identity
                // even if the thread hex is also bad. The return leaves run() itself.
                fromHex(threadHex) ?: run {
                    Log.i("COLUMBA_TEST", "msg_send_err method=$method reason=bad_thread_hex thread=$threadHex")
                    return
                }
            } else {
                null
            }
        // RnsLxmf.sendLxmfMessageWithMethod returns Result<MessageReceipt>
        val res =
            api.sendLxmfMessageWithMethod(
                destinationHash = to,
                content = text,
                sourceIdentity = identity,
                deliveryMethod = method,
                tryPropagationOnFail = tryPropagationOnFail,
                replyToMessageId = replyToMessageId,
                replyQuotedContent = replyQuotedContent,
                threadId = threadId,
            )
        res.onSuccess { receipt ->
            // The backend-stamped message hash is logged as the message id.
            val hashHex = receipt.messageHash.toHex()
            // Echoes the raw input string, not the decoded bytes.
            val threadEcho = threadHex ?: "none"
            Log.i(
                "COLUMBA_TEST",
                "msg_sent id=$hashHex method=$method to=${toHex} thread=$threadEcho",
            )
            // Seed OUTBOUND; an existing state for the same hash is kept.
            synchronized(TestController.deliveryLock) {
                TestController.deliveryStates.putIfAbsent(hashHex, "OUTBOUND")
            }
        }
        // Only one of onSuccess and onFailure fires, so every path logs exactly one line.
        res.onFailure { e ->
            val errMsg = e.message ?: e::class.simpleName ?: "unknown"
            Log.i("COLUMBA_TEST", "msg_send_err method=$method to=${toHex} reason=${escape(errMsg)}")
        }
    }
}
