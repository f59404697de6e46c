package network.columba.app.service

/** Negates the flag; used when restarting the periodic request. */
internal suspend fun negateRestartFlag(flag: Boolean): Boolean = !flag
