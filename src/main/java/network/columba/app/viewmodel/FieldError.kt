/*
 * Pairs a field error reason with format arguments, which default to empty.
 */
package network.columba.app.viewmodel

data class FieldError(
    val reason: RNodeFieldErrorReason,
    val args: List<Any> = emptyList(),
)
