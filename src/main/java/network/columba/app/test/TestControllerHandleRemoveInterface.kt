package network.columba.app.test

import android.util.Log

/**
 * Remove a configured interface by name.
 *
 * Refuses to operate on names not found in the DB: it only logs
 * `reason=not_found` and returns.
 */
internal suspend fun handleRemoveInterface(name: String) {
    // Both repository calls use !!, so an unset repository throws here, before anything is logged.
    val entity = TestController.interfaceRepo!!.findInterfaceByName(name)
    if (entity == null) {
        Log.i("COLUMBA_TEST", "interface_remove_err name=${name.escape()} reason=not_found")
        return
    }
    // Deletes by the id found above, so a name that was not found never reaches the delete.
    TestController.interfaceRepo!!.deleteInterface(entity.id)
    TestController.applyAndLog(
        "interface_removed",
        "name=${name.escape()} id=${entity.id}",
    )
}
