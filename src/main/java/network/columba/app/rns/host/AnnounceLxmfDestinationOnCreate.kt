package network.columba.app.rns.host

/**
 * Runs on the caller's thread, since nothing here suspends.
 */
private fun announceLxmfDestinationOnCreate(service: ReticulumService) {
    service.binder.announceLxmfDestination()
}
