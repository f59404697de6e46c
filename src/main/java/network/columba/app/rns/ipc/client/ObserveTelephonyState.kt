package network.columba.app.rns.ipc.client

/**
 * Seed [ClientRnsTelephony]'s telemetry flows from the service's current
 * state.
 */
internal suspend fun ClientRnsTelephony.observeTelephonyState() {
    // Each read is wrapped on its own, so one failed remote call does not stop the rest from
    // seeding.
    runCatching {
        val state = awaitCallState { remote.getCurrentCallState(it) }
        // A null state keeps the current value instead of clearing it.
        if (state != null) callStateState.value = state
    }
    runCatching {
        val identity = awaitNullableStringEvent { remote.getCurrentRemoteIdentity(it) }
        if (identity != null) remoteIdentityState.value = identity
    }
    // Unlike the reads above, a failed read here writes false rather than keeping the current
    // value.
    isMutedState.value = runCatching { awaitBoolEvent { remote.getCurrentIsMuted(it) } }
        .getOrDefault(false)
    isSpeakerOnState.value = runCatching { awaitBoolEvent { remote.getCurrentIsSpeakerOn(it) } }
        .getOrDefault(false)
    isPttModeState.value = runCatching { awaitBoolEvent { remote.getCurrentIsPttMode(it) } }
        .getOrDefault(false)
    isPttActiveState.value = runCatching { awaitBoolEvent { remote.getCurrentIsPttActive(it) } }
        .getOrDefault(false)

    // Each read is guarded by its `*ObserverStarted` flag, checked before the
    // read and again before writing, so a value already delivered by a started
    // observer is not overwritten with the seed snapshot.
    if (!activeProfileCodeObserverStarted) {
        // A failed read counts as null, so nothing is written.
        val code = runCatching { awaitNullableIntEvent { remote.getCurrentActiveProfileCode(it) } }
            .getOrNull()
        if (code != null && !activeProfileCodeObserverStarted) activeProfileCodeState.value = code
    }
    if (!callModeObserverStarted) {
        val mode = runCatching { awaitNullableStringEvent { remote.getCurrentCallMode(it) } }
            .getOrNull()
        if (mode != null && !callModeObserverStarted) callModeState.value = mode
    }
}
