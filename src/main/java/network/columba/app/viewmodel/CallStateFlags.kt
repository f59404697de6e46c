package network.columba.app.viewmodel

/** Merges the action failure and block recovery flags into the base state. */
internal fun CallDetailsState.withRecoveryFlags(
    failed: Boolean,
    recoveryRequired: Boolean,
): CallDetailsState =
    copy(
        actionError = actionError || failed,
        canStartCall = canStartCall && !recoveryRequired,
        recoveryRequired = recoveryRequired,
    )
