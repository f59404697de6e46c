/*
 * Gives screens a closed set of states for an interface's network restriction; all but
 * NotApplicable carry their NetworkRestriction.
 */
package network.columba.app.ui.screens

import network.columba.app.rns.api.model.NetworkRestriction

/**
 * Sealed, so a when over it can cover all four states without an else branch.
 */
sealed interface InterfaceRestrictionView {
    data object NotApplicable : InterfaceRestrictionView

    data class Blocked(
        val restriction: NetworkRestriction,
    ) : InterfaceRestrictionView

    data class Allowed(
        val restriction: NetworkRestriction,
    ) : InterfaceRestrictionView

    data class NoNetwork(
        val restriction: NetworkRestriction,
    ) : InterfaceRestrictionView
}
