package network.columba.app.data.db.dao

import network.columba.app.domain.model.SignatureStatus

// Runs MessageDao's own resolvePendingSignature (the super implementation on the given
// MessageDao_Impl), not MessageDao_Impl's override, which would lead back here.
private class ResolvePendingSignatureBlock(
    private val superResolvePendingSignature: suspend (String, String, SignatureStatus) -> Int,
    private val messageId: String,
    private val identityHash: String,
    private val signatureStatus: SignatureStatus,
) : suspend () -> Int {
    /**
     * Passes the three values fixed at construction in their original order and returns the super
     * call's Int unchanged, so each invocation repeats that call.
     */
    override suspend operator fun invoke(): Int = superResolvePendingSignature(
        messageId, identityHash, signatureStatus
    )
}
