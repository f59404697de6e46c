/*
 * Reports failed interfaces as an always-empty list, without querying Python.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.FailedInterface

suspend fun PythonRnsTransportAdmin.getFailedInterfaces(): List<FailedInterface> =
    emptyList()
