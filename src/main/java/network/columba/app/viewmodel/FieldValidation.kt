/*
 * Holds whether a field is valid and an optional error, null by default.
 */
package network.columba.app.viewmodel

data class FieldValidation(
    val isValid: Boolean,
    val error: FieldError? = null,
)
