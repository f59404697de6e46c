package network.columba.app.rns.ipc.server

import android.os.Bundle

// Copies only the known keys whose values have the expected type.
private fun Map<String, Any>.toIdentityKeyBundle(): Bundle =
    Bundle().apply {
        (get("success") as? Boolean)?.let { putBoolean("success", it) }
        (get("error") as? String)?.let { putString("error", it) }
        (get("key_data") as? ByteArray)?.let { putByteArray("key_data", it) }
        (get("display_name") as? String)?.let { putString("display_name", it) }
        (get("identity_hash") as? String)?.let { putString("identity_hash", it) }
        (get("destination_hash") as? String)?.let { putString("destination_hash", it) }
        (get("file_path") as? String)?.let { putString("file_path", it) }
        (get("public_key") as? ByteArray)?.let { putByteArray("public_key", it) }
    }
