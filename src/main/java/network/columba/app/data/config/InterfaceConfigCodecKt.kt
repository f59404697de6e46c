/*
 * Renames an InterfaceConfig by returning a copy of the same variant with only its name replaced.
 */
@file:JvmName("InterfaceConfigCodecKt")

package network.columba.app.data.config

import network.columba.app.rns.api.model.InterfaceConfig

/**
 * This when has no else branch, so adding a new InterfaceConfig variant stops this from compiling
 * until that variant gets its own copy branch.
 */
fun InterfaceConfig.withName(name: String): InterfaceConfig =
    when (this) {
        is InterfaceConfig.TCPClient -> copy(name = name)
        is InterfaceConfig.TCPServer -> copy(name = name)
        is InterfaceConfig.AndroidBLE -> copy(name = name)
        is InterfaceConfig.RNode -> copy(name = name)
        is InterfaceConfig.AutoInterface -> copy(name = name)
        is InterfaceConfig.UDP -> copy(name = name)
    }
