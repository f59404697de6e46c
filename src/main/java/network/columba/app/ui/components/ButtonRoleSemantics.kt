package network.columba.app.ui.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * Semantics lambda that marks a clickable as a button.
 * Held in a top-level value so the same instance is reused.
 */
internal val ButtonRoleSemantics: SemanticsPropertyReceiver.() -> Unit = {
    role = Role.Button
}
