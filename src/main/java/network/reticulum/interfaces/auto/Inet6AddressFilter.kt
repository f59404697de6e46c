package network.reticulum.interfaces.auto

import java.net.Inet6Address

/**
 * Predicate matching IPv6 addresses.
 */
internal val isInet6Address: (Any?) -> Boolean = { it is Inet6Address }
