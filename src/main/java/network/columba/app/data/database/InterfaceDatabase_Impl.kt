/*
 * Implements the interfaces database on top of a SQLite connection, defining one `interfaces`
 * table and handing out a single DAO for it. The Room runtime drives the delegate built in
 * createOpenDelegate: it creates tables on a fresh file, wraps migrations with the pre/post hooks,
 * checks the live table against the expected columns, and starts change tracking on each open. The
 * invalidation tracker and clearAllTables both name only `interfaces`. The schema is at version 1
 * and has no auto-migrations.
 */
package network.columba.app.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import network.columba.app.data.database.dao.InterfaceDao
import network.columba.app.data.database.dao.InterfaceDao_Impl

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "PackageDirectoryMismatch", "ReplaceJavaStaticMethodWithKotlinAnalog", "RedundantVisibilityModifier"])
public class InterfaceDatabase_Impl : InterfaceDatabase() {
  /**
   * The DAO is built on the first interfaceDao() call and then reused. Kotlin's default lazy is
   * synchronized, so callers racing on first access still share one instance.
   */
  private val _interfaceDao: Lazy<InterfaceDao> = lazy {
    InterfaceDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash must stay equal to the identity hash that createAllTables writes into
    // room_master_table. Room compares them when it opens the file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "ead387c8e716e57c090b48eab7d2845c", "90571d158a3b5c67be1f2af0102cb723") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `interfaces` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `configJson` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 and INSERT OR REPLACE keep exactly one identity row, even if this
        // statement runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ead387c8e716e57c090b48eab7d2845c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `interfaces`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // This runs on every open, not only on creation, so change notifications for `interfaces`
        // work for each new connection.
        internalInitInvalidationTracker(connection)
      }

      // Sync triggers for full-text tables are dropped before any migration runs.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsInterfaces: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A primaryKeyPosition of 1 makes id the sole key column. The value 0 on every other
        // column means that column is not part of the key.
        _columnsInterfaces.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsInterfaces.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsInterfaces.put("type", TableInfo.Column(name = "type", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsInterfaces.put("enabled", TableInfo.Column(name = "enabled", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsInterfaces.put("configJson", TableInfo.Column(name = "configJson", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsInterfaces.put("displayOrder", TableInfo.Column(name = "displayOrder", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInterfaces: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInterfaces: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInterfaces: TableInfo = TableInfo("interfaces", _columnsInterfaces, _foreignKeysInterfaces, _indicesInterfaces)
        val _existingInterfaces: TableInfo = TableInfo.read(connection, "interfaces")
        // TableInfo equality compares columns, foreign keys and indices. If the live table lacked
        // displayOrder, for example, the result would be false with an Expected/Found message, and
        // the open would fail.
        if (!_infoInterfaces.equals(_existingInterfaces)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |interfaces(network.columba.app.data.database.entity.InterfaceEntity).
              | Expected:
              |""".trimMargin() + _infoInterfaces + """
              |
              | Found:
              |""".trimMargin() + _existingInterfaces)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both maps are empty because no full-text tables or views are declared. The tracker watches
    // only `interfaces`.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "interfaces")
  }

  public override fun clearAllTables() {
    // Passing false reports that no foreign keys need handling, which matches the empty
    // foreign-key set used in validation.
    super.performClear(false, "interfaces")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The runtime uses this map to find the converters the DAO requires.
    _typeConvertersMap.put(InterfaceDao::class, InterfaceDao_Impl.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is empty to match the empty spec set above, so schema changes must come from manually
   * supplied migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun interfaceDao(): InterfaceDao = _interfaceDao.value
}
