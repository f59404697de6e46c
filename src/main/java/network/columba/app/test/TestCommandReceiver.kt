/*
 * Receives broadcast intents that carry a "cmd" extra and runs each command on the IO dispatcher,
 * after calling goAsync so the work can outlast onReceive. Each command first calls
 * TestController.ensureInit and then goes through run's dispatch table. Results and errors are
 * written only as Log lines under COLUMBA_TEST, and nothing is returned to the sender. The pending
 * broadcast result is finished on every path.
 */
package network.columba.app.test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.columba.app.ColumbaApplication
import network.columba.app.rns.api.model.DeliveryMethod

/**
 * The test harness's way in: `adb shell am broadcast -a network.columba.app.TEST_COMMAND --es cmd <command> ...`.
 * The first command fills [TestController] from the singleton graph; each command runs its `handle*`
 * function, which logs its result under the COLUMBA_TEST tag.
 */
class TestCommandReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // An intent without cmd is dropped here, before goAsync, so no pending result is held.
        val cmd = intent.getStringExtra("cmd") ?: return
        val pendingResult = goAsync()
        // Creates a new scope for each broadcast, and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Runs before every command, including unknown ones.
                TestController.ensureInit(context)
                run(context, cmd, intent)
            } catch (e: Exception) {
                // Only Exception is caught here. For example, send_message with method=foo makes
                // DeliveryMethod.valueOf throw IllegalArgumentException, which is logged as
                // cmd_err cmd=send_message with the escaped message.
                Log.i("COLUMBA_TEST", "cmd_err cmd=$cmd reason=${escape(e.message ?: e.javaClass.simpleName)}")
            } finally {
                // Runs in the finally block, so the broadcast is released after success, after a
                // logged exception, and when an Error propagates.
                pendingResult?.finish()
            }
        }
    }

    private suspend fun run(
        context: Context,
        cmd: String,
        intent: Intent,
    ) {
        // A missing extra becomes "", not null. thread, reply_to and reply_quote bypass arg and
        // can therefore be null.
        fun arg(name: String) = intent.getStringExtra(name).orEmpty()
        // For send_message, the method extra is uppercased and looked up by enum name, and it
        // defaults to "direct", which gives DIRECT.
        when (cmd) {
            "onboard" -> TestController.onboard()
            "list_interfaces" -> TestController.handleListInterfaces()
            "has_path" -> TestController.handleHasPath(arg("to"))
            "remove_interface" -> handleRemoveInterface(arg("name"))
            "restart_service" -> handleRestartService()
            "sync_prop" -> handleSyncProp()
            "thread_archive" -> {
                val thread = arg("thread")
                // fromHex gives null for text that is not hex, and the command then logs an error
                // and stops.
                val threadId = fromHex(thread)
                if (threadId == null) {
                    Log.i("COLUMBA_TEST", "thread_archive_err reason=bad_hex thread=$thread")
                    return
                }
                // If the application is not a ColumbaApplication, this cast throws, and the
                // exception is logged as cmd_err.
                val repository = (context.applicationContext as ColumbaApplication).conversationRepository
                // When the archived extra is missing, it defaults to true.
                handleThreadArchive(repository, arg("peer"), threadId, intent.getBooleanExtra("archived", true), thread)
            }
            "get_dest" -> GetDestAction()()
            "send_message" ->
                SendMessageAction(
                    arg("to"),
                    intent.getStringExtra("thread"),
                    DeliveryMethod.valueOf(arg("method").ifEmpty { "direct" }.uppercase()),
                    arg("text"),
                    intent.getBooleanExtra("try_prop", false),
                    intent.getStringExtra("reply_to"),
                    intent.getStringExtra("reply_quote"),
                ).run()
            "send_file" -> sendRichPayload(arg("to"), SendFileAction(arg("path"), arg("text"), arg("name"))::run, "file")
            "send_audio" -> sendRichPayload(arg("to"), SendAudioAction(arg("path"), arg("text"), intent.getIntExtra("codec", 0))::run, "audio")
            "send_image" -> sendImage(arg("to"), arg("path"), arg("text"), arg("format"))
            "send_icon" -> sendIcon(arg("to"), arg("text"), arg("icon"), arg("fg"), arg("bg"))
            "send_location" -> sendLocation(arg("to"), arg("json"))
            "set_prop_node" -> setPropNode(arg("hex"))
            "set_threads_flag" -> setThreadsFlag(TestController.settingsRepo!!, intent.getBooleanExtra("enabled", true))
            "clear_drafts" ->
                ClearDraftsAction(TestController.identityRepo!!, (context.applicationContext as ColumbaApplication).conversationRepository.draftDao)()
            "disable_all_interfaces" -> DisableAllInterfacesAction()()
            "enable_interface", "disable_interface" -> setInterfaceEnabled(arg("name"), cmd == "enable_interface")
            "live_state" -> logLiveState()
            "add_tcp_client" -> TestController.addTcpClient(arg("name"), arg("host"), intent.getIntExtra("port", 0))
            "announce" -> TestController.announce()
            else -> Log.i("COLUMBA_TEST", "cmd_err cmd=$cmd reason=unknown")
        }
    }
}
