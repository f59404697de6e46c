package network.columba.app.ui.components

import androidx.annotation.StringRes
import network.columba.app.R
import network.columba.app.rns.api.model.NodeType
import org.jacoco.agent.rt.internal_29a6edd.Offline

/**
 * The aspect filters of the announce stream: three node types and the audio (telephony) announces.
 * [nodeType] is null for [AUDIO], which is a separate switch.
 */
enum class AspectChip(
    @param:StringRes val labelRes: Int,
    val nodeType: NodeType?,
) {
    PEERS(R.string.announce_filter_aspect_peers, NodeType.PEER),
    SITES(R.string.announce_filter_aspect_sites, NodeType.NODE),
    RELAYS(R.string.announce_filter_aspect_relays, NodeType.PROPAGATION_NODE),
    AUDIO(R.string.announce_filter_aspect_audio, null),
    ;

    companion object {
        @JvmStatic
        fun `$jacocoInit`(lookup: Any?, name: String?, type: Class<*>?): BooleanArray =
            Offline.getProbes(-3178520915442861823L, "network/columba/app/ui/components/AspectChip", 4)
    }
}
