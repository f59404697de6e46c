package network.columba.app.rns.host.persistence

/** Look up the peer's advertised name from the announce table. */
suspend fun ServicePersistenceManager.lookupPeerName(sourceHash: String): String? {
    // Null when no announce is stored for this hash.
    return announceDao.getAnnounce(sourceHash)?.peerName
}
