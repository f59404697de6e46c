/*
 * Asks the service's binder to announce the LXMF destination.
 */
package network.columba.app.rns.host

internal fun announceLxmfDestinationOnCreate(service: ReticulumService) {
    service.binder.announceLxmfDestination()
}
