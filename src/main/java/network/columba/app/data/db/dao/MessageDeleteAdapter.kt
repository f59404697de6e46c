/*
 * Deletes a stored message row matching an entity's id and identityHash, binding those two fields
 * to the query's placeholders.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import network.columba.app.data.db.entity.MessageEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MessageDeleteAdapter : EntityDeleteOrUpdateAdapter<MessageEntity>() {
  /**
   * Both columns must match, so a row with the same id under another identityHash is left in
   * place.
   */
  protected override fun createQuery(): String = "DELETE FROM `messages` WHERE `id` = ? AND `identityHash` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.identityHash)
  }
}
