package network.columba.app.viewmodel

/**
 * Stays within 23 characters, the log tag limit on older Android versions.
 */
private const val TAG = "IdentityUnlockVM"
