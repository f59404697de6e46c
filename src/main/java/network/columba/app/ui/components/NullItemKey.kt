package network.columba.app.ui.components

/**
 * Default per-item lambda for `items`; returns null for any item.
 */
internal val NullItemKey: (Any?) -> Any? = { null }
