/*
 * Tells callers whether a CallState is a call that is still in progress.
 */
@file:JvmName("ChatsViewModelKt")

package network.columba.app.viewmodel

import network.columba.app.rns.api.model.CallState

/**
 * Connecting, Ringing, Incoming and Active count as live, and every other state gives false.
 */
internal fun CallState.isLiveCallState(): Boolean =
    when (this) {
        is CallState.Connecting,
        is CallState.Ringing,
        is CallState.Incoming,
        is CallState.Active,
        -> true
        else -> false
    }
