package network.columba.app.rns.backend.py

import android.util.Log

import network.columba.app.rns.api.model.InterfaceConfig

/**
 * The live hot-reload body behind [PythonRnsTransportAdmin.reloadInterfaces].
 *
 * Computes a diff of the enabled config against the running interfaces and what
 * has already been applied ([PythonRuntime.lastAppliedInterfaces]), and drives
 * only that delta through the bridge's `detach_interface` / `reload_interface` /
 * `attach_interface` operations:
 *
 * - **detach** — interfaces in the plan's detach set.
 * - **reload** — interfaces whose definition changed.
 * - **attach** — interfaces in the plan's attach set.
 *
 * Interfaces running and unchanged are left untouched.
 *
 * If any individual operation fails, an [IllegalStateException] is thrown; the
 * change then needs a restart to apply.
 *
 * Config is rewritten *before* any live apply call.
 */
internal suspend fun PythonRnsTransportAdmin.applyInterfaceReload(configs: List<InterfaceConfig>) {
    // Fails before any diff or config rewrite when the runtime is not running.
    runtime.requireRunning()
    val reticulum = runtime.reticulumInstance
        ?: error("reloadInterfaces: reticulumInstance is null (start() not run)")

    // Disabled entries are dropped here, and a duplicate name keeps its last config.
    val enabledNow = configs.filter { it.enabled }.associateBy { it.name }
    val runningAfterExport = liveUserInterfaceNames()
    val lastApplied = runtime.lastAppliedInterfaces
    // Computed before the config rewrite and before any detach changes the running state.
    val plan = LiveReloadPlan.compute(runningAfterExport, enabledNow, lastApplied)

    // Persist the new config first so a later start reads it.
    runtime.rewriteConfigForLiveReload(configs)

    // detach disabled/removed interfaces.
    plan.toDetach.forEach { name ->
        check(callInterfaceOp(reticulum, "detach_interface", name)) {
            "Hot-reload: detach_interface(\"$name\") failed; needs a restart to apply"
        }
        // The record changes only after a successful call, since a failure throws first, so the
        // next reload recomputes from unchanged state.
        runtime.forgetAppliedInterface(name)
    }

    // reload only what actually changed — never whole-instance.
    plan.toReload.forEach { name ->
        check(callInterfaceOp(reticulum, "reload_interface", name)) {
            "Hot-reload: reload_interface(\"$name\") failed; needs a restart to apply"
        }
        // getValue throws unless every reload and attach name is an enabled config.
        runtime.upsertAppliedInterface(name, enabledNow.getValue(name))
    }

    // attach newly-enabled interfaces.
    plan.toAttach.forEach { name ->
        check(callInterfaceOp(reticulum, "attach_interface", name)) {
            "Hot-reload: attach_interface(\"$name\") failed; needs a restart to apply"
        }
        runtime.upsertAppliedInterface(name, enabledNow.getValue(name))
    }

    // The remaining interfaces (enabled, running, unchanged) were left untouched.
    val untouched = (enabledNow.keys intersect runningAfterExport) - plan.toReload
    // Example: enabled A, B, C; running A, B; reloaded B gives untouched A.
    Log.i(
        TAG,
        "Hot-reload complete: detached ${plan.toDetach}, reloaded ${plan.toReload}, " +
            "attached ${plan.toAttach}, untouched $untouched",
    )
}

private const val TAG = "PythonRnsTransportAdmin"
