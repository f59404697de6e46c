package network.columba.app.ui.components

/** The edge of a container that [BrandWaves] is anchored to. */
enum class WaveEdge {
    Top,
    Bottom,
}
