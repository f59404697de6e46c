package network.columba.app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * One chunk of a signature-evidence blob belonging to a message.
 *
 * A blob is stored as several rows; readers re-assemble it by ordering
 * on [chunkIndex].
 */
@Entity(
    tableName = "signature_evidence_chunks",
    primaryKeys = ["messageId", "chunkIndex"],
    indices = [
        Index(value = ["messageId"]),
        Index(value = ["identityHash"]),
    ],
)
/**
 * The composite key allows only one row per chunkIndex within a message, so chunk indices must be
 * unique per message. The schema does not stop gaps between indices.
 */
data class SignatureEvidenceChunkEntity(
    @ColumnInfo(name = "messageId") val messageId: String,
    @ColumnInfo(name = "identityHash") val identityHash: String,
    @ColumnInfo(name = "chunkIndex") val chunkIndex: Int,
    @ColumnInfo(name = "bytes", typeAffinity = ColumnInfo.BLOB) val bytes: ByteArray,
)
