/*
 * Stores CustomThemeEntity objects as rows of the custom_themes table and reads them back, using
 * Room's connection helpers. Writes go through two adapters built once in the constructor: one
 * binds all 57 columns into an INSERT OR REPLACE, the other binds the same 57 values plus the id
 * again into an UPDATE OR REPLACE. Each read prepares a statement, finds column positions by name,
 * copies each row field by field into a new entity and closes the statement in a finally block.
 * One-shot methods run through performSuspending, while the Flow methods use createFlow, which
 * reruns the query whenever custom_themes is written. Every Int field is widened to Long on the
 * way in and narrowed back with toInt on the way out.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.CustomThemeEntity
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase it works against and keeps it in __db. Every method passes that database
 * to performSuspending or createFlow, and those helpers supply the connection for the call. The
 * class therefore holds no open connection or statement between calls; each statement it prepares
 * is closed before the method's lambda returns.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class CustomThemeDao_Impl(
  __db: RoomDatabase,
) : CustomThemeDao {
  /**
   * Source of connections for every query and write in this class; assigned once in init and not
   * replaced afterwards.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insertTheme call. Each call hands it the connection to run on,
   * so the adapter carries only the SQL text and the binding rule, not any per-call data.
   */
  private val __insertAdapterOfCustomThemeEntity: EntityInsertAdapter<CustomThemeEntity>

  /**
   * Used only by updateTheme. Its bind fills 58 slots: 57 column values followed by the id again
   * for the WHERE clause.
   */
  private val __updateAdapterOfCustomThemeEntity: EntityDeleteOrUpdateAdapter<CustomThemeEntity>
  /**
   * Both adapters are anonymous subclasses whose createQuery text and bind method must agree slot
   * for slot. A column added to the SQL without a matching bind call, or bound at the wrong
   * position, shifts every later value into the wrong column without any compile error.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfCustomThemeEntity = object : EntityInsertAdapter<CustomThemeEntity>() {
      // The first value goes through nullif(?, 0). An entity with id 0 inserts NULL for id, so
      // SQLite picks the id, while any other id is written as given. OR REPLACE means that a row
      // colliding with the new one on a uniqueness constraint is deleted first and this row is
      // stored in its place, so a repeated insert overwrites instead of failing. The column list,
      // the 57 placeholders and the bind calls below all follow the same order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `custom_themes` (`id`,`name`,`description`,`createdTimestamp`,`modifiedTimestamp`,`baseTheme`,`seedPrimary`,`seedSecondary`,`seedTertiary`,`lightPrimary`,`lightOnPrimary`,`lightPrimaryContainer`,`lightOnPrimaryContainer`,`lightSecondary`,`lightOnSecondary`,`lightSecondaryContainer`,`lightOnSecondaryContainer`,`lightTertiary`,`lightOnTertiary`,`lightTertiaryContainer`,`lightOnTertiaryContainer`,`lightError`,`lightOnError`,`lightErrorContainer`,`lightOnErrorContainer`,`lightBackground`,`lightOnBackground`,`lightSurface`,`lightOnSurface`,`lightSurfaceVariant`,`lightOnSurfaceVariant`,`lightOutline`,`lightOutlineVariant`,`darkPrimary`,`darkOnPrimary`,`darkPrimaryContainer`,`darkOnPrimaryContainer`,`darkSecondary`,`darkOnSecondary`,`darkSecondaryContainer`,`darkOnSecondaryContainer`,`darkTertiary`,`darkOnTertiary`,`darkTertiaryContainer`,`darkOnTertiaryContainer`,`darkError`,`darkOnError`,`darkErrorContainer`,`darkOnErrorContainer`,`darkBackground`,`darkOnBackground`,`darkSurface`,`darkOnSurface`,`darkSurfaceVariant`,`darkOnSurfaceVariant`,`darkOutline`,`darkOutlineVariant`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders by 1-based position. Slot 1 gets the raw id even when it is 0, because
      // the nullif in the SQL does the mapping to NULL; mapping it here as well would make no
      // difference.
      protected override fun bind(statement: SQLiteStatement, entity: CustomThemeEntity) {
        statement.bindLong(1, entity.id)
        // name and description go to bindText, which takes a non-null String, so these two entity
        // fields have to be non-null by the time an entity reaches this binder.
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        // Both timestamps are Long already and pass through unchanged. Their unit is whatever the
        // caller put in the entity, because nothing here converts or checks them.
        statement.bindLong(4, entity.createdTimestamp)
        statement.bindLong(5, entity.modifiedTimestamp)
        // baseTheme is the only nullable value this binder writes. Copying it into a local lets
        // the null check smart-cast it to String. A null becomes SQL NULL in slot 6 instead of
        // being written as text.
        val _tmpBaseTheme: String? = entity.baseTheme
        if (_tmpBaseTheme == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBaseTheme)
        }
        // From here on every value is an Int widened with toLong, because SQLiteStatement binds
        // integers as 64-bit values. Widening keeps the sign, so an Int of -1 is stored as -1 and
        // not as 4294967295. That is what lets the toInt calls in the readers return the same Int.
        statement.bindLong(7, entity.seedPrimary.toLong())
        statement.bindLong(8, entity.seedSecondary.toLong())
        statement.bindLong(9, entity.seedTertiary.toLong())
        // Slots 10 to 33 carry the 24 light-scheme colors in the same order as the light columns
        // of the INSERT list: four each for primary, secondary, tertiary and error, then two each
        // for background, surface, surface variant and outline.
        statement.bindLong(10, entity.lightPrimary.toLong())
        statement.bindLong(11, entity.lightOnPrimary.toLong())
        statement.bindLong(12, entity.lightPrimaryContainer.toLong())
        statement.bindLong(13, entity.lightOnPrimaryContainer.toLong())
        statement.bindLong(14, entity.lightSecondary.toLong())
        statement.bindLong(15, entity.lightOnSecondary.toLong())
        statement.bindLong(16, entity.lightSecondaryContainer.toLong())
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
        // Slots 34 to 57 repeat that exact pattern for the 24 dark-scheme colors. Slot 57 is the
        // last placeholder of the INSERT, so the statement has no slot left unbound.
        statement.bindLong(34, entity.darkPrimary.toLong())
        statement.bindLong(35, entity.darkOnPrimary.toLong())
        statement.bindLong(36, entity.darkPrimaryContainer.toLong())
        statement.bindLong(37, entity.darkOnPrimaryContainer.toLong())
        statement.bindLong(38, entity.darkSecondary.toLong())
        statement.bindLong(39, entity.darkOnSecondary.toLong())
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
    // Second adapter, used by updateTheme, rewrites every column of the one row whose id matches
    // the entity's id.
    this.__updateAdapterOfCustomThemeEntity = object : EntityDeleteOrUpdateAdapter<CustomThemeEntity>() {
      // Sets all 57 columns, id included, and finds the row through the trailing WHERE id = ?.
      // Both the SET id and the WHERE id receive entity.id, so the row keeps its id. There is no
      // nullif here: an entity with id 0 looks for a row whose id is 0 and, when none exists,
      // changes nothing. OR REPLACE means that if the new values collide with a different row on a
      // uniqueness constraint, SQLite deletes that other row instead of aborting the update.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `custom_themes` SET `id` = ?,`name` = ?,`description` = ?,`createdTimestamp` = ?,`modifiedTimestamp` = ?,`baseTheme` = ?,`seedPrimary` = ?,`seedSecondary` = ?,`seedTertiary` = ?,`lightPrimary` = ?,`lightOnPrimary` = ?,`lightPrimaryContainer` = ?,`lightOnPrimaryContainer` = ?,`lightSecondary` = ?,`lightOnSecondary` = ?,`lightSecondaryContainer` = ?,`lightOnSecondaryContainer` = ?,`lightTertiary` = ?,`lightOnTertiary` = ?,`lightTertiaryContainer` = ?,`lightOnTertiaryContainer` = ?,`lightError` = ?,`lightOnError` = ?,`lightErrorContainer` = ?,`lightOnErrorContainer` = ?,`lightBackground` = ?,`lightOnBackground` = ?,`lightSurface` = ?,`lightOnSurface` = ?,`lightSurfaceVariant` = ?,`lightOnSurfaceVariant` = ?,`lightOutline` = ?,`lightOutlineVariant` = ?,`darkPrimary` = ?,`darkOnPrimary` = ?,`darkPrimaryContainer` = ?,`darkOnPrimaryContainer` = ?,`darkSecondary` = ?,`darkOnSecondary` = ?,`darkSecondaryContainer` = ?,`darkOnSecondaryContainer` = ?,`darkTertiary` = ?,`darkOnTertiary` = ?,`darkTertiaryContainer` = ?,`darkOnTertiaryContainer` = ?,`darkError` = ?,`darkOnError` = ?,`darkErrorContainer` = ?,`darkOnErrorContainer` = ?,`darkBackground` = ?,`darkOnBackground` = ?,`darkSurface` = ?,`darkOnSurface` = ?,`darkSurfaceVariant` = ?,`darkOnSurfaceVariant` = ?,`darkOutline` = ?,`darkOutlineVariant` = ? WHERE `id` = ?"

      // Slots 1 to 57 match the insert binder position for position. An edit to one binder has to
      // be made in the other as well, or inserts and updates will store columns differently.
      protected override fun bind(statement: SQLiteStatement, entity: CustomThemeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        statement.bindLong(4, entity.createdTimestamp)
        statement.bindLong(5, entity.modifiedTimestamp)
        // Same null-to-NULL handling as the insert binder. Because of it, an update with baseTheme
        // set to null clears a base theme that was stored earlier instead of keeping the old text.
        val _tmpBaseTheme: String? = entity.baseTheme
        if (_tmpBaseTheme == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBaseTheme)
        }
        // The three seed values take slots 7 to 9; the light colors then fill 10 to 33 and the
        // dark colors 34 to 57, the same layout as the insert.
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
        // Slot 58 is the WHERE id. It and slot 1 both read entity.id, so the row that is matched
        // is also the row whose id is written, and the update never moves a theme to a different
        // id.
        statement.bindLong(58, entity.id)
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction, which is what the false and
   * true arguments select. It returns the id SQLite reports for the stored row: a newly chosen id
   * when the entity's id was 0, otherwise the id that was given. An exception from the insert
   * reaches the caller instead of a return value.
   */
  public override suspend fun insertTheme(theme: CustomThemeEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCustomThemeEntity.insertAndReturnId(_connection, theme)
    // Last expression of the lambda, so it becomes the value performSuspending returns and,
    // through it, the return value of insertTheme.
    _result
  }

  /**
   * Writes the whole entity over the row with the same id, inside a write transaction. The count
   * of changed rows that handle produces is discarded, so updating an id that has no row finishes
   * silently with no effect and no error. To change only the name, description and modified time,
   * updateThemeMetadata touches three columns instead of all 57.
   */
  public override suspend fun updateTheme(theme: CustomThemeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfCustomThemeEntity.handle(_connection, theme)
  }

  /**
   * Returns a Flow that runs the query when collected and again each time custom_themes is
   * written, emitting a fresh list every time. The false argument runs each query outside a
   * transaction. Rows come newest createdTimestamp first; rows with equal timestamps come back in
   * an order the query does not define. An empty table emits an empty list, never null.
   */
  public override fun getAllThemes(): Flow<List<CustomThemeEntity>> {
    // The statement text is fixed and has no placeholders, so nothing is bound before stepping.
    val _sql: String = "SELECT * FROM custom_themes ORDER BY createdTimestamp DESC"
    return createFlow(__db, false, arrayOf("custom_themes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so SELECT * works whatever the physical column order of
        // the table is. A missing column throws here, before any row is read, instead of producing
        // an entity filled from the wrong columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfModifiedTimestamp: Int = getColumnIndexOrThrow(_stmt, "modifiedTimestamp")
        // The baseTheme position is needed twice per row below, once for the null test and once
        // for the read.
        val _columnIndexOfBaseTheme: Int = getColumnIndexOrThrow(_stmt, "baseTheme")
        val _columnIndexOfSeedPrimary: Int = getColumnIndexOrThrow(_stmt, "seedPrimary")
        val _columnIndexOfSeedSecondary: Int = getColumnIndexOrThrow(_stmt, "seedSecondary")
        val _columnIndexOfSeedTertiary: Int = getColumnIndexOrThrow(_stmt, "seedTertiary")
        val _columnIndexOfLightPrimary: Int = getColumnIndexOrThrow(_stmt, "lightPrimary")
        val _columnIndexOfLightOnPrimary: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimary")
        val _columnIndexOfLightPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightPrimaryContainer")
        val _columnIndexOfLightOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimaryContainer")
        val _columnIndexOfLightSecondary: Int = getColumnIndexOrThrow(_stmt, "lightSecondary")
        val _columnIndexOfLightOnSecondary: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondary")
        val _columnIndexOfLightSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightSecondaryContainer")
        val _columnIndexOfLightOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondaryContainer")
        val _columnIndexOfLightTertiary: Int = getColumnIndexOrThrow(_stmt, "lightTertiary")
        val _columnIndexOfLightOnTertiary: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiary")
        val _columnIndexOfLightTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightTertiaryContainer")
        val _columnIndexOfLightOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiaryContainer")
        val _columnIndexOfLightError: Int = getColumnIndexOrThrow(_stmt, "lightError")
        val _columnIndexOfLightOnError: Int = getColumnIndexOrThrow(_stmt, "lightOnError")
        val _columnIndexOfLightErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightErrorContainer")
        val _columnIndexOfLightOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnErrorContainer")
        val _columnIndexOfLightBackground: Int = getColumnIndexOrThrow(_stmt, "lightBackground")
        val _columnIndexOfLightOnBackground: Int = getColumnIndexOrThrow(_stmt, "lightOnBackground")
        val _columnIndexOfLightSurface: Int = getColumnIndexOrThrow(_stmt, "lightSurface")
        val _columnIndexOfLightOnSurface: Int = getColumnIndexOrThrow(_stmt, "lightOnSurface")
        val _columnIndexOfLightSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightSurfaceVariant")
        val _columnIndexOfLightOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightOnSurfaceVariant")
        val _columnIndexOfLightOutline: Int = getColumnIndexOrThrow(_stmt, "lightOutline")
        val _columnIndexOfLightOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "lightOutlineVariant")
        val _columnIndexOfDarkPrimary: Int = getColumnIndexOrThrow(_stmt, "darkPrimary")
        val _columnIndexOfDarkOnPrimary: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimary")
        val _columnIndexOfDarkPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkPrimaryContainer")
        val _columnIndexOfDarkOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimaryContainer")
        val _columnIndexOfDarkSecondary: Int = getColumnIndexOrThrow(_stmt, "darkSecondary")
        val _columnIndexOfDarkOnSecondary: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondary")
        val _columnIndexOfDarkSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkSecondaryContainer")
        val _columnIndexOfDarkOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondaryContainer")
        val _columnIndexOfDarkTertiary: Int = getColumnIndexOrThrow(_stmt, "darkTertiary")
        val _columnIndexOfDarkOnTertiary: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiary")
        val _columnIndexOfDarkTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkTertiaryContainer")
        val _columnIndexOfDarkOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiaryContainer")
        val _columnIndexOfDarkError: Int = getColumnIndexOrThrow(_stmt, "darkError")
        val _columnIndexOfDarkOnError: Int = getColumnIndexOrThrow(_stmt, "darkOnError")
        val _columnIndexOfDarkErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkErrorContainer")
        val _columnIndexOfDarkOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnErrorContainer")
        val _columnIndexOfDarkBackground: Int = getColumnIndexOrThrow(_stmt, "darkBackground")
        val _columnIndexOfDarkOnBackground: Int = getColumnIndexOrThrow(_stmt, "darkOnBackground")
        val _columnIndexOfDarkSurface: Int = getColumnIndexOrThrow(_stmt, "darkSurface")
        val _columnIndexOfDarkOnSurface: Int = getColumnIndexOrThrow(_stmt, "darkOnSurface")
        val _columnIndexOfDarkSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkSurfaceVariant")
        val _columnIndexOfDarkOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkOnSurfaceVariant")
        val _columnIndexOfDarkOutline: Int = getColumnIndexOrThrow(_stmt, "darkOutline")
        val _columnIndexOfDarkOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "darkOutlineVariant")
        // A new list is built on each run of the query, so each emission is a separate list object
        // from the one emitted before it.
        val _result: MutableList<CustomThemeEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one. With no matching rows
        // the loop body never runs and the empty list is emitted.
        while (_stmt.step()) {
          val _item: CustomThemeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          // name and description are read with getText and no isNull test, unlike baseTheme. The
          // readers rely on these two columns never holding NULL, which matches the insert and
          // update binders that never bind NULL to them.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          val _tmpModifiedTimestamp: Long
          _tmpModifiedTimestamp = _stmt.getLong(_columnIndexOfModifiedTimestamp)
          // The nullable field gets an explicit isNull test before getText. That test is what lets
          // a row written with a null baseTheme come back as null rather than as some text value.
          val _tmpBaseTheme: String?
          if (_stmt.isNull(_columnIndexOfBaseTheme)) {
            _tmpBaseTheme = null
          } else {
            _tmpBaseTheme = _stmt.getText(_columnIndexOfBaseTheme)
          }
          val _tmpSeedPrimary: Int
          // Stored as a 64-bit integer and narrowed back with toInt, which keeps the low 32 bits.
          // A value written from the Int -1 comes back as -1, and any value that started as an Int
          // survives the round trip unchanged. A larger value placed in the column by other means
          // would come back truncated to its low 32 bits.
          _tmpSeedPrimary = _stmt.getLong(_columnIndexOfSeedPrimary).toInt()
          val _tmpSeedSecondary: Int
          _tmpSeedSecondary = _stmt.getLong(_columnIndexOfSeedSecondary).toInt()
          val _tmpSeedTertiary: Int
          _tmpSeedTertiary = _stmt.getLong(_columnIndexOfSeedTertiary).toInt()
          val _tmpLightPrimary: Int
          _tmpLightPrimary = _stmt.getLong(_columnIndexOfLightPrimary).toInt()
          val _tmpLightOnPrimary: Int
          _tmpLightOnPrimary = _stmt.getLong(_columnIndexOfLightOnPrimary).toInt()
          val _tmpLightPrimaryContainer: Int
          _tmpLightPrimaryContainer = _stmt.getLong(_columnIndexOfLightPrimaryContainer).toInt()
          val _tmpLightOnPrimaryContainer: Int
          _tmpLightOnPrimaryContainer = _stmt.getLong(_columnIndexOfLightOnPrimaryContainer).toInt()
          val _tmpLightSecondary: Int
          _tmpLightSecondary = _stmt.getLong(_columnIndexOfLightSecondary).toInt()
          val _tmpLightOnSecondary: Int
          _tmpLightOnSecondary = _stmt.getLong(_columnIndexOfLightOnSecondary).toInt()
          val _tmpLightSecondaryContainer: Int
          _tmpLightSecondaryContainer = _stmt.getLong(_columnIndexOfLightSecondaryContainer).toInt()
          val _tmpLightOnSecondaryContainer: Int
          _tmpLightOnSecondaryContainer = _stmt.getLong(_columnIndexOfLightOnSecondaryContainer).toInt()
          val _tmpLightTertiary: Int
          _tmpLightTertiary = _stmt.getLong(_columnIndexOfLightTertiary).toInt()
          val _tmpLightOnTertiary: Int
          _tmpLightOnTertiary = _stmt.getLong(_columnIndexOfLightOnTertiary).toInt()
          val _tmpLightTertiaryContainer: Int
          _tmpLightTertiaryContainer = _stmt.getLong(_columnIndexOfLightTertiaryContainer).toInt()
          val _tmpLightOnTertiaryContainer: Int
          _tmpLightOnTertiaryContainer = _stmt.getLong(_columnIndexOfLightOnTertiaryContainer).toInt()
          val _tmpLightError: Int
          _tmpLightError = _stmt.getLong(_columnIndexOfLightError).toInt()
          val _tmpLightOnError: Int
          _tmpLightOnError = _stmt.getLong(_columnIndexOfLightOnError).toInt()
          val _tmpLightErrorContainer: Int
          _tmpLightErrorContainer = _stmt.getLong(_columnIndexOfLightErrorContainer).toInt()
          val _tmpLightOnErrorContainer: Int
          _tmpLightOnErrorContainer = _stmt.getLong(_columnIndexOfLightOnErrorContainer).toInt()
          val _tmpLightBackground: Int
          _tmpLightBackground = _stmt.getLong(_columnIndexOfLightBackground).toInt()
          val _tmpLightOnBackground: Int
          _tmpLightOnBackground = _stmt.getLong(_columnIndexOfLightOnBackground).toInt()
          val _tmpLightSurface: Int
          _tmpLightSurface = _stmt.getLong(_columnIndexOfLightSurface).toInt()
          val _tmpLightOnSurface: Int
          _tmpLightOnSurface = _stmt.getLong(_columnIndexOfLightOnSurface).toInt()
          val _tmpLightSurfaceVariant: Int
          _tmpLightSurfaceVariant = _stmt.getLong(_columnIndexOfLightSurfaceVariant).toInt()
          val _tmpLightOnSurfaceVariant: Int
          _tmpLightOnSurfaceVariant = _stmt.getLong(_columnIndexOfLightOnSurfaceVariant).toInt()
          val _tmpLightOutline: Int
          _tmpLightOutline = _stmt.getLong(_columnIndexOfLightOutline).toInt()
          val _tmpLightOutlineVariant: Int
          _tmpLightOutlineVariant = _stmt.getLong(_columnIndexOfLightOutlineVariant).toInt()
          val _tmpDarkPrimary: Int
          _tmpDarkPrimary = _stmt.getLong(_columnIndexOfDarkPrimary).toInt()
          val _tmpDarkOnPrimary: Int
          _tmpDarkOnPrimary = _stmt.getLong(_columnIndexOfDarkOnPrimary).toInt()
          val _tmpDarkPrimaryContainer: Int
          _tmpDarkPrimaryContainer = _stmt.getLong(_columnIndexOfDarkPrimaryContainer).toInt()
          val _tmpDarkOnPrimaryContainer: Int
          _tmpDarkOnPrimaryContainer = _stmt.getLong(_columnIndexOfDarkOnPrimaryContainer).toInt()
          val _tmpDarkSecondary: Int
          _tmpDarkSecondary = _stmt.getLong(_columnIndexOfDarkSecondary).toInt()
          val _tmpDarkOnSecondary: Int
          _tmpDarkOnSecondary = _stmt.getLong(_columnIndexOfDarkOnSecondary).toInt()
          val _tmpDarkSecondaryContainer: Int
          _tmpDarkSecondaryContainer = _stmt.getLong(_columnIndexOfDarkSecondaryContainer).toInt()
          val _tmpDarkOnSecondaryContainer: Int
          _tmpDarkOnSecondaryContainer = _stmt.getLong(_columnIndexOfDarkOnSecondaryContainer).toInt()
          val _tmpDarkTertiary: Int
          _tmpDarkTertiary = _stmt.getLong(_columnIndexOfDarkTertiary).toInt()
          val _tmpDarkOnTertiary: Int
          _tmpDarkOnTertiary = _stmt.getLong(_columnIndexOfDarkOnTertiary).toInt()
          val _tmpDarkTertiaryContainer: Int
          _tmpDarkTertiaryContainer = _stmt.getLong(_columnIndexOfDarkTertiaryContainer).toInt()
          val _tmpDarkOnTertiaryContainer: Int
          _tmpDarkOnTertiaryContainer = _stmt.getLong(_columnIndexOfDarkOnTertiaryContainer).toInt()
          val _tmpDarkError: Int
          _tmpDarkError = _stmt.getLong(_columnIndexOfDarkError).toInt()
          val _tmpDarkOnError: Int
          _tmpDarkOnError = _stmt.getLong(_columnIndexOfDarkOnError).toInt()
          val _tmpDarkErrorContainer: Int
          _tmpDarkErrorContainer = _stmt.getLong(_columnIndexOfDarkErrorContainer).toInt()
          val _tmpDarkOnErrorContainer: Int
          _tmpDarkOnErrorContainer = _stmt.getLong(_columnIndexOfDarkOnErrorContainer).toInt()
          val _tmpDarkBackground: Int
          _tmpDarkBackground = _stmt.getLong(_columnIndexOfDarkBackground).toInt()
          val _tmpDarkOnBackground: Int
          _tmpDarkOnBackground = _stmt.getLong(_columnIndexOfDarkOnBackground).toInt()
          val _tmpDarkSurface: Int
          _tmpDarkSurface = _stmt.getLong(_columnIndexOfDarkSurface).toInt()
          val _tmpDarkOnSurface: Int
          _tmpDarkOnSurface = _stmt.getLong(_columnIndexOfDarkOnSurface).toInt()
          val _tmpDarkSurfaceVariant: Int
          _tmpDarkSurfaceVariant = _stmt.getLong(_columnIndexOfDarkSurfaceVariant).toInt()
          val _tmpDarkOnSurfaceVariant: Int
          _tmpDarkOnSurfaceVariant = _stmt.getLong(_columnIndexOfDarkOnSurfaceVariant).toInt()
          val _tmpDarkOutline: Int
          _tmpDarkOutline = _stmt.getLong(_columnIndexOfDarkOutline).toInt()
          val _tmpDarkOutlineVariant: Int
          _tmpDarkOutlineVariant = _stmt.getLong(_columnIndexOfDarkOutlineVariant).toInt()
          // Values go to the entity constructor by position, in the same order as the columns.
          // Swapping two of the Int arguments would still compile and would silently exchange two
          // colors, so this order has to match the entity's constructor parameters exactly.
          _item = CustomThemeEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpBaseTheme,_tmpSeedPrimary,_tmpSeedSecondary,_tmpSeedTertiary,_tmpLightPrimary,_tmpLightOnPrimary,_tmpLightPrimaryContainer,_tmpLightOnPrimaryContainer,_tmpLightSecondary,_tmpLightOnSecondary,_tmpLightSecondaryContainer,_tmpLightOnSecondaryContainer,_tmpLightTertiary,_tmpLightOnTertiary,_tmpLightTertiaryContainer,_tmpLightOnTertiaryContainer,_tmpLightError,_tmpLightOnError,_tmpLightErrorContainer,_tmpLightOnErrorContainer,_tmpLightBackground,_tmpLightOnBackground,_tmpLightSurface,_tmpLightOnSurface,_tmpLightSurfaceVariant,_tmpLightOnSurfaceVariant,_tmpLightOutline,_tmpLightOutlineVariant,_tmpDarkPrimary,_tmpDarkOnPrimary,_tmpDarkPrimaryContainer,_tmpDarkOnPrimaryContainer,_tmpDarkSecondary,_tmpDarkOnSecondary,_tmpDarkSecondaryContainer,_tmpDarkOnSecondaryContainer,_tmpDarkTertiary,_tmpDarkOnTertiary,_tmpDarkTertiaryContainer,_tmpDarkOnTertiaryContainer,_tmpDarkError,_tmpDarkOnError,_tmpDarkErrorContainer,_tmpDarkOnErrorContainer,_tmpDarkBackground,_tmpDarkOnBackground,_tmpDarkSurface,_tmpDarkOnSurface,_tmpDarkSurfaceVariant,_tmpDarkOnSurfaceVariant,_tmpDarkOutline,_tmpDarkOutlineVariant)
          // Each row becomes its own entity; nothing is shared between items of the list.
          _result.add(_item)
        }
        // Value of the try block and so the list emitted for this run of the Flow.
        _result
      } finally {
        // Closing in finally releases the statement on every exit from the block, whether it
        // returns normally or throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot lookup by id on a read-only connection without a transaction; that is what true and
   * false select. It returns the entity built from the matching row, or null when no row has that
   * id. Unlike getThemeByIdFlow, it reads once and does not follow later changes.
   */
  public override suspend fun getThemeById(id: Long): CustomThemeEntity? {
    // The single placeholder takes the id to look up.
    val _sql: String = "SELECT * FROM custom_themes WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1, so the one ? in the WHERE clause is slot 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Binding the id first and finding columns afterwards is fine, because column names are
        // known as soon as the statement is prepared and do not depend on the bound value.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfModifiedTimestamp: Int = getColumnIndexOrThrow(_stmt, "modifiedTimestamp")
        val _columnIndexOfBaseTheme: Int = getColumnIndexOrThrow(_stmt, "baseTheme")
        val _columnIndexOfSeedPrimary: Int = getColumnIndexOrThrow(_stmt, "seedPrimary")
        val _columnIndexOfSeedSecondary: Int = getColumnIndexOrThrow(_stmt, "seedSecondary")
        val _columnIndexOfSeedTertiary: Int = getColumnIndexOrThrow(_stmt, "seedTertiary")
        val _columnIndexOfLightPrimary: Int = getColumnIndexOrThrow(_stmt, "lightPrimary")
        val _columnIndexOfLightOnPrimary: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimary")
        val _columnIndexOfLightPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightPrimaryContainer")
        val _columnIndexOfLightOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimaryContainer")
        val _columnIndexOfLightSecondary: Int = getColumnIndexOrThrow(_stmt, "lightSecondary")
        val _columnIndexOfLightOnSecondary: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondary")
        val _columnIndexOfLightSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightSecondaryContainer")
        val _columnIndexOfLightOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondaryContainer")
        val _columnIndexOfLightTertiary: Int = getColumnIndexOrThrow(_stmt, "lightTertiary")
        val _columnIndexOfLightOnTertiary: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiary")
        val _columnIndexOfLightTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightTertiaryContainer")
        val _columnIndexOfLightOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiaryContainer")
        val _columnIndexOfLightError: Int = getColumnIndexOrThrow(_stmt, "lightError")
        val _columnIndexOfLightOnError: Int = getColumnIndexOrThrow(_stmt, "lightOnError")
        val _columnIndexOfLightErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightErrorContainer")
        val _columnIndexOfLightOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnErrorContainer")
        val _columnIndexOfLightBackground: Int = getColumnIndexOrThrow(_stmt, "lightBackground")
        val _columnIndexOfLightOnBackground: Int = getColumnIndexOrThrow(_stmt, "lightOnBackground")
        val _columnIndexOfLightSurface: Int = getColumnIndexOrThrow(_stmt, "lightSurface")
        val _columnIndexOfLightOnSurface: Int = getColumnIndexOrThrow(_stmt, "lightOnSurface")
        val _columnIndexOfLightSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightSurfaceVariant")
        val _columnIndexOfLightOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightOnSurfaceVariant")
        val _columnIndexOfLightOutline: Int = getColumnIndexOrThrow(_stmt, "lightOutline")
        val _columnIndexOfLightOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "lightOutlineVariant")
        val _columnIndexOfDarkPrimary: Int = getColumnIndexOrThrow(_stmt, "darkPrimary")
        val _columnIndexOfDarkOnPrimary: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimary")
        val _columnIndexOfDarkPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkPrimaryContainer")
        val _columnIndexOfDarkOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimaryContainer")
        val _columnIndexOfDarkSecondary: Int = getColumnIndexOrThrow(_stmt, "darkSecondary")
        val _columnIndexOfDarkOnSecondary: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondary")
        val _columnIndexOfDarkSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkSecondaryContainer")
        val _columnIndexOfDarkOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondaryContainer")
        val _columnIndexOfDarkTertiary: Int = getColumnIndexOrThrow(_stmt, "darkTertiary")
        val _columnIndexOfDarkOnTertiary: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiary")
        val _columnIndexOfDarkTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkTertiaryContainer")
        val _columnIndexOfDarkOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiaryContainer")
        val _columnIndexOfDarkError: Int = getColumnIndexOrThrow(_stmt, "darkError")
        val _columnIndexOfDarkOnError: Int = getColumnIndexOrThrow(_stmt, "darkOnError")
        val _columnIndexOfDarkErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkErrorContainer")
        val _columnIndexOfDarkOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnErrorContainer")
        val _columnIndexOfDarkBackground: Int = getColumnIndexOrThrow(_stmt, "darkBackground")
        val _columnIndexOfDarkOnBackground: Int = getColumnIndexOrThrow(_stmt, "darkOnBackground")
        val _columnIndexOfDarkSurface: Int = getColumnIndexOrThrow(_stmt, "darkSurface")
        val _columnIndexOfDarkOnSurface: Int = getColumnIndexOrThrow(_stmt, "darkOnSurface")
        val _columnIndexOfDarkSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkSurfaceVariant")
        val _columnIndexOfDarkOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkOnSurfaceVariant")
        val _columnIndexOfDarkOutline: Int = getColumnIndexOrThrow(_stmt, "darkOutline")
        val _columnIndexOfDarkOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "darkOutlineVariant")
        // Declared without a value and assigned exactly once in each branch below, which lets it
        // stay a val.
        val _result: CustomThemeEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          val _tmpModifiedTimestamp: Long
          _tmpModifiedTimestamp = _stmt.getLong(_columnIndexOfModifiedTimestamp)
          val _tmpBaseTheme: String?
          if (_stmt.isNull(_columnIndexOfBaseTheme)) {
            _tmpBaseTheme = null
          } else {
            _tmpBaseTheme = _stmt.getText(_columnIndexOfBaseTheme)
          }
          val _tmpSeedPrimary: Int
          _tmpSeedPrimary = _stmt.getLong(_columnIndexOfSeedPrimary).toInt()
          val _tmpSeedSecondary: Int
          _tmpSeedSecondary = _stmt.getLong(_columnIndexOfSeedSecondary).toInt()
          val _tmpSeedTertiary: Int
          _tmpSeedTertiary = _stmt.getLong(_columnIndexOfSeedTertiary).toInt()
          val _tmpLightPrimary: Int
          _tmpLightPrimary = _stmt.getLong(_columnIndexOfLightPrimary).toInt()
          val _tmpLightOnPrimary: Int
          _tmpLightOnPrimary = _stmt.getLong(_columnIndexOfLightOnPrimary).toInt()
          val _tmpLightPrimaryContainer: Int
          _tmpLightPrimaryContainer = _stmt.getLong(_columnIndexOfLightPrimaryContainer).toInt()
          val _tmpLightOnPrimaryContainer: Int
          _tmpLightOnPrimaryContainer = _stmt.getLong(_columnIndexOfLightOnPrimaryContainer).toInt()
          val _tmpLightSecondary: Int
          _tmpLightSecondary = _stmt.getLong(_columnIndexOfLightSecondary).toInt()
          val _tmpLightOnSecondary: Int
          _tmpLightOnSecondary = _stmt.getLong(_columnIndexOfLightOnSecondary).toInt()
          val _tmpLightSecondaryContainer: Int
          _tmpLightSecondaryContainer = _stmt.getLong(_columnIndexOfLightSecondaryContainer).toInt()
          val _tmpLightOnSecondaryContainer: Int
          _tmpLightOnSecondaryContainer = _stmt.getLong(_columnIndexOfLightOnSecondaryContainer).toInt()
          val _tmpLightTertiary: Int
          _tmpLightTertiary = _stmt.getLong(_columnIndexOfLightTertiary).toInt()
          val _tmpLightOnTertiary: Int
          _tmpLightOnTertiary = _stmt.getLong(_columnIndexOfLightOnTertiary).toInt()
          val _tmpLightTertiaryContainer: Int
          _tmpLightTertiaryContainer = _stmt.getLong(_columnIndexOfLightTertiaryContainer).toInt()
          val _tmpLightOnTertiaryContainer: Int
          _tmpLightOnTertiaryContainer = _stmt.getLong(_columnIndexOfLightOnTertiaryContainer).toInt()
          val _tmpLightError: Int
          _tmpLightError = _stmt.getLong(_columnIndexOfLightError).toInt()
          val _tmpLightOnError: Int
          _tmpLightOnError = _stmt.getLong(_columnIndexOfLightOnError).toInt()
          val _tmpLightErrorContainer: Int
          _tmpLightErrorContainer = _stmt.getLong(_columnIndexOfLightErrorContainer).toInt()
          val _tmpLightOnErrorContainer: Int
          _tmpLightOnErrorContainer = _stmt.getLong(_columnIndexOfLightOnErrorContainer).toInt()
          val _tmpLightBackground: Int
          _tmpLightBackground = _stmt.getLong(_columnIndexOfLightBackground).toInt()
          val _tmpLightOnBackground: Int
          _tmpLightOnBackground = _stmt.getLong(_columnIndexOfLightOnBackground).toInt()
          val _tmpLightSurface: Int
          _tmpLightSurface = _stmt.getLong(_columnIndexOfLightSurface).toInt()
          val _tmpLightOnSurface: Int
          _tmpLightOnSurface = _stmt.getLong(_columnIndexOfLightOnSurface).toInt()
          val _tmpLightSurfaceVariant: Int
          _tmpLightSurfaceVariant = _stmt.getLong(_columnIndexOfLightSurfaceVariant).toInt()
          val _tmpLightOnSurfaceVariant: Int
          _tmpLightOnSurfaceVariant = _stmt.getLong(_columnIndexOfLightOnSurfaceVariant).toInt()
          val _tmpLightOutline: Int
          _tmpLightOutline = _stmt.getLong(_columnIndexOfLightOutline).toInt()
          val _tmpLightOutlineVariant: Int
          _tmpLightOutlineVariant = _stmt.getLong(_columnIndexOfLightOutlineVariant).toInt()
          val _tmpDarkPrimary: Int
          _tmpDarkPrimary = _stmt.getLong(_columnIndexOfDarkPrimary).toInt()
          val _tmpDarkOnPrimary: Int
          _tmpDarkOnPrimary = _stmt.getLong(_columnIndexOfDarkOnPrimary).toInt()
          val _tmpDarkPrimaryContainer: Int
          _tmpDarkPrimaryContainer = _stmt.getLong(_columnIndexOfDarkPrimaryContainer).toInt()
          val _tmpDarkOnPrimaryContainer: Int
          _tmpDarkOnPrimaryContainer = _stmt.getLong(_columnIndexOfDarkOnPrimaryContainer).toInt()
          val _tmpDarkSecondary: Int
          _tmpDarkSecondary = _stmt.getLong(_columnIndexOfDarkSecondary).toInt()
          val _tmpDarkOnSecondary: Int
          _tmpDarkOnSecondary = _stmt.getLong(_columnIndexOfDarkOnSecondary).toInt()
          val _tmpDarkSecondaryContainer: Int
          _tmpDarkSecondaryContainer = _stmt.getLong(_columnIndexOfDarkSecondaryContainer).toInt()
          val _tmpDarkOnSecondaryContainer: Int
          _tmpDarkOnSecondaryContainer = _stmt.getLong(_columnIndexOfDarkOnSecondaryContainer).toInt()
          val _tmpDarkTertiary: Int
          _tmpDarkTertiary = _stmt.getLong(_columnIndexOfDarkTertiary).toInt()
          val _tmpDarkOnTertiary: Int
          _tmpDarkOnTertiary = _stmt.getLong(_columnIndexOfDarkOnTertiary).toInt()
          val _tmpDarkTertiaryContainer: Int
          _tmpDarkTertiaryContainer = _stmt.getLong(_columnIndexOfDarkTertiaryContainer).toInt()
          val _tmpDarkOnTertiaryContainer: Int
          _tmpDarkOnTertiaryContainer = _stmt.getLong(_columnIndexOfDarkOnTertiaryContainer).toInt()
          val _tmpDarkError: Int
          _tmpDarkError = _stmt.getLong(_columnIndexOfDarkError).toInt()
          val _tmpDarkOnError: Int
          _tmpDarkOnError = _stmt.getLong(_columnIndexOfDarkOnError).toInt()
          val _tmpDarkErrorContainer: Int
          _tmpDarkErrorContainer = _stmt.getLong(_columnIndexOfDarkErrorContainer).toInt()
          val _tmpDarkOnErrorContainer: Int
          _tmpDarkOnErrorContainer = _stmt.getLong(_columnIndexOfDarkOnErrorContainer).toInt()
          val _tmpDarkBackground: Int
          _tmpDarkBackground = _stmt.getLong(_columnIndexOfDarkBackground).toInt()
          val _tmpDarkOnBackground: Int
          _tmpDarkOnBackground = _stmt.getLong(_columnIndexOfDarkOnBackground).toInt()
          val _tmpDarkSurface: Int
          _tmpDarkSurface = _stmt.getLong(_columnIndexOfDarkSurface).toInt()
          val _tmpDarkOnSurface: Int
          _tmpDarkOnSurface = _stmt.getLong(_columnIndexOfDarkOnSurface).toInt()
          val _tmpDarkSurfaceVariant: Int
          _tmpDarkSurfaceVariant = _stmt.getLong(_columnIndexOfDarkSurfaceVariant).toInt()
          val _tmpDarkOnSurfaceVariant: Int
          _tmpDarkOnSurfaceVariant = _stmt.getLong(_columnIndexOfDarkOnSurfaceVariant).toInt()
          val _tmpDarkOutline: Int
          _tmpDarkOutline = _stmt.getLong(_columnIndexOfDarkOutline).toInt()
          val _tmpDarkOutlineVariant: Int
          _tmpDarkOutlineVariant = _stmt.getLong(_columnIndexOfDarkOutlineVariant).toInt()
          // Same positional constructor call as in getAllThemes; the two have to change together
          // if the entity's parameters change.
          _result = CustomThemeEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpBaseTheme,_tmpSeedPrimary,_tmpSeedSecondary,_tmpSeedTertiary,_tmpLightPrimary,_tmpLightOnPrimary,_tmpLightPrimaryContainer,_tmpLightOnPrimaryContainer,_tmpLightSecondary,_tmpLightOnSecondary,_tmpLightSecondaryContainer,_tmpLightOnSecondaryContainer,_tmpLightTertiary,_tmpLightOnTertiary,_tmpLightTertiaryContainer,_tmpLightOnTertiaryContainer,_tmpLightError,_tmpLightOnError,_tmpLightErrorContainer,_tmpLightOnErrorContainer,_tmpLightBackground,_tmpLightOnBackground,_tmpLightSurface,_tmpLightOnSurface,_tmpLightSurfaceVariant,_tmpLightOnSurfaceVariant,_tmpLightOutline,_tmpLightOutlineVariant,_tmpDarkPrimary,_tmpDarkOnPrimary,_tmpDarkPrimaryContainer,_tmpDarkOnPrimaryContainer,_tmpDarkSecondary,_tmpDarkOnSecondary,_tmpDarkSecondaryContainer,_tmpDarkOnSecondaryContainer,_tmpDarkTertiary,_tmpDarkOnTertiary,_tmpDarkTertiaryContainer,_tmpDarkOnTertiaryContainer,_tmpDarkError,_tmpDarkOnError,_tmpDarkErrorContainer,_tmpDarkOnErrorContainer,_tmpDarkBackground,_tmpDarkOnBackground,_tmpDarkSurface,_tmpDarkOnSurface,_tmpDarkSurfaceVariant,_tmpDarkOnSurfaceVariant,_tmpDarkOutline,_tmpDarkOutlineVariant)
        } else {
          // No row has that id, so the method returns null instead of throwing.
          _result = null
        }
        _result
      } finally {
        // Closes the statement on both the found and the not-found path and when an error is
        // thrown.
        _stmt.close()
      }
    }
  }

  /**
   * Observable form of getThemeById: emits the entity or null, and queries again whenever anything
   * in custom_themes is written, including rows with other ids. A collector is therefore re-sent
   * the theme after unrelated edits. Deleting the row makes the next emission null, and the Flow
   * keeps running after that.
   */
  public override fun getThemeByIdFlow(id: Long): Flow<CustomThemeEntity?> {
    val _sql: String = "SELECT * FROM custom_themes WHERE id = ?"
    // The table list names custom_themes only, so writes to other tables do not trigger a rerun of
    // this query.
    return createFlow(__db, false, arrayOf("custom_themes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // id is captured by the lambda and bound again on every rerun, because each run prepares a
        // new statement that starts with no values bound.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfModifiedTimestamp: Int = getColumnIndexOrThrow(_stmt, "modifiedTimestamp")
        val _columnIndexOfBaseTheme: Int = getColumnIndexOrThrow(_stmt, "baseTheme")
        val _columnIndexOfSeedPrimary: Int = getColumnIndexOrThrow(_stmt, "seedPrimary")
        val _columnIndexOfSeedSecondary: Int = getColumnIndexOrThrow(_stmt, "seedSecondary")
        val _columnIndexOfSeedTertiary: Int = getColumnIndexOrThrow(_stmt, "seedTertiary")
        val _columnIndexOfLightPrimary: Int = getColumnIndexOrThrow(_stmt, "lightPrimary")
        val _columnIndexOfLightOnPrimary: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimary")
        val _columnIndexOfLightPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightPrimaryContainer")
        val _columnIndexOfLightOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimaryContainer")
        val _columnIndexOfLightSecondary: Int = getColumnIndexOrThrow(_stmt, "lightSecondary")
        val _columnIndexOfLightOnSecondary: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondary")
        val _columnIndexOfLightSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightSecondaryContainer")
        val _columnIndexOfLightOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondaryContainer")
        val _columnIndexOfLightTertiary: Int = getColumnIndexOrThrow(_stmt, "lightTertiary")
        val _columnIndexOfLightOnTertiary: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiary")
        val _columnIndexOfLightTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightTertiaryContainer")
        val _columnIndexOfLightOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiaryContainer")
        val _columnIndexOfLightError: Int = getColumnIndexOrThrow(_stmt, "lightError")
        val _columnIndexOfLightOnError: Int = getColumnIndexOrThrow(_stmt, "lightOnError")
        val _columnIndexOfLightErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightErrorContainer")
        val _columnIndexOfLightOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnErrorContainer")
        val _columnIndexOfLightBackground: Int = getColumnIndexOrThrow(_stmt, "lightBackground")
        val _columnIndexOfLightOnBackground: Int = getColumnIndexOrThrow(_stmt, "lightOnBackground")
        val _columnIndexOfLightSurface: Int = getColumnIndexOrThrow(_stmt, "lightSurface")
        val _columnIndexOfLightOnSurface: Int = getColumnIndexOrThrow(_stmt, "lightOnSurface")
        val _columnIndexOfLightSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightSurfaceVariant")
        val _columnIndexOfLightOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightOnSurfaceVariant")
        val _columnIndexOfLightOutline: Int = getColumnIndexOrThrow(_stmt, "lightOutline")
        val _columnIndexOfLightOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "lightOutlineVariant")
        val _columnIndexOfDarkPrimary: Int = getColumnIndexOrThrow(_stmt, "darkPrimary")
        val _columnIndexOfDarkOnPrimary: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimary")
        val _columnIndexOfDarkPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkPrimaryContainer")
        val _columnIndexOfDarkOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimaryContainer")
        val _columnIndexOfDarkSecondary: Int = getColumnIndexOrThrow(_stmt, "darkSecondary")
        val _columnIndexOfDarkOnSecondary: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondary")
        val _columnIndexOfDarkSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkSecondaryContainer")
        val _columnIndexOfDarkOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondaryContainer")
        val _columnIndexOfDarkTertiary: Int = getColumnIndexOrThrow(_stmt, "darkTertiary")
        val _columnIndexOfDarkOnTertiary: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiary")
        val _columnIndexOfDarkTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkTertiaryContainer")
        val _columnIndexOfDarkOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiaryContainer")
        val _columnIndexOfDarkError: Int = getColumnIndexOrThrow(_stmt, "darkError")
        val _columnIndexOfDarkOnError: Int = getColumnIndexOrThrow(_stmt, "darkOnError")
        val _columnIndexOfDarkErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkErrorContainer")
        val _columnIndexOfDarkOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnErrorContainer")
        val _columnIndexOfDarkBackground: Int = getColumnIndexOrThrow(_stmt, "darkBackground")
        val _columnIndexOfDarkOnBackground: Int = getColumnIndexOrThrow(_stmt, "darkOnBackground")
        val _columnIndexOfDarkSurface: Int = getColumnIndexOrThrow(_stmt, "darkSurface")
        val _columnIndexOfDarkOnSurface: Int = getColumnIndexOrThrow(_stmt, "darkOnSurface")
        val _columnIndexOfDarkSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkSurfaceVariant")
        val _columnIndexOfDarkOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkOnSurfaceVariant")
        val _columnIndexOfDarkOutline: Int = getColumnIndexOrThrow(_stmt, "darkOutline")
        val _columnIndexOfDarkOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "darkOutlineVariant")
        val _result: CustomThemeEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          val _tmpModifiedTimestamp: Long
          _tmpModifiedTimestamp = _stmt.getLong(_columnIndexOfModifiedTimestamp)
          val _tmpBaseTheme: String?
          if (_stmt.isNull(_columnIndexOfBaseTheme)) {
            _tmpBaseTheme = null
          } else {
            _tmpBaseTheme = _stmt.getText(_columnIndexOfBaseTheme)
          }
          val _tmpSeedPrimary: Int
          _tmpSeedPrimary = _stmt.getLong(_columnIndexOfSeedPrimary).toInt()
          val _tmpSeedSecondary: Int
          _tmpSeedSecondary = _stmt.getLong(_columnIndexOfSeedSecondary).toInt()
          val _tmpSeedTertiary: Int
          _tmpSeedTertiary = _stmt.getLong(_columnIndexOfSeedTertiary).toInt()
          val _tmpLightPrimary: Int
          _tmpLightPrimary = _stmt.getLong(_columnIndexOfLightPrimary).toInt()
          val _tmpLightOnPrimary: Int
          _tmpLightOnPrimary = _stmt.getLong(_columnIndexOfLightOnPrimary).toInt()
          val _tmpLightPrimaryContainer: Int
          _tmpLightPrimaryContainer = _stmt.getLong(_columnIndexOfLightPrimaryContainer).toInt()
          val _tmpLightOnPrimaryContainer: Int
          _tmpLightOnPrimaryContainer = _stmt.getLong(_columnIndexOfLightOnPrimaryContainer).toInt()
          val _tmpLightSecondary: Int
          _tmpLightSecondary = _stmt.getLong(_columnIndexOfLightSecondary).toInt()
          val _tmpLightOnSecondary: Int
          _tmpLightOnSecondary = _stmt.getLong(_columnIndexOfLightOnSecondary).toInt()
          val _tmpLightSecondaryContainer: Int
          _tmpLightSecondaryContainer = _stmt.getLong(_columnIndexOfLightSecondaryContainer).toInt()
          val _tmpLightOnSecondaryContainer: Int
          _tmpLightOnSecondaryContainer = _stmt.getLong(_columnIndexOfLightOnSecondaryContainer).toInt()
          val _tmpLightTertiary: Int
          _tmpLightTertiary = _stmt.getLong(_columnIndexOfLightTertiary).toInt()
          val _tmpLightOnTertiary: Int
          _tmpLightOnTertiary = _stmt.getLong(_columnIndexOfLightOnTertiary).toInt()
          val _tmpLightTertiaryContainer: Int
          _tmpLightTertiaryContainer = _stmt.getLong(_columnIndexOfLightTertiaryContainer).toInt()
          val _tmpLightOnTertiaryContainer: Int
          _tmpLightOnTertiaryContainer = _stmt.getLong(_columnIndexOfLightOnTertiaryContainer).toInt()
          val _tmpLightError: Int
          _tmpLightError = _stmt.getLong(_columnIndexOfLightError).toInt()
          val _tmpLightOnError: Int
          _tmpLightOnError = _stmt.getLong(_columnIndexOfLightOnError).toInt()
          val _tmpLightErrorContainer: Int
          _tmpLightErrorContainer = _stmt.getLong(_columnIndexOfLightErrorContainer).toInt()
          val _tmpLightOnErrorContainer: Int
          _tmpLightOnErrorContainer = _stmt.getLong(_columnIndexOfLightOnErrorContainer).toInt()
          val _tmpLightBackground: Int
          _tmpLightBackground = _stmt.getLong(_columnIndexOfLightBackground).toInt()
          val _tmpLightOnBackground: Int
          _tmpLightOnBackground = _stmt.getLong(_columnIndexOfLightOnBackground).toInt()
          val _tmpLightSurface: Int
          _tmpLightSurface = _stmt.getLong(_columnIndexOfLightSurface).toInt()
          val _tmpLightOnSurface: Int
          _tmpLightOnSurface = _stmt.getLong(_columnIndexOfLightOnSurface).toInt()
          val _tmpLightSurfaceVariant: Int
          _tmpLightSurfaceVariant = _stmt.getLong(_columnIndexOfLightSurfaceVariant).toInt()
          val _tmpLightOnSurfaceVariant: Int
          _tmpLightOnSurfaceVariant = _stmt.getLong(_columnIndexOfLightOnSurfaceVariant).toInt()
          val _tmpLightOutline: Int
          _tmpLightOutline = _stmt.getLong(_columnIndexOfLightOutline).toInt()
          val _tmpLightOutlineVariant: Int
          _tmpLightOutlineVariant = _stmt.getLong(_columnIndexOfLightOutlineVariant).toInt()
          val _tmpDarkPrimary: Int
          _tmpDarkPrimary = _stmt.getLong(_columnIndexOfDarkPrimary).toInt()
          val _tmpDarkOnPrimary: Int
          _tmpDarkOnPrimary = _stmt.getLong(_columnIndexOfDarkOnPrimary).toInt()
          val _tmpDarkPrimaryContainer: Int
          _tmpDarkPrimaryContainer = _stmt.getLong(_columnIndexOfDarkPrimaryContainer).toInt()
          val _tmpDarkOnPrimaryContainer: Int
          _tmpDarkOnPrimaryContainer = _stmt.getLong(_columnIndexOfDarkOnPrimaryContainer).toInt()
          val _tmpDarkSecondary: Int
          _tmpDarkSecondary = _stmt.getLong(_columnIndexOfDarkSecondary).toInt()
          val _tmpDarkOnSecondary: Int
          _tmpDarkOnSecondary = _stmt.getLong(_columnIndexOfDarkOnSecondary).toInt()
          val _tmpDarkSecondaryContainer: Int
          _tmpDarkSecondaryContainer = _stmt.getLong(_columnIndexOfDarkSecondaryContainer).toInt()
          val _tmpDarkOnSecondaryContainer: Int
          _tmpDarkOnSecondaryContainer = _stmt.getLong(_columnIndexOfDarkOnSecondaryContainer).toInt()
          val _tmpDarkTertiary: Int
          _tmpDarkTertiary = _stmt.getLong(_columnIndexOfDarkTertiary).toInt()
          val _tmpDarkOnTertiary: Int
          _tmpDarkOnTertiary = _stmt.getLong(_columnIndexOfDarkOnTertiary).toInt()
          val _tmpDarkTertiaryContainer: Int
          _tmpDarkTertiaryContainer = _stmt.getLong(_columnIndexOfDarkTertiaryContainer).toInt()
          val _tmpDarkOnTertiaryContainer: Int
          _tmpDarkOnTertiaryContainer = _stmt.getLong(_columnIndexOfDarkOnTertiaryContainer).toInt()
          val _tmpDarkError: Int
          _tmpDarkError = _stmt.getLong(_columnIndexOfDarkError).toInt()
          val _tmpDarkOnError: Int
          _tmpDarkOnError = _stmt.getLong(_columnIndexOfDarkOnError).toInt()
          val _tmpDarkErrorContainer: Int
          _tmpDarkErrorContainer = _stmt.getLong(_columnIndexOfDarkErrorContainer).toInt()
          val _tmpDarkOnErrorContainer: Int
          _tmpDarkOnErrorContainer = _stmt.getLong(_columnIndexOfDarkOnErrorContainer).toInt()
          val _tmpDarkBackground: Int
          _tmpDarkBackground = _stmt.getLong(_columnIndexOfDarkBackground).toInt()
          val _tmpDarkOnBackground: Int
          _tmpDarkOnBackground = _stmt.getLong(_columnIndexOfDarkOnBackground).toInt()
          val _tmpDarkSurface: Int
          _tmpDarkSurface = _stmt.getLong(_columnIndexOfDarkSurface).toInt()
          val _tmpDarkOnSurface: Int
          _tmpDarkOnSurface = _stmt.getLong(_columnIndexOfDarkOnSurface).toInt()
          val _tmpDarkSurfaceVariant: Int
          _tmpDarkSurfaceVariant = _stmt.getLong(_columnIndexOfDarkSurfaceVariant).toInt()
          val _tmpDarkOnSurfaceVariant: Int
          _tmpDarkOnSurfaceVariant = _stmt.getLong(_columnIndexOfDarkOnSurfaceVariant).toInt()
          val _tmpDarkOutline: Int
          _tmpDarkOutline = _stmt.getLong(_columnIndexOfDarkOutline).toInt()
          val _tmpDarkOutlineVariant: Int
          _tmpDarkOutlineVariant = _stmt.getLong(_columnIndexOfDarkOutlineVariant).toInt()
          // The entity is built only when a row exists, so the Flow never carries a half-filled
          // entity.
          _result = CustomThemeEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpBaseTheme,_tmpSeedPrimary,_tmpSeedSecondary,_tmpSeedTertiary,_tmpLightPrimary,_tmpLightOnPrimary,_tmpLightPrimaryContainer,_tmpLightOnPrimaryContainer,_tmpLightSecondary,_tmpLightOnSecondary,_tmpLightSecondaryContainer,_tmpLightOnSecondaryContainer,_tmpLightTertiary,_tmpLightOnTertiary,_tmpLightTertiaryContainer,_tmpLightOnTertiaryContainer,_tmpLightError,_tmpLightOnError,_tmpLightErrorContainer,_tmpLightOnErrorContainer,_tmpLightBackground,_tmpLightOnBackground,_tmpLightSurface,_tmpLightOnSurface,_tmpLightSurfaceVariant,_tmpLightOnSurfaceVariant,_tmpLightOutline,_tmpLightOutlineVariant,_tmpDarkPrimary,_tmpDarkOnPrimary,_tmpDarkPrimaryContainer,_tmpDarkOnPrimaryContainer,_tmpDarkSecondary,_tmpDarkOnSecondary,_tmpDarkSecondaryContainer,_tmpDarkOnSecondaryContainer,_tmpDarkTertiary,_tmpDarkOnTertiary,_tmpDarkTertiaryContainer,_tmpDarkOnTertiaryContainer,_tmpDarkError,_tmpDarkOnError,_tmpDarkErrorContainer,_tmpDarkOnErrorContainer,_tmpDarkBackground,_tmpDarkOnBackground,_tmpDarkSurface,_tmpDarkOnSurface,_tmpDarkSurfaceVariant,_tmpDarkOnSurfaceVariant,_tmpDarkOutline,_tmpDarkOutlineVariant)
        } else {
          // A missing row is emitted as null, so collectors see the theme disappear instead of the
          // Flow ending or failing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks a theme up by exact name using = on a read-only connection, without a transaction. LIMIT
   * 1 with no ORDER BY means that if several rows share the same name, the query does not define
   * which of them is returned. No row with that name gives null.
   */
  public override suspend fun getThemeByName(name: String): CustomThemeEntity? {
    val _sql: String = "SELECT * FROM custom_themes WHERE name = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The name is bound as a value, not pasted into the SQL, so quotes or other characters in
        // it cannot change the statement.
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfModifiedTimestamp: Int = getColumnIndexOrThrow(_stmt, "modifiedTimestamp")
        val _columnIndexOfBaseTheme: Int = getColumnIndexOrThrow(_stmt, "baseTheme")
        val _columnIndexOfSeedPrimary: Int = getColumnIndexOrThrow(_stmt, "seedPrimary")
        val _columnIndexOfSeedSecondary: Int = getColumnIndexOrThrow(_stmt, "seedSecondary")
        val _columnIndexOfSeedTertiary: Int = getColumnIndexOrThrow(_stmt, "seedTertiary")
        val _columnIndexOfLightPrimary: Int = getColumnIndexOrThrow(_stmt, "lightPrimary")
        val _columnIndexOfLightOnPrimary: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimary")
        val _columnIndexOfLightPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightPrimaryContainer")
        val _columnIndexOfLightOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimaryContainer")
        val _columnIndexOfLightSecondary: Int = getColumnIndexOrThrow(_stmt, "lightSecondary")
        val _columnIndexOfLightOnSecondary: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondary")
        val _columnIndexOfLightSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightSecondaryContainer")
        val _columnIndexOfLightOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondaryContainer")
        val _columnIndexOfLightTertiary: Int = getColumnIndexOrThrow(_stmt, "lightTertiary")
        val _columnIndexOfLightOnTertiary: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiary")
        val _columnIndexOfLightTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightTertiaryContainer")
        val _columnIndexOfLightOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiaryContainer")
        val _columnIndexOfLightError: Int = getColumnIndexOrThrow(_stmt, "lightError")
        val _columnIndexOfLightOnError: Int = getColumnIndexOrThrow(_stmt, "lightOnError")
        val _columnIndexOfLightErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightErrorContainer")
        val _columnIndexOfLightOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnErrorContainer")
        val _columnIndexOfLightBackground: Int = getColumnIndexOrThrow(_stmt, "lightBackground")
        val _columnIndexOfLightOnBackground: Int = getColumnIndexOrThrow(_stmt, "lightOnBackground")
        val _columnIndexOfLightSurface: Int = getColumnIndexOrThrow(_stmt, "lightSurface")
        val _columnIndexOfLightOnSurface: Int = getColumnIndexOrThrow(_stmt, "lightOnSurface")
        val _columnIndexOfLightSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightSurfaceVariant")
        val _columnIndexOfLightOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightOnSurfaceVariant")
        val _columnIndexOfLightOutline: Int = getColumnIndexOrThrow(_stmt, "lightOutline")
        val _columnIndexOfLightOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "lightOutlineVariant")
        val _columnIndexOfDarkPrimary: Int = getColumnIndexOrThrow(_stmt, "darkPrimary")
        val _columnIndexOfDarkOnPrimary: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimary")
        val _columnIndexOfDarkPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkPrimaryContainer")
        val _columnIndexOfDarkOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimaryContainer")
        val _columnIndexOfDarkSecondary: Int = getColumnIndexOrThrow(_stmt, "darkSecondary")
        val _columnIndexOfDarkOnSecondary: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondary")
        val _columnIndexOfDarkSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkSecondaryContainer")
        val _columnIndexOfDarkOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondaryContainer")
        val _columnIndexOfDarkTertiary: Int = getColumnIndexOrThrow(_stmt, "darkTertiary")
        val _columnIndexOfDarkOnTertiary: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiary")
        val _columnIndexOfDarkTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkTertiaryContainer")
        val _columnIndexOfDarkOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiaryContainer")
        val _columnIndexOfDarkError: Int = getColumnIndexOrThrow(_stmt, "darkError")
        val _columnIndexOfDarkOnError: Int = getColumnIndexOrThrow(_stmt, "darkOnError")
        val _columnIndexOfDarkErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkErrorContainer")
        val _columnIndexOfDarkOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnErrorContainer")
        val _columnIndexOfDarkBackground: Int = getColumnIndexOrThrow(_stmt, "darkBackground")
        val _columnIndexOfDarkOnBackground: Int = getColumnIndexOrThrow(_stmt, "darkOnBackground")
        val _columnIndexOfDarkSurface: Int = getColumnIndexOrThrow(_stmt, "darkSurface")
        val _columnIndexOfDarkOnSurface: Int = getColumnIndexOrThrow(_stmt, "darkOnSurface")
        val _columnIndexOfDarkSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkSurfaceVariant")
        val _columnIndexOfDarkOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkOnSurfaceVariant")
        val _columnIndexOfDarkOutline: Int = getColumnIndexOrThrow(_stmt, "darkOutline")
        val _columnIndexOfDarkOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "darkOutlineVariant")
        val _result: CustomThemeEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          val _tmpModifiedTimestamp: Long
          _tmpModifiedTimestamp = _stmt.getLong(_columnIndexOfModifiedTimestamp)
          val _tmpBaseTheme: String?
          if (_stmt.isNull(_columnIndexOfBaseTheme)) {
            _tmpBaseTheme = null
          } else {
            _tmpBaseTheme = _stmt.getText(_columnIndexOfBaseTheme)
          }
          val _tmpSeedPrimary: Int
          _tmpSeedPrimary = _stmt.getLong(_columnIndexOfSeedPrimary).toInt()
          val _tmpSeedSecondary: Int
          _tmpSeedSecondary = _stmt.getLong(_columnIndexOfSeedSecondary).toInt()
          val _tmpSeedTertiary: Int
          _tmpSeedTertiary = _stmt.getLong(_columnIndexOfSeedTertiary).toInt()
          val _tmpLightPrimary: Int
          _tmpLightPrimary = _stmt.getLong(_columnIndexOfLightPrimary).toInt()
          val _tmpLightOnPrimary: Int
          _tmpLightOnPrimary = _stmt.getLong(_columnIndexOfLightOnPrimary).toInt()
          val _tmpLightPrimaryContainer: Int
          _tmpLightPrimaryContainer = _stmt.getLong(_columnIndexOfLightPrimaryContainer).toInt()
          val _tmpLightOnPrimaryContainer: Int
          _tmpLightOnPrimaryContainer = _stmt.getLong(_columnIndexOfLightOnPrimaryContainer).toInt()
          val _tmpLightSecondary: Int
          _tmpLightSecondary = _stmt.getLong(_columnIndexOfLightSecondary).toInt()
          val _tmpLightOnSecondary: Int
          _tmpLightOnSecondary = _stmt.getLong(_columnIndexOfLightOnSecondary).toInt()
          val _tmpLightSecondaryContainer: Int
          _tmpLightSecondaryContainer = _stmt.getLong(_columnIndexOfLightSecondaryContainer).toInt()
          val _tmpLightOnSecondaryContainer: Int
          _tmpLightOnSecondaryContainer = _stmt.getLong(_columnIndexOfLightOnSecondaryContainer).toInt()
          val _tmpLightTertiary: Int
          _tmpLightTertiary = _stmt.getLong(_columnIndexOfLightTertiary).toInt()
          val _tmpLightOnTertiary: Int
          _tmpLightOnTertiary = _stmt.getLong(_columnIndexOfLightOnTertiary).toInt()
          val _tmpLightTertiaryContainer: Int
          _tmpLightTertiaryContainer = _stmt.getLong(_columnIndexOfLightTertiaryContainer).toInt()
          val _tmpLightOnTertiaryContainer: Int
          _tmpLightOnTertiaryContainer = _stmt.getLong(_columnIndexOfLightOnTertiaryContainer).toInt()
          val _tmpLightError: Int
          _tmpLightError = _stmt.getLong(_columnIndexOfLightError).toInt()
          val _tmpLightOnError: Int
          _tmpLightOnError = _stmt.getLong(_columnIndexOfLightOnError).toInt()
          val _tmpLightErrorContainer: Int
          _tmpLightErrorContainer = _stmt.getLong(_columnIndexOfLightErrorContainer).toInt()
          val _tmpLightOnErrorContainer: Int
          _tmpLightOnErrorContainer = _stmt.getLong(_columnIndexOfLightOnErrorContainer).toInt()
          val _tmpLightBackground: Int
          _tmpLightBackground = _stmt.getLong(_columnIndexOfLightBackground).toInt()
          val _tmpLightOnBackground: Int
          _tmpLightOnBackground = _stmt.getLong(_columnIndexOfLightOnBackground).toInt()
          val _tmpLightSurface: Int
          _tmpLightSurface = _stmt.getLong(_columnIndexOfLightSurface).toInt()
          val _tmpLightOnSurface: Int
          _tmpLightOnSurface = _stmt.getLong(_columnIndexOfLightOnSurface).toInt()
          val _tmpLightSurfaceVariant: Int
          _tmpLightSurfaceVariant = _stmt.getLong(_columnIndexOfLightSurfaceVariant).toInt()
          val _tmpLightOnSurfaceVariant: Int
          _tmpLightOnSurfaceVariant = _stmt.getLong(_columnIndexOfLightOnSurfaceVariant).toInt()
          val _tmpLightOutline: Int
          _tmpLightOutline = _stmt.getLong(_columnIndexOfLightOutline).toInt()
          val _tmpLightOutlineVariant: Int
          _tmpLightOutlineVariant = _stmt.getLong(_columnIndexOfLightOutlineVariant).toInt()
          val _tmpDarkPrimary: Int
          _tmpDarkPrimary = _stmt.getLong(_columnIndexOfDarkPrimary).toInt()
          val _tmpDarkOnPrimary: Int
          _tmpDarkOnPrimary = _stmt.getLong(_columnIndexOfDarkOnPrimary).toInt()
          val _tmpDarkPrimaryContainer: Int
          _tmpDarkPrimaryContainer = _stmt.getLong(_columnIndexOfDarkPrimaryContainer).toInt()
          val _tmpDarkOnPrimaryContainer: Int
          _tmpDarkOnPrimaryContainer = _stmt.getLong(_columnIndexOfDarkOnPrimaryContainer).toInt()
          val _tmpDarkSecondary: Int
          _tmpDarkSecondary = _stmt.getLong(_columnIndexOfDarkSecondary).toInt()
          val _tmpDarkOnSecondary: Int
          _tmpDarkOnSecondary = _stmt.getLong(_columnIndexOfDarkOnSecondary).toInt()
          val _tmpDarkSecondaryContainer: Int
          _tmpDarkSecondaryContainer = _stmt.getLong(_columnIndexOfDarkSecondaryContainer).toInt()
          val _tmpDarkOnSecondaryContainer: Int
          _tmpDarkOnSecondaryContainer = _stmt.getLong(_columnIndexOfDarkOnSecondaryContainer).toInt()
          val _tmpDarkTertiary: Int
          _tmpDarkTertiary = _stmt.getLong(_columnIndexOfDarkTertiary).toInt()
          val _tmpDarkOnTertiary: Int
          _tmpDarkOnTertiary = _stmt.getLong(_columnIndexOfDarkOnTertiary).toInt()
          val _tmpDarkTertiaryContainer: Int
          _tmpDarkTertiaryContainer = _stmt.getLong(_columnIndexOfDarkTertiaryContainer).toInt()
          val _tmpDarkOnTertiaryContainer: Int
          _tmpDarkOnTertiaryContainer = _stmt.getLong(_columnIndexOfDarkOnTertiaryContainer).toInt()
          val _tmpDarkError: Int
          _tmpDarkError = _stmt.getLong(_columnIndexOfDarkError).toInt()
          val _tmpDarkOnError: Int
          _tmpDarkOnError = _stmt.getLong(_columnIndexOfDarkOnError).toInt()
          val _tmpDarkErrorContainer: Int
          _tmpDarkErrorContainer = _stmt.getLong(_columnIndexOfDarkErrorContainer).toInt()
          val _tmpDarkOnErrorContainer: Int
          _tmpDarkOnErrorContainer = _stmt.getLong(_columnIndexOfDarkOnErrorContainer).toInt()
          val _tmpDarkBackground: Int
          _tmpDarkBackground = _stmt.getLong(_columnIndexOfDarkBackground).toInt()
          val _tmpDarkOnBackground: Int
          _tmpDarkOnBackground = _stmt.getLong(_columnIndexOfDarkOnBackground).toInt()
          val _tmpDarkSurface: Int
          _tmpDarkSurface = _stmt.getLong(_columnIndexOfDarkSurface).toInt()
          val _tmpDarkOnSurface: Int
          _tmpDarkOnSurface = _stmt.getLong(_columnIndexOfDarkOnSurface).toInt()
          val _tmpDarkSurfaceVariant: Int
          _tmpDarkSurfaceVariant = _stmt.getLong(_columnIndexOfDarkSurfaceVariant).toInt()
          val _tmpDarkOnSurfaceVariant: Int
          _tmpDarkOnSurfaceVariant = _stmt.getLong(_columnIndexOfDarkOnSurfaceVariant).toInt()
          val _tmpDarkOutline: Int
          _tmpDarkOutline = _stmt.getLong(_columnIndexOfDarkOutline).toInt()
          val _tmpDarkOutlineVariant: Int
          _tmpDarkOutlineVariant = _stmt.getLong(_columnIndexOfDarkOutlineVariant).toInt()
          // Built from the one row the LIMIT allows, with the same column-to-argument order as the
          // other readers.
          _result = CustomThemeEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpBaseTheme,_tmpSeedPrimary,_tmpSeedSecondary,_tmpSeedTertiary,_tmpLightPrimary,_tmpLightOnPrimary,_tmpLightPrimaryContainer,_tmpLightOnPrimaryContainer,_tmpLightSecondary,_tmpLightOnSecondary,_tmpLightSecondaryContainer,_tmpLightOnSecondaryContainer,_tmpLightTertiary,_tmpLightOnTertiary,_tmpLightTertiaryContainer,_tmpLightOnTertiaryContainer,_tmpLightError,_tmpLightOnError,_tmpLightErrorContainer,_tmpLightOnErrorContainer,_tmpLightBackground,_tmpLightOnBackground,_tmpLightSurface,_tmpLightOnSurface,_tmpLightSurfaceVariant,_tmpLightOnSurfaceVariant,_tmpLightOutline,_tmpLightOutlineVariant,_tmpDarkPrimary,_tmpDarkOnPrimary,_tmpDarkPrimaryContainer,_tmpDarkOnPrimaryContainer,_tmpDarkSecondary,_tmpDarkOnSecondary,_tmpDarkSecondaryContainer,_tmpDarkOnSecondaryContainer,_tmpDarkTertiary,_tmpDarkOnTertiary,_tmpDarkTertiaryContainer,_tmpDarkOnTertiaryContainer,_tmpDarkError,_tmpDarkOnError,_tmpDarkErrorContainer,_tmpDarkOnErrorContainer,_tmpDarkBackground,_tmpDarkOnBackground,_tmpDarkSurface,_tmpDarkOnSurface,_tmpDarkSurfaceVariant,_tmpDarkOnSurfaceVariant,_tmpDarkOutline,_tmpDarkOutlineVariant)
        } else {
          // No theme has that name, so null is returned.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Answers whether a theme other than excludeId already uses the name. Example: rows (1, "Ocean")
   * and (2, "Forest"); themeNameExists("Ocean", 1) is false because the only match is the excluded
   * row, while themeNameExists("Ocean", 2) is true. Passing an id that no row has checks the name
   * against every theme.
   */
  public override suspend fun themeNameExists(name: String, excludeId: Long): Boolean {
    // EXISTS stops at the first matching row and yields a single 0 or 1, so this query returns
    // exactly one row whether or not any theme matches.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM custom_themes WHERE name = ? AND id != ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Two placeholders, bound in the order they appear in the SQL: the name first, then the id
        // to exclude.
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindLong(_argIndex, excludeId)
        val _result: Boolean
        // EXISTS always yields one row, so the else branch only covers step returning false and
        // then reports that the name is not taken.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is read by position, because the EXISTS expression has no column name a
          // lookup could use.
          _tmp = _stmt.getLong(0).toInt()
          // Any nonzero value counts as true; EXISTS produces 1 on a match and 0 otherwise.
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows in a read-only one-shot query. An empty table gives 0 from COUNT(*) itself,
   * not from the fallback branch.
   */
  public override suspend fun getThemeCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM custom_themes"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT(*) comes back as a 64-bit integer and is narrowed with toInt, which gives the
          // exact count as long as it is no more than 2147483647.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Fallback for a statement that yields no row. COUNT(*) without GROUP BY always yields
          // exactly one row, so a working statement does not take this branch.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The same count as a Flow, recomputed after each write to custom_themes. For example it emits
   * 3, then 4 after an insert, then 3 again after a delete. An update that changes no row count
   * still triggers a rerun and can emit the same number again.
   */
  public override fun getThemeCountFlow(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM custom_themes"
    return createFlow(__db, false, arrayOf("custom_themes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search over name and description. The pattern is built inside the SQL by adding % on
   * both sides of the bound text, so the query "sea" becomes '%sea%'. That matches "Seaside" or a
   * description containing "deep sea", because SQLite's LIKE ignores ASCII letter case by default.
   * An empty query gives '%%', which matches every row whose name or description is not NULL. A %
   * or _ typed into the query acts as a wildcard, not a literal character.
   */
  public override fun searchThemes(query: String): Flow<List<CustomThemeEntity>> {
    // trimMargin removes the indentation up to each | marker and drops the blank first and last
    // lines. What remains is the SQL with at most blank lines and spaces around it, which SQLite
    // ignores.
    val _sql: String = """
        |
        |        SELECT * FROM custom_themes
        |        WHERE name LIKE '%' || ? || '%'
        |        OR description LIKE '%' || ? || '%'
        |        ORDER BY createdTimestamp DESC
        |    
        """.trimMargin()
    // Reruns on every write to custom_themes with the same bound query, so a search result list
    // updates as themes are added, renamed or deleted.
    return createFlow(__db, false, arrayOf("custom_themes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same text is bound twice, once for the name pattern and once for the description
        // pattern, because the SQL uses two separate placeholders.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfModifiedTimestamp: Int = getColumnIndexOrThrow(_stmt, "modifiedTimestamp")
        val _columnIndexOfBaseTheme: Int = getColumnIndexOrThrow(_stmt, "baseTheme")
        val _columnIndexOfSeedPrimary: Int = getColumnIndexOrThrow(_stmt, "seedPrimary")
        val _columnIndexOfSeedSecondary: Int = getColumnIndexOrThrow(_stmt, "seedSecondary")
        val _columnIndexOfSeedTertiary: Int = getColumnIndexOrThrow(_stmt, "seedTertiary")
        val _columnIndexOfLightPrimary: Int = getColumnIndexOrThrow(_stmt, "lightPrimary")
        val _columnIndexOfLightOnPrimary: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimary")
        val _columnIndexOfLightPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightPrimaryContainer")
        val _columnIndexOfLightOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnPrimaryContainer")
        val _columnIndexOfLightSecondary: Int = getColumnIndexOrThrow(_stmt, "lightSecondary")
        val _columnIndexOfLightOnSecondary: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondary")
        val _columnIndexOfLightSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightSecondaryContainer")
        val _columnIndexOfLightOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnSecondaryContainer")
        val _columnIndexOfLightTertiary: Int = getColumnIndexOrThrow(_stmt, "lightTertiary")
        val _columnIndexOfLightOnTertiary: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiary")
        val _columnIndexOfLightTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightTertiaryContainer")
        val _columnIndexOfLightOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnTertiaryContainer")
        val _columnIndexOfLightError: Int = getColumnIndexOrThrow(_stmt, "lightError")
        val _columnIndexOfLightOnError: Int = getColumnIndexOrThrow(_stmt, "lightOnError")
        val _columnIndexOfLightErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightErrorContainer")
        val _columnIndexOfLightOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "lightOnErrorContainer")
        val _columnIndexOfLightBackground: Int = getColumnIndexOrThrow(_stmt, "lightBackground")
        val _columnIndexOfLightOnBackground: Int = getColumnIndexOrThrow(_stmt, "lightOnBackground")
        val _columnIndexOfLightSurface: Int = getColumnIndexOrThrow(_stmt, "lightSurface")
        val _columnIndexOfLightOnSurface: Int = getColumnIndexOrThrow(_stmt, "lightOnSurface")
        val _columnIndexOfLightSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightSurfaceVariant")
        val _columnIndexOfLightOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "lightOnSurfaceVariant")
        val _columnIndexOfLightOutline: Int = getColumnIndexOrThrow(_stmt, "lightOutline")
        val _columnIndexOfLightOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "lightOutlineVariant")
        val _columnIndexOfDarkPrimary: Int = getColumnIndexOrThrow(_stmt, "darkPrimary")
        val _columnIndexOfDarkOnPrimary: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimary")
        val _columnIndexOfDarkPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkPrimaryContainer")
        val _columnIndexOfDarkOnPrimaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnPrimaryContainer")
        val _columnIndexOfDarkSecondary: Int = getColumnIndexOrThrow(_stmt, "darkSecondary")
        val _columnIndexOfDarkOnSecondary: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondary")
        val _columnIndexOfDarkSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkSecondaryContainer")
        val _columnIndexOfDarkOnSecondaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnSecondaryContainer")
        val _columnIndexOfDarkTertiary: Int = getColumnIndexOrThrow(_stmt, "darkTertiary")
        val _columnIndexOfDarkOnTertiary: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiary")
        val _columnIndexOfDarkTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkTertiaryContainer")
        val _columnIndexOfDarkOnTertiaryContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnTertiaryContainer")
        val _columnIndexOfDarkError: Int = getColumnIndexOrThrow(_stmt, "darkError")
        val _columnIndexOfDarkOnError: Int = getColumnIndexOrThrow(_stmt, "darkOnError")
        val _columnIndexOfDarkErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkErrorContainer")
        val _columnIndexOfDarkOnErrorContainer: Int = getColumnIndexOrThrow(_stmt, "darkOnErrorContainer")
        val _columnIndexOfDarkBackground: Int = getColumnIndexOrThrow(_stmt, "darkBackground")
        val _columnIndexOfDarkOnBackground: Int = getColumnIndexOrThrow(_stmt, "darkOnBackground")
        val _columnIndexOfDarkSurface: Int = getColumnIndexOrThrow(_stmt, "darkSurface")
        val _columnIndexOfDarkOnSurface: Int = getColumnIndexOrThrow(_stmt, "darkOnSurface")
        val _columnIndexOfDarkSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkSurfaceVariant")
        val _columnIndexOfDarkOnSurfaceVariant: Int = getColumnIndexOrThrow(_stmt, "darkOnSurfaceVariant")
        val _columnIndexOfDarkOutline: Int = getColumnIndexOrThrow(_stmt, "darkOutline")
        val _columnIndexOfDarkOutlineVariant: Int = getColumnIndexOrThrow(_stmt, "darkOutlineVariant")
        // Collects every match. A query that matches nothing emits an empty list, and the order is
        // newest createdTimestamp first, as in getAllThemes.
        val _result: MutableList<CustomThemeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CustomThemeEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCreatedTimestamp: Long
          _tmpCreatedTimestamp = _stmt.getLong(_columnIndexOfCreatedTimestamp)
          val _tmpModifiedTimestamp: Long
          _tmpModifiedTimestamp = _stmt.getLong(_columnIndexOfModifiedTimestamp)
          val _tmpBaseTheme: String?
          if (_stmt.isNull(_columnIndexOfBaseTheme)) {
            _tmpBaseTheme = null
          } else {
            _tmpBaseTheme = _stmt.getText(_columnIndexOfBaseTheme)
          }
          val _tmpSeedPrimary: Int
          _tmpSeedPrimary = _stmt.getLong(_columnIndexOfSeedPrimary).toInt()
          val _tmpSeedSecondary: Int
          _tmpSeedSecondary = _stmt.getLong(_columnIndexOfSeedSecondary).toInt()
          val _tmpSeedTertiary: Int
          _tmpSeedTertiary = _stmt.getLong(_columnIndexOfSeedTertiary).toInt()
          val _tmpLightPrimary: Int
          _tmpLightPrimary = _stmt.getLong(_columnIndexOfLightPrimary).toInt()
          val _tmpLightOnPrimary: Int
          _tmpLightOnPrimary = _stmt.getLong(_columnIndexOfLightOnPrimary).toInt()
          val _tmpLightPrimaryContainer: Int
          _tmpLightPrimaryContainer = _stmt.getLong(_columnIndexOfLightPrimaryContainer).toInt()
          val _tmpLightOnPrimaryContainer: Int
          _tmpLightOnPrimaryContainer = _stmt.getLong(_columnIndexOfLightOnPrimaryContainer).toInt()
          val _tmpLightSecondary: Int
          _tmpLightSecondary = _stmt.getLong(_columnIndexOfLightSecondary).toInt()
          val _tmpLightOnSecondary: Int
          _tmpLightOnSecondary = _stmt.getLong(_columnIndexOfLightOnSecondary).toInt()
          val _tmpLightSecondaryContainer: Int
          _tmpLightSecondaryContainer = _stmt.getLong(_columnIndexOfLightSecondaryContainer).toInt()
          val _tmpLightOnSecondaryContainer: Int
          _tmpLightOnSecondaryContainer = _stmt.getLong(_columnIndexOfLightOnSecondaryContainer).toInt()
          val _tmpLightTertiary: Int
          _tmpLightTertiary = _stmt.getLong(_columnIndexOfLightTertiary).toInt()
          val _tmpLightOnTertiary: Int
          _tmpLightOnTertiary = _stmt.getLong(_columnIndexOfLightOnTertiary).toInt()
          val _tmpLightTertiaryContainer: Int
          _tmpLightTertiaryContainer = _stmt.getLong(_columnIndexOfLightTertiaryContainer).toInt()
          val _tmpLightOnTertiaryContainer: Int
          _tmpLightOnTertiaryContainer = _stmt.getLong(_columnIndexOfLightOnTertiaryContainer).toInt()
          val _tmpLightError: Int
          _tmpLightError = _stmt.getLong(_columnIndexOfLightError).toInt()
          val _tmpLightOnError: Int
          _tmpLightOnError = _stmt.getLong(_columnIndexOfLightOnError).toInt()
          val _tmpLightErrorContainer: Int
          _tmpLightErrorContainer = _stmt.getLong(_columnIndexOfLightErrorContainer).toInt()
          val _tmpLightOnErrorContainer: Int
          _tmpLightOnErrorContainer = _stmt.getLong(_columnIndexOfLightOnErrorContainer).toInt()
          val _tmpLightBackground: Int
          _tmpLightBackground = _stmt.getLong(_columnIndexOfLightBackground).toInt()
          val _tmpLightOnBackground: Int
          _tmpLightOnBackground = _stmt.getLong(_columnIndexOfLightOnBackground).toInt()
          val _tmpLightSurface: Int
          _tmpLightSurface = _stmt.getLong(_columnIndexOfLightSurface).toInt()
          val _tmpLightOnSurface: Int
          _tmpLightOnSurface = _stmt.getLong(_columnIndexOfLightOnSurface).toInt()
          val _tmpLightSurfaceVariant: Int
          _tmpLightSurfaceVariant = _stmt.getLong(_columnIndexOfLightSurfaceVariant).toInt()
          val _tmpLightOnSurfaceVariant: Int
          _tmpLightOnSurfaceVariant = _stmt.getLong(_columnIndexOfLightOnSurfaceVariant).toInt()
          val _tmpLightOutline: Int
          _tmpLightOutline = _stmt.getLong(_columnIndexOfLightOutline).toInt()
          val _tmpLightOutlineVariant: Int
          _tmpLightOutlineVariant = _stmt.getLong(_columnIndexOfLightOutlineVariant).toInt()
          val _tmpDarkPrimary: Int
          _tmpDarkPrimary = _stmt.getLong(_columnIndexOfDarkPrimary).toInt()
          val _tmpDarkOnPrimary: Int
          _tmpDarkOnPrimary = _stmt.getLong(_columnIndexOfDarkOnPrimary).toInt()
          val _tmpDarkPrimaryContainer: Int
          _tmpDarkPrimaryContainer = _stmt.getLong(_columnIndexOfDarkPrimaryContainer).toInt()
          val _tmpDarkOnPrimaryContainer: Int
          _tmpDarkOnPrimaryContainer = _stmt.getLong(_columnIndexOfDarkOnPrimaryContainer).toInt()
          val _tmpDarkSecondary: Int
          _tmpDarkSecondary = _stmt.getLong(_columnIndexOfDarkSecondary).toInt()
          val _tmpDarkOnSecondary: Int
          _tmpDarkOnSecondary = _stmt.getLong(_columnIndexOfDarkOnSecondary).toInt()
          val _tmpDarkSecondaryContainer: Int
          _tmpDarkSecondaryContainer = _stmt.getLong(_columnIndexOfDarkSecondaryContainer).toInt()
          val _tmpDarkOnSecondaryContainer: Int
          _tmpDarkOnSecondaryContainer = _stmt.getLong(_columnIndexOfDarkOnSecondaryContainer).toInt()
          val _tmpDarkTertiary: Int
          _tmpDarkTertiary = _stmt.getLong(_columnIndexOfDarkTertiary).toInt()
          val _tmpDarkOnTertiary: Int
          _tmpDarkOnTertiary = _stmt.getLong(_columnIndexOfDarkOnTertiary).toInt()
          val _tmpDarkTertiaryContainer: Int
          _tmpDarkTertiaryContainer = _stmt.getLong(_columnIndexOfDarkTertiaryContainer).toInt()
          val _tmpDarkOnTertiaryContainer: Int
          _tmpDarkOnTertiaryContainer = _stmt.getLong(_columnIndexOfDarkOnTertiaryContainer).toInt()
          val _tmpDarkError: Int
          _tmpDarkError = _stmt.getLong(_columnIndexOfDarkError).toInt()
          val _tmpDarkOnError: Int
          _tmpDarkOnError = _stmt.getLong(_columnIndexOfDarkOnError).toInt()
          val _tmpDarkErrorContainer: Int
          _tmpDarkErrorContainer = _stmt.getLong(_columnIndexOfDarkErrorContainer).toInt()
          val _tmpDarkOnErrorContainer: Int
          _tmpDarkOnErrorContainer = _stmt.getLong(_columnIndexOfDarkOnErrorContainer).toInt()
          val _tmpDarkBackground: Int
          _tmpDarkBackground = _stmt.getLong(_columnIndexOfDarkBackground).toInt()
          val _tmpDarkOnBackground: Int
          _tmpDarkOnBackground = _stmt.getLong(_columnIndexOfDarkOnBackground).toInt()
          val _tmpDarkSurface: Int
          _tmpDarkSurface = _stmt.getLong(_columnIndexOfDarkSurface).toInt()
          val _tmpDarkOnSurface: Int
          _tmpDarkOnSurface = _stmt.getLong(_columnIndexOfDarkOnSurface).toInt()
          val _tmpDarkSurfaceVariant: Int
          _tmpDarkSurfaceVariant = _stmt.getLong(_columnIndexOfDarkSurfaceVariant).toInt()
          val _tmpDarkOnSurfaceVariant: Int
          _tmpDarkOnSurfaceVariant = _stmt.getLong(_columnIndexOfDarkOnSurfaceVariant).toInt()
          val _tmpDarkOutline: Int
          _tmpDarkOutline = _stmt.getLong(_columnIndexOfDarkOutline).toInt()
          val _tmpDarkOutlineVariant: Int
          _tmpDarkOutlineVariant = _stmt.getLong(_columnIndexOfDarkOutlineVariant).toInt()
          // Each matching row becomes a full entity with all 57 fields, not just the name and
          // description that were searched.
          _item = CustomThemeEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpBaseTheme,_tmpSeedPrimary,_tmpSeedSecondary,_tmpSeedTertiary,_tmpLightPrimary,_tmpLightOnPrimary,_tmpLightPrimaryContainer,_tmpLightOnPrimaryContainer,_tmpLightSecondary,_tmpLightOnSecondary,_tmpLightSecondaryContainer,_tmpLightOnSecondaryContainer,_tmpLightTertiary,_tmpLightOnTertiary,_tmpLightTertiaryContainer,_tmpLightOnTertiaryContainer,_tmpLightError,_tmpLightOnError,_tmpLightErrorContainer,_tmpLightOnErrorContainer,_tmpLightBackground,_tmpLightOnBackground,_tmpLightSurface,_tmpLightOnSurface,_tmpLightSurfaceVariant,_tmpLightOnSurfaceVariant,_tmpLightOutline,_tmpLightOutlineVariant,_tmpDarkPrimary,_tmpDarkOnPrimary,_tmpDarkPrimaryContainer,_tmpDarkOnPrimaryContainer,_tmpDarkSecondary,_tmpDarkOnSecondary,_tmpDarkSecondaryContainer,_tmpDarkOnSecondaryContainer,_tmpDarkTertiary,_tmpDarkOnTertiary,_tmpDarkTertiaryContainer,_tmpDarkOnTertiaryContainer,_tmpDarkError,_tmpDarkOnError,_tmpDarkErrorContainer,_tmpDarkOnErrorContainer,_tmpDarkBackground,_tmpDarkOnBackground,_tmpDarkSurface,_tmpDarkOnSurface,_tmpDarkSurfaceVariant,_tmpDarkOnSurfaceVariant,_tmpDarkOutline,_tmpDarkOutlineVariant)
          _result.add(_item)
        }
        // The finished list is the value emitted for this run of the search.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row with the given id inside a write transaction. An id with no row deletes
   * nothing and raises no error, and the number of rows removed is not returned. Any collector of
   * the Flows above sees a new emission afterwards, because the table was written.
   */
  public override suspend fun deleteTheme(id: Long): Unit {
    val _sql: String = "DELETE FROM custom_themes WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // One step runs the DELETE to completion. A DELETE returns no result rows, so the Boolean
        // that step returns is not used.
        _stmt.step()
      } finally {
        // Closed in finally so the statement is released even if the delete fails, for example on
        // a constraint error.
        _stmt.close()
      }
    }
  }

  /**
   * Empties custom_themes with a single statement inside a write transaction. Flows from this
   * class then rerun their queries: getAllThemes emits an empty list and getThemeCountFlow emits
   * 0.
   */
  public override suspend fun deleteAllThemes(): Unit {
    val _sql: String = "DELETE FROM custom_themes"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE with no WHERE clause removes every row in this one step.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only name, description and modifiedTimestamp of one row, leaving createdTimestamp,
   * baseTheme and every color as they are stored; updateTheme, by contrast, rewrites all 57
   * columns. A missing id updates nothing and raises no error. This plain UPDATE has no OR
   * REPLACE, so a constraint violation aborts the statement and throws instead of deleting the
   * other row.
   */
  public override suspend fun updateThemeMetadata(
    id: Long,
    name: String,
    description: String,
    modifiedTimestamp: Long,
  ): Unit {
    val _sql: String = "UPDATE custom_themes SET name = ?, description = ?, modifiedTimestamp = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Values are bound in the order their placeholders appear: the three SET values first,
        // then the id for the WHERE clause. Swapping name and description would still compile,
        // since both are String, and would store each in the other's column.
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, description)
        _argIndex = 3
        _stmt.bindLong(_argIndex, modifiedTimestamp)
        _argIndex = 4
        // Slot 4 is the WHERE id, so this is the only value that selects the row; the first three
        // only supply new contents.
        _stmt.bindLong(_argIndex, id)
        // One step carries out the UPDATE; the number of rows it changed is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters reports no converter classes, because every column here maps directly to
   * a Long, an Int or a String and needs no type converter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
