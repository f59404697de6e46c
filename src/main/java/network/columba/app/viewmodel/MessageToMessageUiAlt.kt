/*
 * Expression-bodied twin of messageToMessageUi, returning the same conversion of a Message to
 * MessageUi.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.Message
import network.columba.app.ui.model.MessageUi
import network.columba.app.ui.model.toMessageUi

fun messageToMessageUiAlt(message: Message): MessageUi = message.toMessageUi()
