/*
 * Reads one snapshot of the repository's interface flow and writes a tagged log line per entity,
 * ending with a count line.
 */
package network.columba.app.test

import android.util.Log
import kotlinx.coroutines.flow.first

// Logs every stored interface, then the total count.
internal suspend fun TestController.handleListInterfaces() {
    // first() suspends until the flow emits, then stops collecting, so later changes are not
    // logged; a null interfaceRepo throws here.
    val all = interfaceRepo!!.allInterfaceEntities.first()
    for (entity in all) {
        Log.i(
            "COLUMBA_TEST",
            "interface id=${entity.id} name=${escape(entity.name)} type=${entity.type} enabled=${entity.enabled}",
        )
    }
    // An empty list logs only this line, with count=0.
    Log.i("COLUMBA_TEST", "interface_list_done count=${all.size}")
}
