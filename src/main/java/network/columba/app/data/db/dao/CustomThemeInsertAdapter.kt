/*
 * Writes one custom theme row into the custom_themes table, replacing any row it clashes with.
 * Room takes the SQL from createQuery and calls bind for each entity to fill its placeholders. The
 * 57 placeholders and the 57 bind calls must stay in the same order as the column list. The scalar
 * fields go first: id, texts, timestamps and the optional base theme. Then come three seed
 * colours, followed by the light and dark colour sets, each bound as a long.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.CustomThemeEntity

class CustomThemeInsertAdapter() : EntityInsertAdapter<CustomThemeEntity>() {
  /**
   * OR REPLACE means a row that clashes on a unique or primary key is deleted and the new one is
   * written in its place, instead of the insert failing. nullif(?, 0) turns an id of 0 into NULL,
   * so for an integer primary key SQLite picks a fresh key. Any other id, say 42, is stored as
   * given and replaces an existing row 42.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `custom_themes` (`id`,`name`,`description`,`createdTimestamp`,`modifiedTimestamp`,`baseTheme`,`seedPrimary`,`seedSecondary`,`seedTertiary`,`lightPrimary`,`lightOnPrimary`,`lightPrimaryContainer`,`lightOnPrimaryContainer`,`lightSecondary`,`lightOnSecondary`,`lightSecondaryContainer`,`lightOnSecondaryContainer`,`lightTertiary`,`lightOnTertiary`,`lightTertiaryContainer`,`lightOnTertiaryContainer`,`lightError`,`lightOnError`,`lightErrorContainer`,`lightOnErrorContainer`,`lightBackground`,`lightOnBackground`,`lightSurface`,`lightOnSurface`,`lightSurfaceVariant`,`lightOnSurfaceVariant`,`lightOutline`,`lightOutlineVariant`,`darkPrimary`,`darkOnPrimary`,`darkPrimaryContainer`,`darkOnPrimaryContainer`,`darkSecondary`,`darkOnSecondary`,`darkSecondaryContainer`,`darkOnSecondaryContainer`,`darkTertiary`,`darkOnTertiary`,`darkTertiaryContainer`,`darkOnTertiaryContainer`,`darkError`,`darkOnError`,`darkErrorContainer`,`darkOnErrorContainer`,`darkBackground`,`darkOnBackground`,`darkSurface`,`darkOnSurface`,`darkSurfaceVariant`,`darkOnSurfaceVariant`,`darkOutline`,`darkOutlineVariant`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes are 1-based and positional: index n fills the nth column named in
   * createQuery. Adding or moving a column means shifting every later index here.
   */
  protected override fun bind(statement: SQLiteStatement, entity: CustomThemeEntity) {
    // This value passes through the nullif in the query, so binding 0 here yields NULL in the row.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.description)
    statement.bindLong(4, entity.createdTimestamp)
    statement.bindLong(5, entity.modifiedTimestamp)
        // baseTheme is the only nullable value bound. SQL NULL is bound explicitly when it is
        // absent, otherwise its text is bound.
        val _tmpBaseTheme: String? = entity.baseTheme
        if (_tmpBaseTheme == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBaseTheme)
        }
    // Colour values are widened with toLong for bindLong. The three seeds at 7 to 9 come before
    // the 24 light roles at 10 to 33 and the 24 dark roles at 34 to 57.
    statement.bindLong(7, entity.seedPrimary.toLong())
    statement.bindLong(8, entity.seedSecondary.toLong())
    statement.bindLong(9, entity.seedTertiary.toLong())
    statement.bindLong(10, entity.lightPrimary.toLong())
    statement.bindLong(11, entity.lightOnPrimary.toLong())
    statement.bindLong(12, entity.lightPrimaryContainer.toLong())
    statement.bindLong(13, entity.lightOnPrimaryContainer.toLong())
    statement.bindLong(14, entity.lightSecondary.toLong())
    statement.bindLong(15, entity.lightOnSecondary.toLong())
    statement.bindLong(16, entity.lightSecondaryContainer.toLong())
    // Index 34 starts the dark set, which mirrors the light set role for role, in the same order.
    statement.bindLong(17, entity.lightOnSecondaryContainer.toLong())
    statement.bindLong(18, entity.lightTertiary.toLong())
    statement.bindLong(19, entity.lightOnTertiary.toLong())
    statement.bindLong(20, entity.lightTertiaryContainer.toLong())
    statement.bindLong(21, entity.lightOnTertiaryContainer.toLong())
    statement.bindLong(22, entity.lightError.toLong())
    statement.bindLong(23, entity.lightOnError.toLong())
    statement.bindLong(24, entity.lightErrorContainer.toLong())
    statement.bindLong(25, entity.lightOnErrorContainer.toLong())
    statement.bindLong(26, entity.lightBackground.toLong())
    statement.bindLong(27, entity.lightOnBackground.toLong())
    statement.bindLong(28, entity.lightSurface.toLong())
    statement.bindLong(29, entity.lightOnSurface.toLong())
    statement.bindLong(30, entity.lightSurfaceVariant.toLong())
    statement.bindLong(31, entity.lightOnSurfaceVariant.toLong())
    statement.bindLong(32, entity.lightOutline.toLong())
    statement.bindLong(33, entity.lightOutlineVariant.toLong())
    statement.bindLong(34, entity.darkPrimary.toLong())
    statement.bindLong(35, entity.darkOnPrimary.toLong())
    statement.bindLong(36, entity.darkPrimaryContainer.toLong())
    statement.bindLong(37, entity.darkOnPrimaryContainer.toLong())
    statement.bindLong(38, entity.darkSecondary.toLong())
    statement.bindLong(39, entity.darkOnSecondary.toLong())
    // This is the last placeholder: the number of binds here and the number of ? in the SQL must
    // both stay at 57.
    statement.bindLong(40, entity.darkSecondaryContainer.toLong())
    statement.bindLong(41, entity.darkOnSecondaryContainer.toLong())
    statement.bindLong(42, entity.darkTertiary.toLong())
    statement.bindLong(43, entity.darkOnTertiary.toLong())
    statement.bindLong(44, entity.darkTertiaryContainer.toLong())
    statement.bindLong(45, entity.darkOnTertiaryContainer.toLong())
    statement.bindLong(46, entity.darkError.toLong())
    statement.bindLong(47, entity.darkOnError.toLong())
    statement.bindLong(48, entity.darkErrorContainer.toLong())
    statement.bindLong(49, entity.darkOnErrorContainer.toLong())
    statement.bindLong(50, entity.darkBackground.toLong())
    statement.bindLong(51, entity.darkOnBackground.toLong())
    statement.bindLong(52, entity.darkSurface.toLong())
    statement.bindLong(53, entity.darkOnSurface.toLong())
    statement.bindLong(54, entity.darkSurfaceVariant.toLong())
    statement.bindLong(55, entity.darkOnSurfaceVariant.toLong())
    statement.bindLong(56, entity.darkOutline.toLong())
    statement.bindLong(57, entity.darkOutlineVariant.toLong())
  }
}
