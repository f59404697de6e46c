package network.columba.app.test

import android.util.Log
import kotlinx.coroutines.flow.first

// Logs every stored interface, then the total count.
internal suspend fun TestController.handleListInterfaces() {
    // first() takes one snapshot, suspending until the flow emits.
    val all = interfaceRepo!!.allInterfaceEntities.first()
    for (e in all) {
        Log.i(
            "COLUMBA_TEST",
            "interface id=${e.id} name=${escape(e.name)} type=${e.type} enabled=${e.enabled}",
        )
    }
    // An empty list logs only count=0.
    Log.i("COLUMBA_TEST", "interface_list_done count=${all.size}")
}
