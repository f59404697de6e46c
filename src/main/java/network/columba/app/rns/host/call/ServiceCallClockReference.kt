/*
 * Exposes the system wall clock, in milliseconds, as a replaceable function value.
 */
package network.columba.app.rns.host.call

internal val systemClock: () -> Long = System::currentTimeMillis
