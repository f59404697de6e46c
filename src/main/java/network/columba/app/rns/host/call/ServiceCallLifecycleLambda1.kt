package network.columba.app.rns.host.call

// Default lookup: never resolves a value.
internal val nullLookup: suspend (identityHash: String) -> String? = { _ -> null }
