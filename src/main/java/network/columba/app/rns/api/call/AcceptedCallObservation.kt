/*
 * Matches an accepted remote against a call attempt: a null hash matches anything, otherwise the
 * hashes compare ignoring case.
 */
package network.columba.app.rns.api.call

internal fun matchesAcceptedRemote(snapshot: CallAttemptSnapshot, remoteIdentityHash: String?): Boolean =
    remoteIdentityHash == null || remoteIdentityHash.equals(snapshot.remoteIdentityHash, ignoreCase = true)
