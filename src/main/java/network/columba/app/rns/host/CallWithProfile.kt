/*
 * Places an outgoing call by logging the chosen profile, then passing the destination bytes and
 * profile to the telephone.
 */
package network.columba.app.rns.host

import android.util.Log

import tech.solvivio.lxst.telephone.Profile

/**
 * Place an outgoing call to [destBytes] using [profile].
 */
internal suspend fun PythonCallManager.callWithProfile(
    profile: Profile,
    destBytes: ByteArray,
) {
    // The profile id is logged in hexadecimal, so id 64 appears as 0x40.
    Log.i(
        "PythonCallManager",
        "Calling with profile ${profile.abbreviation} (0x${profile.id.toString(16)})",
    )
    telephone.call(destBytes, profile)
}
