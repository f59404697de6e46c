package network.columba.app.viewmodel

/**
 * Pure helper for deciding which convo hash (if any) should be treated as the
 * "active thread". Returns the selected hash when [lifecycleResumed] is true;
 * null otherwise.
 */
internal fun activeThreadHex(
    selected: String?,
    lifecycleResumed: Boolean,
): String? = if (lifecycleResumed) selected else null
