package network.columba.app.ui.screens

// Default content type for list items: every item maps to null.
internal val ThreadSheetNullContentType = { _: Any? -> null }
