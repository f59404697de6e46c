/*
 * Builds a signed LXMF message with a fresh Ed25519 key and checks LxmfSignatureVerifier.verify.
 * It expects VERIFIED for an untouched message, INVALID for a changed signature, and null for a
 * changed payload, another key or truncated evidence. evidence() lays out destination, sender hash
 * and signature, followed by the msgpack payload. It signs the hashed part followed by that part's
 * SHA-256 hash. verify() passes in the same source and destination each time.
 */
package network.columba.app.rns.host.persistence

import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import network.columba.app.domain.model.SignatureStatus
import network.reticulum.common.toHexString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.core.MessagePack
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: msgpack reads Android system properties once android.os is on the class path.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LxmfSignatureVerifierTest {
    private val keys = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
    // 32-byte encryption key, then the raw 32-byte Ed25519 key (the X.509 encoding less its 12-byte prefix).
    private val publicKey = ByteArray(32) { it.toByte() } + keys.public.encoded.copyOfRange(12, 44)
    /**
     * The sender hash is derived from the 64-byte combined key; the test requires it to be
     * non-null.
     */
    private val source = LxmfSignatureVerifier.senderHash(publicKey)!!
    private val destination = ByteArray(16) { 7 }

    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b)

    /** Evidence as the sender's LXMF message: addresses, signature, then [timestamp, title, content, fields]. */
    private fun evidence(): Pair<ByteArray, String> {
        val payload = MessagePack.newDefaultBufferPacker().use {
            // Writes an array of four items: the timestamp, an empty title, the 5-byte content,
            // and then an empty fields map.
            it.packArrayHeader(4).packDouble(1.7e9).packBinaryHeader(0)
            it.packBinaryHeader(5).writePayload("hello".toByteArray()).packMapHeader(0)
            it.toByteArray()
        }
        val hashed = destination + hexBytes(source) + payload
        val hash = sha256(hashed)
        // The signed data is the hashed part followed by its hash. The evidence itself carries
        // only the addresses, the signature and the payload.
        val signature = Signature.getInstance("Ed25519").run { initSign(keys.private); update(hashed + hash); sign() }
        return (destination + hexBytes(source) + signature + payload) to hash.toHexString()
    }

    private fun hexBytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    private fun verify(ev: ByteArray, hash: String, key: ByteArray = publicKey) =
        LxmfSignatureVerifier.verify(ev, hash, source, destination.toHexString(), key)

    @Test
    fun signedMessageVerifiesAndChangedSignatureIsInvalid() {
        val (ev, hash) = evidence()
        assertEquals(SignatureStatus.VERIFIED, verify(ev, hash))
        // Flips one bit at index 40, which the test expects to fall inside the signature, so the
        // result is INVALID rather than null.
        val tampered = ev.copyOf().also { it[40] = (it[40].toInt() xor 1).toByte() }
        assertEquals(SignatureStatus.INVALID, verify(tampered, hash))
    }

    @Test
    fun changedPayloadWrongKeyOrShortEvidenceGiveNull() {
        val (ev, hash) = evidence()
        // A changed payload byte must give null, unlike a changed signature, which gives INVALID.
        val tampered = ev.copyOf().also { it[it.size - 2] = (it[it.size - 2].toInt() xor 1).toByte() }
        assertNull(verify(tampered, hash))
        // A key other than the signer's also gives null.
        assertNull(verify(ev, hash, ByteArray(64)))
        // Evidence cut to its first 96 bytes must give null.
        assertNull(verify(ev.copyOf(96), hash))
        // senderHash returns null for a 32-byte key, half the size of the combined key used above.
        assertNull(LxmfSignatureVerifier.senderHash(ByteArray(32)))
    }
}
