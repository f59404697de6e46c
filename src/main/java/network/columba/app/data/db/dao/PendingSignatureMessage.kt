package network.columba.app.data.db.dao

/** Row projection of a message pending signature handling. */
data class PendingSignatureMessage(
    val id: String,
    val identityHash: String,
)
