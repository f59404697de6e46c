package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.InterfaceConfig

/**
 * Pure computation of incremental interface reload diffs.
 *
 * Given the currently running interfaces (by name), the desired interface
 * map, and the persisted baseline used to detect config drift, compute
 * which interfaces must be detached, attached, or hot-reloaded.
 *
 * `toReload` intersects [desired] with [running] rather than the full
 * [desired] keyset, so a freshly-enabled interface is only attached,
 * not also reloaded.
 */
object LiveReloadPlan {
    data class Result(
        val toDetach: Set<String>,
        val toAttach: Set<String>,
        val toReload: Set<String>,
    )

    fun compute(
        running: Set<String>,
        desired: Map<String, InterfaceConfig>,
        baseline: Map<String, InterfaceConfig>,
    ): Result {
        val desiredNames = desired.keys
        /**
         * Only running names known to the baseline can be detached; an unknown running interface
         * is left alone.
         */
        val runningKnown = running.intersect(baseline.keys)
        val toDetach = runningKnown.minus(desiredNames).toSortedSet()
        val toAttach = desiredNames.minus(running).toSortedSet()
        /**
         * Reload needs a baseline entry that differs from desired. Example: running {a,b}, desired
         * {b,c}, baseline {a,b′} gives detach {a}, attach {c}, reload {b}.
         */
        val toReload = desiredNames.intersect(running)
            .filter { baseline[it] != null && baseline[it] != desired[it] }
            .toSortedSet()
        return Result(toDetach, toAttach, toReload)
    }
}
