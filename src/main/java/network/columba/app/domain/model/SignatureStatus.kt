package network.columba.app.domain.model

/** Outcome of checking a received message's signature; stored by name in messages.signatureStatus. */
enum class SignatureStatus {
    VERIFIED,
    UNVERIFIED,
    INVALID,
    SOURCE_UNKNOWN,
}
