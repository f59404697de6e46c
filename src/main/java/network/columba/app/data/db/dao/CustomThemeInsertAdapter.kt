package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.CustomThemeEntity

/**
 * Writes one CustomThemeEntity row into custom_themes. If it clashes with an existing row on a
 * unique key such as the id, that row is replaced.
 */
class CustomThemeInsertAdapter() : EntityInsertAdapter<CustomThemeEntity>() {
  /**
   * The column list and the 57 placeholders are matched by position. Adding or reordering a column
   * means changing both the list and the matching bind index below.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `custom_themes` (`id`,`name`,`description`,`createdTimestamp`,`modifiedTimestamp`,`baseTheme`,`seedPrimary`,`seedSecondary`,`seedTertiary`,`lightPrimary`,`lightOnPrimary`,`lightPrimaryContainer`,`lightOnPrimaryContainer`,`lightSecondary`,`lightOnSecondary`,`lightSecondaryContainer`,`lightOnSecondaryContainer`,`lightTertiary`,`lightOnTertiary`,`lightTertiaryContainer`,`lightOnTertiaryContainer`,`lightError`,`lightOnError`,`lightErrorContainer`,`lightOnErrorContainer`,`lightBackground`,`lightOnBackground`,`lightSurface`,`lightOnSurface`,`lightSurfaceVariant`,`lightOnSurfaceVariant`,`lightOutline`,`lightOutlineVariant`,`darkPrimary`,`darkOnPrimary`,`darkPrimaryContainer`,`darkOnPrimaryContainer`,`darkSecondary`,`darkOnSecondary`,`darkSecondaryContainer`,`darkOnSecondaryContainer`,`darkTertiary`,`darkOnTertiary`,`darkTertiaryContainer`,`darkOnTertiaryContainer`,`darkError`,`darkOnError`,`darkErrorContainer`,`darkOnErrorContainer`,`darkBackground`,`darkOnBackground`,`darkSurface`,`darkOnSurface`,`darkSurfaceVariant`,`darkOnSurfaceVariant`,`darkOutline`,`darkOutlineVariant`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CustomThemeEntity) {
    // Index 1 feeds nullif(?, 0), so an id of 0 reaches SQLite as NULL and any other id is
    // inserted as given. With OR REPLACE, a nonzero id that already exists removes the old row
    // before the new one is stored.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.description)
    statement.bindLong(4, entity.createdTimestamp)
    statement.bindLong(5, entity.modifiedTimestamp)
        // baseTheme is the only nullable field here. A null is bound as SQL NULL, not as text.
        val _tmpBaseTheme: String? = entity.baseTheme
        if (_tmpBaseTheme == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBaseTheme)
        }
    // Indexes 7 to 57 are all integer columns: three seeds, then 24 light and 24 dark values, in
    // the same order as the column list.
    statement.bindLong(7, entity.seedPrimary)
    statement.bindLong(8, entity.seedSecondary)
    statement.bindLong(9, entity.seedTertiary)
    statement.bindLong(10, entity.lightPrimary)
    statement.bindLong(11, entity.lightOnPrimary)
    statement.bindLong(12, entity.lightPrimaryContainer)
    statement.bindLong(13, entity.lightOnPrimaryContainer)
    statement.bindLong(14, entity.lightSecondary)
    statement.bindLong(15, entity.lightOnSecondary)
    statement.bindLong(16, entity.lightSecondaryContainer)
    statement.bindLong(17, entity.lightOnSecondaryContainer)
    statement.bindLong(18, entity.lightTertiary)
    statement.bindLong(19, entity.lightOnTertiary)
    statement.bindLong(20, entity.lightTertiaryContainer)
    statement.bindLong(21, entity.lightOnTertiaryContainer)
    statement.bindLong(22, entity.lightError)
    statement.bindLong(23, entity.lightOnError)
    statement.bindLong(24, entity.lightErrorContainer)
    statement.bindLong(25, entity.lightOnErrorContainer)
    statement.bindLong(26, entity.lightBackground)
    statement.bindLong(27, entity.lightOnBackground)
    statement.bindLong(28, entity.lightSurface)
    statement.bindLong(29, entity.lightOnSurface)
    statement.bindLong(30, entity.lightSurfaceVariant)
    statement.bindLong(31, entity.lightOnSurfaceVariant)
    statement.bindLong(32, entity.lightOutline)
    statement.bindLong(33, entity.lightOutlineVariant)
    statement.bindLong(34, entity.darkPrimary)
    statement.bindLong(35, entity.darkOnPrimary)
    statement.bindLong(36, entity.darkPrimaryContainer)
    statement.bindLong(37, entity.darkOnPrimaryContainer)
    statement.bindLong(38, entity.darkSecondary)
    statement.bindLong(39, entity.darkOnSecondary)
    statement.bindLong(40, entity.darkSecondaryContainer)
    statement.bindLong(41, entity.darkOnSecondaryContainer)
    statement.bindLong(42, entity.darkTertiary)
    statement.bindLong(43, entity.darkOnTertiary)
    statement.bindLong(44, entity.darkTertiaryContainer)
    statement.bindLong(45, entity.darkOnTertiaryContainer)
    statement.bindLong(46, entity.darkError)
    statement.bindLong(47, entity.darkOnError)
    statement.bindLong(48, entity.darkErrorContainer)
    statement.bindLong(49, entity.darkOnErrorContainer)
    statement.bindLong(50, entity.darkBackground)
    statement.bindLong(51, entity.darkOnBackground)
    statement.bindLong(52, entity.darkSurface)
    statement.bindLong(53, entity.darkOnSurface)
    statement.bindLong(54, entity.darkSurfaceVariant)
    statement.bindLong(55, entity.darkOnSurfaceVariant)
    statement.bindLong(56, entity.darkOutline)
    statement.bindLong(57, entity.darkOutlineVariant)
  }
}
