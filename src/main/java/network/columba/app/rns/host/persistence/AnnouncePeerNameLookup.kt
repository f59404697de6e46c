package network.columba.app.rns.host.persistence

/**
 * Look up the peer name from the sender's announce; null when there is no announce
 * or it carries no peer name.
 */
private suspend fun lookUpAnnouncePeerName(
    manager: ServicePersistenceManager,
    sender: String,
): String? = manager.announceDao.getAnnounce(sender)?.peerName
