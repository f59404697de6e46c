package network.columba.app.viewmodel

import network.columba.app.service.PropagationFailureReason
import network.columba.app.service.messageResource

/**
 * Decodes the persisted propagation failure reason into a [UiMessage], or null when
 * there is no stored failure. A decodable explanation resolves to its message resource
 * with its arguments; anything else is shown verbatim as raw text.
 */
private fun decodeFailureExplanation(stored: String?): UiMessage? =
    stored?.let { raw ->
        PropagationFailureReason.Explanation.decode(raw)?.let { e ->
            UiMessage.Text(e.reason.messageResource(), e.args)
        } ?: UiMessage.Raw(raw)
    }
