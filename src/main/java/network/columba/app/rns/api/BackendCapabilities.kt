/*
 * Bundles what a backend reports about itself into one Parcelable value, grouped by area. Support
 * values keep "not yet reported" apart from "absent", which plain Boolean flags cannot do. The
 * companion's UNKNOWN is the starting value.
 */
package network.columba.app.rns.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the running backend supports; the UI gates features on it. */
@Parcelize
data class BackendCapabilities(
    val backendId: BackendId,
    val versions: Versions,
    val interfaces: InterfaceCaps,
    val telemetry: TelemetryCaps,
    val performance: PerformanceCaps,
    val messaging: MessagingCaps,
) : Parcelable {
    enum class BackendId { UNKNOWN, PYTHON_CHAQUOPY }

    /**
     * UNKNOWN means not yet reported and is distinct from UNSUPPORTED; PARTIAL lies between
     * UNSUPPORTED and FULL.
     */
    enum class Support { UNKNOWN, UNSUPPORTED, PARTIAL, FULL }

    /**
     * lxst defaults to null, so the four-argument form used by UNKNOWN still builds.
     */
    @Parcelize
    data class Versions(
        val reticulum: String?,
        val lxmf: String?,
        val sideband: String?,
        val bleReticulum: String?,
        val lxst: String? = null,
    ) : Parcelable

    /**
     * localShared is nullable, so it can stay unknown. UNKNOWN passes null here and false for both
     * reload flags, overriding their true defaults.
     */
    @Parcelize
    data class InterfaceCaps(
        val tcpClient: Boolean,
        val tcpServer: Boolean,
        val ble: Boolean,
        val rnode: Boolean,
        val localShared: Boolean?,
        /** Interfaces can be reloaded without restarting the service. */
        val hotReloadInterfaces: Boolean = true,
        /** Discovery settings apply to the running stack. */
        val liveDiscoveryManagement: Boolean = true,
    ) : Parcelable

    @Parcelize
    data class TelemetryCaps(
        val sensorsRequested: Support,
        val sensorLocationAcl: Support,
        val rpcTelemetry: Support,
    ) : Parcelable

    /**
     * UNKNOWN passes four arguments, so shareInstanceHosting takes its false default.
     */
    @Parcelize
    data class PerformanceCaps(
        val hotPathCalls: Support,
        val sharedInstanceAvailabilityChecks: Boolean,
        val partialSaveIsSingleRow: Boolean,
        val encryptedDbEnforced: Boolean,
        val shareInstanceHosting: Boolean = false,
    ) : Parcelable

    /**
     * Both attachment kinds use Support, so UNKNOWN leaves them unknown rather than unsupported.
     */
    @Parcelize
    data class MessagingCaps(
        val imageAttachment: Support,
        val audioAttachment: Support,
    ) : Parcelable

    companion object {
        /** Before any backend reported: nothing is known, nothing is assumed. */
        val UNKNOWN =
            BackendCapabilities(
                backendId = BackendId.UNKNOWN,
                versions = Versions(null, null, null, null),
                interfaces = InterfaceCaps(false, false, false, false, null, false, false),
                telemetry = TelemetryCaps(Support.UNKNOWN, Support.UNKNOWN, Support.UNKNOWN),
                performance = PerformanceCaps(Support.UNKNOWN, false, false, false),
                messaging = MessagingCaps(Support.UNKNOWN, Support.UNKNOWN),
            )
    }
}
