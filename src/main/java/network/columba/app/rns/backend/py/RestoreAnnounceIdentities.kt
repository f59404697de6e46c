package network.columba.app.rns.backend.py

import android.util.Log

/**
 * Nothing is stored; callers get the input count, zero for an empty list.
 */
internal suspend fun restoreAnnounceIdentities(announces: List<Pair<String, ByteArray>>): Int {
    // No-op that reports announces.size, for parity with the Kotlin backend.
    Log.i("PythonRnsCore", "restoreAnnounceIdentities: ${announces.size} announces (no-op, parity with kotlin backend)")
    return announces.size
}
