/*
 * Bundles the outcome of a send from the composer; threadId stays null unless a caller supplies
 * one.
 */
package network.columba.app.viewmodel

data class ComposerSendResult(
    val destinationHash: String,
    val submittedText: String,
    val clearComposer: Boolean,
    val threadId: String? = null,
)
