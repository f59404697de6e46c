/*
 * Pairs an announce failure reason with optional text detail, which defaults to null.
 */
package network.columba.app.viewmodel

data class AnnounceError(
    val reason: AnnounceErrorReason,
    val detail: String? = null,
)
