package network.columba.app.update

/** Result of an update check. */
sealed interface UpdateOutcome {
    /** Self-update is not configured. */
    data object NotConfigured : UpdateOutcome

    /** Already on the newest version. */
    data class UpToDate(
        val currentVersionCode: Long,
    ) : UpdateOutcome

    /** A verified update is ready to install. */
    data class ReadyToInstall(
        val update: VerifiedUpdate,
    ) : UpdateOutcome

    /** An update was found but rejected. */
    data class Rejected(
        val reason: RejectReason,
    ) : UpdateOutcome

    /** The update check failed. */
    data class Failed(
        val reason: FailureReason,
    ) : UpdateOutcome
}
