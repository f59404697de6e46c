/*
 * Exception that carries a UiMessage for display, optionally wrapping a cause.
 */
package network.columba.app.migration

import network.columba.app.viewmodel.UiMessage

/**
 * Only the cause reaches Exception, so its message is cause?.toString(), or null without a cause.
 */
class MigrationLocalizedException(
    val uiMessage: UiMessage,
    cause: Throwable? = null,
) : Exception(cause)
