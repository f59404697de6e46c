/*
 * Checks a stored LXMF message against a sender public key. verify first recomputes the sender
 * address from the key via senderHash, then matches the destination and source addresses at the
 * front of the evidence bytes. It parses the msgpack payload, rebuilding a four-element form when
 * a fifth element is present, and compares the SHA-256 of addresses plus payload with messageHash.
 * Only then is the 64-byte signature checked over addresses, payload and hash. Any mismatch or
 * parse failure yields null, and a failed signature yields INVALID.
 */
package network.columba.app.rns.host.persistence

import java.security.MessageDigest
import network.columba.app.domain.model.SignatureStatus
import network.reticulum.common.toHexString
import network.reticulum.crypto.Hashes
import network.reticulum.destination.Destination
import network.reticulum.identity.Identity
import org.msgpack.core.MessagePack

internal object LxmfSignatureVerifier {
    private const val ADDRESS_BYTES = 16
    /**
     * The source address ends and the signature starts at byte 32, after two 16-byte addresses.
     */
    private const val SIGNATURE_OFFSET = ADDRESS_BYTES * 2

    // Evidence layout: destination hash, source hash, 64-byte signature, msgpack payload.
    private const val PAYLOAD_OFFSET = ADDRESS_BYTES * 2 + 64

    fun senderHash(publicKey: ByteArray): String? {
        // Any other key size gives null, which never equals a string, so verify rejects it.
        if (publicKey.size != 64) return null
        return Destination.hash(Hashes.truncatedHash(publicKey), "lxmf", "delivery").toHexString()
    }

    fun verify(
        evidence: ByteArray,
        messageHash: String,
        senderHash: String,
        destinationHash: String,
        publicKey: ByteArray,
    ): SignatureStatus? {
        if (senderHash(publicKey) != senderHash) return null
        // The evidence needs at least one payload byte past the 96-byte header.
        if (evidence.size <= PAYLOAD_OFFSET) return null
        if (evidence.copyOfRange(0, ADDRESS_BYTES).toHexString() != destinationHash) return null
        if (evidence.copyOfRange(ADDRESS_BYTES, SIGNATURE_OFFSET).toHexString() != senderHash) return null

        return runCatching {
            MessagePack.newDefaultUnpacker(evidence, PAYLOAD_OFFSET, evidence.size - PAYLOAD_OFFSET).use { unpacker ->
                val elements = unpacker.unpackArrayHeader()
                if (elements != 4 && elements != 5) return null
                // A fifth element is not covered by the signature; re-pack the first four to recover the signed payload.
                val canonicalPayload =
                    if (elements == 5) {
                        MessagePack.newDefaultBufferPacker().use { packer ->
                            packer.packArrayHeader(4)
                            repeat(4) { packer.packValue(unpacker.unpackValue()) }
                            unpacker.skipValue()
                            packer.toByteArray()
                        }
                    } else {
                        repeat(4) { unpacker.skipValue() }
                        null
                    }
                // Bytes left after the array make the whole evidence unusable.
                if (unpacker.hasNext()) return null

                val payloadSize = canonicalPayload?.size ?: evidence.size - PAYLOAD_OFFSET
                // Signed data: addresses + payload + message hash.
                val signed = ByteArray(ADDRESS_BYTES * 2 + payloadSize + 32)
                evidence.copyInto(signed, endIndex = ADDRESS_BYTES * 2)
                if (canonicalPayload == null) {
                    evidence.copyInto(signed, destinationOffset = ADDRESS_BYTES * 2, startIndex = PAYLOAD_OFFSET)
                } else {
                    canonicalPayload.copyInto(signed, destinationOffset = ADDRESS_BYTES * 2)
                }

                val digest = MessageDigest.getInstance("SHA-256")
                // The hash covers only the addresses and payload, not the still-empty tail.
                digest.update(signed, 0, ADDRESS_BYTES * 2 + payloadSize)
                val hash = digest.digest()
                if (hash.toHexString() != messageHash) return null
                hash.copyInto(signed, destinationOffset = ADDRESS_BYTES * 2 + payloadSize)
                val signature = evidence.copyOfRange(SIGNATURE_OFFSET, PAYLOAD_OFFSET)
                if (Identity.fromPublicKey(publicKey).validate(signature, signed)) {
                    SignatureStatus.VERIFIED
                } else {
                    SignatureStatus.INVALID
                }
            }
        }.getOrNull()
    }
}
