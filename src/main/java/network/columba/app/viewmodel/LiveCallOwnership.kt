/*
 * Holds one call attempt's id together with its remote identity hash.
 */
package network.columba.app.viewmodel

/**
 * Data-class equality compares both strings together.
 */
internal data class LiveCallOwnership(
    val callAttemptId: String,
    val remoteIdentityHash: String,
)
