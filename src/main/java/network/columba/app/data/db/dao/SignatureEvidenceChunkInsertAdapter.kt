/*
 * Inserts one chunk of signature evidence bytes for a message, tagged with message id, identity
 * hash and chunk index, and binds the four fields in column order.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import network.columba.app.data.db.entity.SignatureEvidenceChunkEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SignatureEvidenceChunkInsertAdapter : EntityInsertAdapter<SignatureEvidenceChunkEntity>()
    {
  /**
   * OR ABORT makes a constraint conflict fail with an error and undo this statement, instead of
   * skipping or replacing the row.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `message_signature_evidence` (`messageId`,`identityHash`,`chunkIndex`,`bytes`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SignatureEvidenceChunkEntity) {
    statement.bindText(1, entity.messageId)
    statement.bindText(2, entity.identityHash)
    statement.bindLong(3, entity.chunkIndex.toLong())
    statement.bindBlob(4, entity.bytes)
  }
}
