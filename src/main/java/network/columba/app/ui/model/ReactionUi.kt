package network.columba.app.ui.model

  /**
   * Reaction summary: one emoji with the list of sender hashes that used it.
   * [count] defaults to the number of senders.
   */
  data class ReactionUi(
    val emoji: String,
    val senderHashes: List<String>,
    val count: Int = senderHashes.size,
  )
