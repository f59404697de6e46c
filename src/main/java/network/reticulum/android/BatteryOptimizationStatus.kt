package network.reticulum.android

/**
 * Represents the current battery optimization state for the app.
 */
sealed class BatteryOptimizationStatus {
    /** The app is on the battery optimization allow-list — no restrictions apply. */
    data object Unrestricted : BatteryOptimizationStatus()

    /** The app is still subject to Android battery optimization. */
    data object Optimized : BatteryOptimizationStatus()

    /**
     * Only Unrestricted counts as exempt; every other status reports false.
     */
    val isExempt: Boolean get() = this is Unrestricted

    /**
     * The when needs no else because the class is sealed, so any new subclass must add its branch
     * here.
     */
    override fun toString(): String = when (this) {
        is Unrestricted -> "Unrestricted"
        is Optimized -> "Optimized"
    }
}
