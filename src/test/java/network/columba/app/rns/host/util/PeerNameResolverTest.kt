/*
 * Checks which strings PeerNameResolver accepts as real peer names. Its own hash fallback, null,
 * blank text and "Unknown" are all rejected.
 */
package network.columba.app.rns.host.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PeerNameResolverTest {
    @Test
    fun fallbackNamesAndPlaceholdersAreNotRealNames() {
        // The first eight hex characters are uppercased behind "Peer ", so "a1b2c3d4e5f60718"
        // gives "Peer A1B2C3D4".
        val fallback = PeerNameResolver.formatHashAsFallback("a1b2c3d4e5f60718")
        assertEquals("Peer A1B2C3D4", fallback)
        assertFalse(PeerNameResolver.isValidPeerName(fallback))
        assertFalse(PeerNameResolver.isValidPeerName(null))
        assertFalse(PeerNameResolver.isValidPeerName("  "))
        assertFalse(PeerNameResolver.isValidPeerName("Unknown"))
        assertTrue(PeerNameResolver.isValidPeerName("Alice"))
        // A name that only starts with "Peer " is still accepted, so the check is narrower than a
        // bare prefix test.
        assertTrue(PeerNameResolver.isValidPeerName("Peer Alice"))
    }
}
