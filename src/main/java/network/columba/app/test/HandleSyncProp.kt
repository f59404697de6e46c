/*
 * Asks the active LXMF identity's router to pull messages from a propagation node. It reports the
 * outcome as one COLUMBA_TEST line: prop_sync_started with state and count, or prop_sync_err with
 * a reason.
 */
package network.columba.app.test

import android.util.Log

/**
 * TEST-ONLY: Trigger propagation node sync.
 */
internal suspend fun handleSyncProp() {
    val identity = TestController.rnsLxmf!!.getLxmfIdentity().getOrNull()
    // A missing identity and an identity without a private key both log the same
    // no_active_identity_priv reason.
    if (identity?.privateKey == null) {
        Log.i("COLUMBA_TEST", "prop_sync_err reason=no_active_identity_priv")
        return
    }

    val syncResult = TestController.rnsLxmf!!.requestMessagesFromPropagationNode(identity.privateKey)
    if (syncResult.isSuccess) {
        val sync = syncResult.getOrNull()
        if (sync == null) {
            Log.i("COLUMBA_TEST", "prop_sync_err reason=null_result")
        } else {
            Log.i("COLUMBA_TEST", "prop_sync_started state=${sync.state} messages_received=${sync.messagesReceived}")
        }
    } else {
        val err = syncResult.exceptionOrNull()?.message ?: "unknown"
        Log.i("COLUMBA_TEST", "prop_sync_err reason=${escape(err)}")
    }
}
