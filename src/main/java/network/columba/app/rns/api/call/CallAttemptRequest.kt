/*
 * Describes one call attempt: its direction, both identity hashes and an optional codec profile
 * code.
 */
package network.columba.app.rns.api.call

data class CallAttemptRequest(
    val direction: CallAttemptDirection,
    val localIdentityHash: String,
    val remoteIdentityHash: String,
    val codecProfileCode: Int?,
) {
    /**
     * Blank or whitespace-only hashes throw IllegalArgumentException at construction.
     */
    init {
        require(localIdentityHash.isNotBlank()) { "Local identity hash must not be blank" }
        require(remoteIdentityHash.isNotBlank()) { "Remote identity hash must not be blank" }
    }
}
