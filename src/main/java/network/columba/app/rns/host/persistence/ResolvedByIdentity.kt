/*
 * Returns the peer name held by an announce record already in hand.
 */
package network.columba.app.rns.host.persistence

import network.columba.app.data.db.entity.AnnounceEntity

fun resolvedByIdentity(announceByIdentity: AnnounceEntity): String? = announceByIdentity.peerName
