/*
 * Immutable record of a server's name, host, port and bootstrap flag, which defaults to false.
 */
package network.columba.app.data.model

data class TcpCommunityServer(
    val name: String,
    val host: String,
    val port: Int,
    val isBootstrap: Boolean = false,
)
