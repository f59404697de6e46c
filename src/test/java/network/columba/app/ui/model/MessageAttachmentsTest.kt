/*
 * Builds one fieldsJson that holds an inline hex image, a file list mixing an inline [name, hex]
 * pair with a file-reference object, and an audio object that points at a temp file. It checks the
 * metadata and bytes each reader returns. The second test feeds null, invalid JSON, odd-length
 * hex, an unrelated field and an unknown audio mode, and expects null, empty or UNSUPPORTED
 * results rather than exceptions.
 */
package network.columba.app.ui.model

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The attachment readers over a message's fieldsJson: inline hex, file references, bad input. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageAttachmentsTest {
    @Test
    fun imageFilesAndVoiceAreReadFromInlineHexAndFileReferences() {
        // The same three-byte temp file backs both the second file attachment and the voice note.
        val voice = File.createTempFile("voice", ".ogg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // Key "6" is the image as [format, hex] and key "5" lists the files. Key "7" is the audio
        // with wire mode 16, a file reference and a duration.
        val fields =
            """{"6":["jpg","ffd8ff"],"5":[["notes.txt","6869"],{"filename":"a.bin","size":3,"_file_ref":"${voice.path}"}],
               "7":{"mode":16,"_file_ref":"${voice.path}","duration_ms":1200}}"""
        assertEquals(Pair("image/jpeg", "jpg"), getImageMetadata(fields))
        // The hex "ffd8ff" decodes to the signed bytes -1, -40, -1.
        assertArrayEquals(byteArrayOf(-1, -40, -1), loadImageData(fields))
        val files = parseFileAttachments(fields)
        assertEquals(listOf("notes.txt", "a.bin"), files.map { it.filename })
        // The inline file's size is counted from its hex, where "6869" is 2 bytes. The referenced
        // file's size comes from its size field, 3.
        assertEquals(listOf(2, 3), files.map { it.sizeBytes })
        assertEquals("text/plain", loadFileAttachmentMetadata(fields, 0)?.mimeType)
        // The inline hex "6869" decodes to the bytes of "hi".
        assertArrayEquals("hi".toByteArray(), loadFileAttachmentData(fields, 0))
        assertArrayEquals(byteArrayOf(9, 8, 7), loadFileAttachmentData(fields, 1))
        // Index 2 is past the two listed files, so the result is null.
        assertNull(loadFileAttachmentMetadata(fields, 2))
        val audio = parseAudioAttachment(fields)!!
        // Wire mode 16 maps to AM_OPUS_OGG, which is playable.
        assertEquals(AudioAttachmentMode.AM_OPUS_OGG, audio.mode)
        assertTrue(audio.isPlayable)
        assertEquals(1200L, audio.durationMs)
        assertArrayEquals(byteArrayOf(9, 8, 7), runBlocking { AudioAttachmentLoader().loadBytes(audio) })
    }

    @Test
    fun missingMalformedAndUnknownFieldsYieldNothing() {
        assertNull(getImageMetadata(null))
        assertNull(getImageMetadata("not json"))
        // Hex of odd length cannot be split into bytes, so no image data comes back.
        assertNull(loadImageData("""{"6":["png","abc"]}""")) // odd-length hex
        assertTrue(parseFileAttachments("""{"8":"00ff"}""").isEmpty())
        // An unknown wire mode still yields an attachment, marked UNSUPPORTED and not playable.
        val unknown = parseAudioAttachment("""{"7":[99,"00"]}""")!!
        assertEquals(AudioAttachmentMode.UNSUPPORTED, unknown.mode)
        assertFalse(unknown.isPlayable)
        // Wire value 4 maps to AM_CODEC2_1200.
        assertEquals(AudioAttachmentMode.AM_CODEC2_1200, AudioAttachmentMode.fromWireValue(4))
    }
}
