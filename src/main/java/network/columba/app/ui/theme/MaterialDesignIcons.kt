package network.columba.app.ui.theme

import android.content.Context
import android.util.Log
import java.nio.ByteBuffer
import network.columba.app.R

/**
 * Icon names of the bundled icon font (`R.font.materialdesignicons`), read from the font itself:
 * each named glyph (the `post` table) is an icon, reached through the character that the `cmap`
 * table maps to it.
 */
object MaterialDesignIcons {
    @Volatile
    private var context: Context? = null

    private val codepoints: Map<String, String> by lazy {
        val ctx = context ?: return@lazy emptyMap()
        try {
            ctx.resources.openRawResource(R.font.materialdesignicons).use { readIconNames(ByteBuffer.wrap(it.readBytes())) }
        } catch (e: Exception) {
            Log.w("MaterialDesignIcons", "Icon font unreadable: ${e.message}", e)
            emptyMap()
        }
    }

    /** Called once at application start; the table is read on first use. */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getIconCount(): Int = codepoints.size

    /** The icon names that contain [query] (any case), in alphabetical order. */
    fun searchIcons(query: String): List<String> = codepoints.keys.filter { it.contains(query, ignoreCase = true) }.sorted()

    /** The character that draws [name] in the icon font, or null for an unknown name. */
    fun getCodepointOrNull(name: String): String? = codepoints[name]

    private fun readIconNames(font: ByteBuffer): Map<String, String> {
        val tables = HashMap<String, Int>()
        val numTables = font.getShort(4).toInt() and 0xFFFF
        for (i in 0 until numTables) {
            val record = 12 + 16 * i
            val tag = String(ByteArray(4) { font.get(record + it) }, Charsets.US_ASCII)
            tables[tag] = font.getInt(record + 8)
        }
        val glyphNames = glyphNames(font, tables["post"] ?: return emptyMap())
        val result = HashMap<String, String>()
        for ((codepoint, glyph) in characterMap(font, tables["cmap"] ?: return emptyMap())) {
            val name = glyphNames.getOrNull(glyph) ?: continue
            if (name.isNotEmpty() && name != ".notdef") result.putIfAbsent(name, String(Character.toChars(codepoint)))
        }
        return result
    }

    /** Glyph names of a version 2.0 `post` table (indexes below 258 are the standard Mac names, not icons). */
    private fun glyphNames(font: ByteBuffer, post: Int): List<String?> {
        if (font.getInt(post) != 0x00020000) return emptyList()
        val count = font.getShort(post + 32).toInt() and 0xFFFF
        val indexes = IntArray(count) { font.getShort(post + 34 + 2 * it).toInt() and 0xFFFF }
        val custom = ArrayList<String>()
        var pos = post + 34 + 2 * count
        repeat((indexes.maxOrNull() ?: 0) - 257) {
            val length = font.get(pos).toInt() and 0xFF
            custom += String(ByteArray(length) { font.get(pos + 1 + it) }, Charsets.US_ASCII)
            pos += 1 + length
        }
        return indexes.map { if (it >= 258) custom.getOrNull(it - 258) else null }
    }

    /** Character to glyph index, from a Unicode `cmap` subtable of format 4 or 12. */
    private fun characterMap(font: ByteBuffer, cmap: Int): Map<Int, Int> {
        val map = HashMap<Int, Int>()
        val subtables = font.getShort(cmap + 2).toInt() and 0xFFFF
        for (i in 0 until subtables) {
            val sub = cmap + font.getInt(cmap + 4 + 8 * i + 4)
            when (font.getShort(sub).toInt() and 0xFFFF) {
                4 -> readFormat4(font, sub, map)
                12 -> readFormat12(font, sub, map)
            }
        }
        return map
    }

    private fun readFormat4(font: ByteBuffer, sub: Int, map: MutableMap<Int, Int>) {
        val segments = (font.getShort(sub + 6).toInt() and 0xFFFF) / 2
        val ends = sub + 14
        val starts = ends + 2 * segments + 2
        val deltas = starts + 2 * segments
        val offsets = deltas + 2 * segments
        for (s in 0 until segments) {
            val end = font.getShort(ends + 2 * s).toInt() and 0xFFFF
            val start = font.getShort(starts + 2 * s).toInt() and 0xFFFF
            val delta = font.getShort(deltas + 2 * s).toInt()
            val rangeOffset = font.getShort(offsets + 2 * s).toInt() and 0xFFFF
            if (start == 0xFFFF) continue
            for (c in start..end) {
                val glyph =
                    if (rangeOffset == 0) {
                        (c + delta) and 0xFFFF
                    } else {
                        val at = offsets + 2 * s + rangeOffset + 2 * (c - start)
                        val g = font.getShort(at).toInt() and 0xFFFF
                        if (g == 0) 0 else (g + delta) and 0xFFFF
                    }
                if (glyph != 0) map.putIfAbsent(c, glyph)
            }
        }
    }

    private fun readFormat12(font: ByteBuffer, sub: Int, map: MutableMap<Int, Int>) {
        val groups = font.getInt(sub + 12)
        for (g in 0 until groups) {
            val group = sub + 16 + 12 * g
            val start = font.getInt(group)
            val end = font.getInt(group + 4)
            val glyph = font.getInt(group + 8)
            for (c in start..end) map.putIfAbsent(c, glyph + (c - start))
        }
    }
}
