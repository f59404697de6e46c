/*
 * Sends a text message by direct LXMF delivery with an icon appearance attached, for the
 * `send_icon` test command. SendIconAction holds the text, icon name and two colour hex strings.
 * sendIcon builds one per call and hands sendRichPayload a lambda that runs it with an identity
 * and destination bytes.
 */
package network.columba.app.test

import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt

/**
 * The invoke result carries a nullable receipt, which sendIcon narrows with `it!!` before passing
 * it on.
 */
private class SendIconAction(
    private val text: String,
    private val iconName: String,
    private val fgHex: String,
    private val bgHex: String,
) {
    /**
     * TestController.rnsLxmf must be set first, or `!!` throws NullPointerException. Colours are
     * upper-cased, so "ff8800" and "FF8800" give the same appearance.
     */
    suspend operator fun invoke(
        identity: Identity,
        toBytes: ByteArray,
    ): Result<MessageReceipt?> {
        return TestController.rnsLxmf!!.sendLxmfMessageWithMethod(
            destinationHash = toBytes,
            content = text,
            sourceIdentity = identity,
            deliveryMethod = DeliveryMethod.DIRECT,
            iconAppearance =
                IconAppearance(
                    iconName = iconName,
                    foregroundColor = fgHex.uppercase(),
                    backgroundColor = bgHex.uppercase(),
                ),
        )
    }
}

/** The `send_icon` command: [text] goes to [toHex] carrying the icon [iconName] in the colours [fgHex] on [bgHex]. */
internal suspend fun sendIcon(
    toHex: String,
    text: String,
    iconName: String,
    fgHex: String,
    bgHex: String,
) = sendRichPayload(toHex, { identity, to -> SendIconAction(text, iconName, fgHex, bgHex)(identity, to).map { it!! } }, "icon")
