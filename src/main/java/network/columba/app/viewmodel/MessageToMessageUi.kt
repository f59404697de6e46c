/*
 * Wraps the Message-to-MessageUi extension conversion in a plain function that can be passed by
 * reference.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.Message
import network.columba.app.ui.model.MessageUi
import network.columba.app.ui.model.toMessageUi

fun messageToMessageUi(message: Message): MessageUi {
    return message.toMessageUi()
}
