/*
 * Binds a LocalIdentityEntity into one INSERT OR REPLACE statement for the local_identities table.
 * createQuery supplies the SQL with fifteen placeholders, and bind fills them by 1-based position
 * in the same column order. Nullable byte arrays and strings are bound as SQL NULL rather than as
 * empty values.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.LocalIdentityEntity

@Suppress("DEPRECATION")
public class LocalIdentityInsertAdapter() : EntityInsertAdapter<LocalIdentityEntity>() {
  /**
   * INSERT OR REPLACE means that, if a row conflicts on a uniqueness constraint, SQLite deletes
   * the old row and writes this one, so every column is overwritten.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `local_identities` (`identityHash`,`displayName`,`destinationHash`,`filePath`,`keyData`,`encryptedKeyData`,`keyEncryptionVersion`,`passwordSalt`,`passwordVerificationHash`,`createdTimestamp`,`lastUsedTimestamp`,`isActive`,`iconName`,`iconForegroundColor`,`iconBackgroundColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each index here must match the column's position in createQuery, so adding or reordering a
   * column means changing both in step.
   */
  protected override fun bind(statement: SQLiteStatement, entity: LocalIdentityEntity) {
    statement.bindText(1, entity.identityHash)
    statement.bindText(2, entity.displayName)
    statement.bindText(3, entity.destinationHash)
    statement.bindText(4, entity.filePath)
    val _tmpKeyData: ByteArray? = entity.keyData
    if (_tmpKeyData == null) {
      statement.bindNull(5)
    } else {
      statement.bindBlob(5, _tmpKeyData)
    }
    val _tmpEncryptedKeyData: ByteArray? = entity.encryptedKeyData
    if (_tmpEncryptedKeyData == null) {
      statement.bindNull(6)
    } else {
      statement.bindBlob(6, _tmpEncryptedKeyData)
    }
    // The Int version is widened to Long because bindLong is the only integer binder used.
    statement.bindLong(7, entity.keyEncryptionVersion.toLong())
    val _tmpPasswordSalt: ByteArray? = entity.passwordSalt
    if (_tmpPasswordSalt == null) {
      statement.bindNull(8)
    } else {
      statement.bindBlob(8, _tmpPasswordSalt)
    }
    val _tmpPasswordVerificationHash: ByteArray? = entity.passwordVerificationHash
    if (_tmpPasswordVerificationHash == null) {
      statement.bindNull(9)
    } else {
      statement.bindBlob(9, _tmpPasswordVerificationHash)
    }
    statement.bindLong(10, entity.createdTimestamp)
    statement.bindLong(11, entity.lastUsedTimestamp)
    // SQLite has no boolean type, so an active identity is stored as 1 and an inactive one as 0.
    val _tmp: Int = if (entity.isActive) 1 else 0
    statement.bindLong(12, _tmp.toLong())
    val _tmpIconName: String? = entity.iconName
    if (_tmpIconName == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpIconName)
    }
    val _tmpIconForegroundColor: String? = entity.iconForegroundColor
    if (_tmpIconForegroundColor == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpIconForegroundColor)
    }
    val _tmpIconBackgroundColor: String? = entity.iconBackgroundColor
    if (_tmpIconBackgroundColor == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpIconBackgroundColor)
    }
  }
}
