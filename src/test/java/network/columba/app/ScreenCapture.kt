package network.columba.app

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File

/** What an activity's Compose content shows: its text in reading order, and a PNG of the window. */
object ScreenCapture {
    fun text(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        composeRoots(activity.window.decorView).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode, out) }
        return out
    }

    fun png(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Taps the clickable element that shows [label] (its merged text or content description), the [nth] one in
     * reading order, as a user would; false if none shows it.
     */
    fun click(activity: Activity, label: String, nth: Int = 0): Boolean = tap(clickable(composeRoots(activity.window.decorView), label).getOrNull(nth))

    /** Types [text] into the first editable field, as the keyboard would. */
    fun type(activity: Activity, text: String): Boolean {
        fun fields(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf { SemanticsActions.SetText in it.config }) + node.children.flatMap { fields(it) }
        val field = composeRoots(activity.window.decorView).flatMap { fields(it.semanticsOwner.rootSemanticsNode) }.firstOrNull()
        return field?.config?.get(SemanticsActions.SetText)?.action?.invoke(androidx.compose.ui.text.AnnotatedString(text)) ?: false
    }

    /**
     * The Compose roots of every window, in the order they opened: the activity's, then its dialogs', sheets' and
     * popups' (each a window of its own, which the readers above leave out).
     */
    fun windows(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.toList().filterIsInstance<View>().flatMap { composeRoots(it) }
    }

    /** [node] and every node under it, in reading order. */
    fun tree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { tree(it) }

    /** The text of [roots] (every window unless given): each node's text and edited text, in reading order. */
    fun windowText(roots: List<ViewRootForTest> = windows()): List<String> =
        roots.flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }

    /** The clickable elements of [roots] that show [label] as their (merged) text or content description, in reading order. */
    fun clickable(roots: List<ViewRootForTest>, label: String): List<SemanticsNode> =
        roots.flatMap { tree(it.semanticsOwner.rootSemanticsNode) }.filter {
            SemanticsActions.OnClick in it.config &&
                (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        }

    /** Taps [node] as a user would; false if there is none. */
    fun tap(node: SemanticsNode?): Boolean = node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false

    private fun composeRoots(view: View): List<ViewRootForTest> =
        when {
            view is ViewRootForTest -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
