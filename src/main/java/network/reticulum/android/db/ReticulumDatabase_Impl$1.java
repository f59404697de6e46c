/*
 * Tells Room's RoomOpenHelper how to create, drop, open and check the nine-table SQLite schema
 * behind ReticulumDatabase_Impl, which builds this delegate with version 3. createAllTables writes
 * the DDL plus the room_master_table identity row. onValidateSchema rebuilds the same schema as
 * TableInfo objects and compares it, table by table, with what TableInfo.read finds in the
 * database. onOpen wires the opened connection back into the owning database through that class's
 * static accessors before user callbacks run. The DDL strings and the expected TableInfo values
 * must describe the same columns, keys, defaults and indices, or onValidateSchema reports a
 * mismatch. Every method marks entries in one shared JaCoCo probe array of 182 flags as it runs.
 */
package network.reticulum.android.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * The database field is the only instance state. dropAllTables, onCreate and onOpen read it to
 * reach the owner's callback list, its connection slot and its invalidation tracker.
 */
class ReticulumDatabase_Impl$1 extends RoomOpenHelper.Delegate {
  final ReticulumDatabase_Impl database;

  ReticulumDatabase_Impl$1(final ReticulumDatabase_Impl database, int version) {
    // The version handed to RoomOpenHelper.Delegate is whatever the owner passes; createOpenHelper
    // passes 3.
    super(version);
    // The array comes from the cached holder, so every method of this class writes into the same
    // array; index 0 marks that a delegate was constructed.
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    this.database = database;
    $jacocoInit[0] = true;
  }

  /**
   * Creates nine tables and five indices. IF NOT EXISTS turns each statement into a no-op for a
   * table or index that is already there, so existing rows are kept. tunnels is created before
   * tunnel_paths, which references it.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    // dest_hash is the whole primary key, so each destination has at most one paths row.
    // random_blobs is the only column here with a DEFAULT, and onValidateSchema repeats that
    // default literal exactly.
    db.execSQL("CREATE TABLE IF NOT EXISTS `paths` (`dest_hash` BLOB NOT NULL, `next_hop` BLOB NOT NULL, `hops` INTEGER NOT NULL, `expires` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `interface_hash` BLOB NOT NULL, `announce_hash` BLOB NOT NULL, `state` INTEGER NOT NULL, `failure_count` INTEGER NOT NULL, `random_blobs` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`dest_hash`))");
    $jacocoInit[1] = true;
    // The index name, column and ascending order must match the TableInfo.Index built for paths in
    // onValidateSchema.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_paths_expires` ON `paths` (`expires`)");
    $jacocoInit[2] = true;
    // hash alone is the key, so storing the same packet hash twice conflicts on the primary key.
    // generation gets its own index below.
    db.execSQL("CREATE TABLE IF NOT EXISTS `packet_hashes` (`hash` BLOB NOT NULL, `generation` INTEGER NOT NULL, PRIMARY KEY(`hash`))");
    $jacocoInit[3] = true;
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_packet_hashes_generation` ON `packet_hashes` (`generation`)");
    $jacocoInit[4] = true;
    // app_data is the only nullable column of known_destinations; its TableInfo.Column below uses
    // notNull=false to match.
    db.execSQL("CREATE TABLE IF NOT EXISTS `known_destinations` (`dest_hash` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `packet_hash` BLOB NOT NULL, `public_key` BLOB NOT NULL, `app_data` BLOB, PRIMARY KEY(`dest_hash`))");
    $jacocoInit[5] = true;
    // interface_hash has no NOT NULL, so a tunnel row may omit it; expires is required.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tunnels` (`tunnel_id` BLOB NOT NULL, `interface_hash` BLOB, `expires` INTEGER NOT NULL, PRIMARY KEY(`tunnel_id`))");
    $jacocoInit[6] = true;
    // The key is composite, in the order (tunnel_id, dest_hash). The foreign key deletes a
    // tunnel's tunnel_paths rows along with the tunnels row, but only on connections where foreign
    // keys are enforced, which onOpen switches on.
    db.execSQL("CREATE TABLE IF NOT EXISTS `tunnel_paths` (`tunnel_id` BLOB NOT NULL, `dest_hash` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `received_from` BLOB NOT NULL, `hops` INTEGER NOT NULL, `expires` INTEGER NOT NULL, `packet_hash` BLOB NOT NULL, PRIMARY KEY(`tunnel_id`, `dest_hash`), FOREIGN KEY(`tunnel_id`) REFERENCES `tunnels`(`tunnel_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    $jacocoInit[7] = true;
    // tunnel_id is already the leading key column; this named index still has to exist because
    // onValidateSchema expects index_tunnel_paths_tunnel_id.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_tunnel_paths_tunnel_id` ON `tunnel_paths` (`tunnel_id`)");
    $jacocoInit[8] = true;
    // packet_hash is the key; raw and interface_name are both required.
    db.execSQL("CREATE TABLE IF NOT EXISTS `announce_cache` (`packet_hash` BLOB NOT NULL, `raw` BLOB NOT NULL, `interface_name` TEXT NOT NULL, PRIMARY KEY(`packet_hash`))");
    $jacocoInit[9] = true;
    // One ratchet per dest_hash, indexed by timestamp.
    db.execSQL("CREATE TABLE IF NOT EXISTS `identity_ratchets` (`dest_hash` BLOB NOT NULL, `ratchet` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`dest_hash`))");
    $jacocoInit[10] = true;
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_identity_ratchets_timestamp` ON `identity_ratchets` (`timestamp`)");
    $jacocoInit[11] = true;
    // Twenty-five columns: twelve NOT NULL (discovery_hash, type, transport, name, received,
    // stamp_value, transport_id, network_id, hops, discovered, last_heard, heard_count) and
    // thirteen nullable, from latitude through ifac_netkey. The TableInfo for this table must keep
    // the same split.
    db.execSQL("CREATE TABLE IF NOT EXISTS `discovered_interfaces` (`discovery_hash` BLOB NOT NULL, `type` TEXT NOT NULL, `transport` INTEGER NOT NULL, `name` TEXT NOT NULL, `received` INTEGER NOT NULL, `stamp_value` INTEGER NOT NULL, `transport_id` TEXT NOT NULL, `network_id` TEXT NOT NULL, `hops` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `height` REAL, `reachable_on` TEXT, `port` INTEGER, `frequency` INTEGER, `bandwidth` INTEGER, `spreading_factor` INTEGER, `coding_rate` INTEGER, `modulation` TEXT, `channel` INTEGER, `ifac_netname` TEXT, `ifac_netkey` TEXT, `discovered` INTEGER NOT NULL, `last_heard` INTEGER NOT NULL, `heard_count` INTEGER NOT NULL, PRIMARY KEY(`discovery_hash`))");
    $jacocoInit[12] = true;
    // Index on last_heard, mirrored by index_discovered_interfaces_last_heard in onValidateSchema.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_discovered_interfaces_last_heard` ON `discovered_interfaces` (`last_heard`)");
    $jacocoInit[13] = true;
    // Both columns are required; dest_hash is the key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `destination_ratchets` (`dest_hash` BLOB NOT NULL, `data` BLOB NOT NULL, PRIMARY KEY(`dest_hash`))");
    $jacocoInit[14] = true;
    // Room's bookkeeping table; dropAllTables does not drop it, so it survives a destructive drop.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    $jacocoInit[15] = true;
    // The identity hash written here is the same string that
    // ReticulumDatabase_Impl.createOpenHelper hands to RoomOpenHelper. INSERT OR REPLACE
    // overwrites the row with id 42 if it already exists instead of failing.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a209e55d8d07f4eda8df3e57c580c820')");
    $jacocoInit[16] = true;
  }

  /**
   * Drops the nine entity tables but not room_master_table, then calls onDestructiveMigration on
   * each registered callback with the same connection. The callbacks run after all drops, so they
   * see the database without those tables.
   */
  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    db.execSQL("DROP TABLE IF EXISTS `paths`");
    $jacocoInit[17] = true;
    db.execSQL("DROP TABLE IF EXISTS `packet_hashes`");
    $jacocoInit[18] = true;
    db.execSQL("DROP TABLE IF EXISTS `known_destinations`");
    $jacocoInit[19] = true;
    db.execSQL("DROP TABLE IF EXISTS `tunnels`");
    $jacocoInit[20] = true;
    db.execSQL("DROP TABLE IF EXISTS `tunnel_paths`");
    $jacocoInit[21] = true;
    db.execSQL("DROP TABLE IF EXISTS `announce_cache`");
    $jacocoInit[22] = true;
    db.execSQL("DROP TABLE IF EXISTS `identity_ratchets`");
    $jacocoInit[23] = true;
    db.execSQL("DROP TABLE IF EXISTS `discovered_interfaces`");
    $jacocoInit[24] = true;
    db.execSQL("DROP TABLE IF EXISTS `destination_ratchets`");
    $jacocoInit[25] = true;
    // The list is the owner's protected mCallbacks, reached through a static accessor of
    // ReticulumDatabase_Impl.
    final List<? extends RoomDatabase.Callback> _callbacks = ReticulumDatabase_Impl.getCallbacksForDrop(database);
    // When the list is null, no callback runs and probe 26 is marked instead of 27.
    if (_callbacks != null) {
      $jacocoInit[27] = true;
      final Iterator<? extends RoomDatabase.Callback> iterator = _callbacks.iterator();
      $jacocoInit[28] = true;
      // Probe 30 and probe 31 are set on every turn of the loop, and probe 29 is set once it ends.
      // Callbacks run in list order, and an exception from one stops the rest.
      while (iterator.hasNext()) {
        $jacocoInit[30] = true;
        ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(db);
        $jacocoInit[31] = true;
      }
      $jacocoInit[29] = true;
    } else {
      $jacocoInit[26] = true;
    }
    // Probe 32 marks that the method reached its end on either branch.
    $jacocoInit[32] = true;
  }

  /**
   * Runs no SQL; it only forwards onCreate to each registered callback in list order, skipping
   * them all when the list is null.
   */
  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    final List<? extends RoomDatabase.Callback> _callbacks = ReticulumDatabase_Impl.getCallbacksForCreate(database);
    if (_callbacks != null) {
      $jacocoInit[34] = true;
      final Iterator<? extends RoomDatabase.Callback> iterator = _callbacks.iterator();
      $jacocoInit[35] = true;
      while (iterator.hasNext()) {
        $jacocoInit[37] = true;
        ((RoomDatabase.Callback)iterator.next()).onCreate(db);
        $jacocoInit[38] = true;
      }
      $jacocoInit[36] = true;
    } else {
      $jacocoInit[33] = true;
    }
    $jacocoInit[39] = true;
  }

  /**
   * The order of steps matters. The connection is first stored on the owner, then foreign keys are
   * switched on, then the invalidation tracker is set up on that connection, and only then do user
   * callbacks run. So each callback's onOpen sees enforced foreign keys and a working tracker.
   */
  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    // After this call the owner's mDatabase refers to the connection being opened, which later
    // steps and callbacks rely on.
    ReticulumDatabase_Impl.setDatabase(database, db);
    $jacocoInit[40] = true;
    db.execSQL("PRAGMA foreign_keys = ON");
    $jacocoInit[41] = true;
    ReticulumDatabase_Impl.initInvalidationTracker(database, db);
    $jacocoInit[42] = true;
    // Same callback list as in onCreate and dropAllTables; a null list skips the loop and marks
    // probe 43.
    final List<? extends RoomDatabase.Callback> _callbacks = ReticulumDatabase_Impl.getCallbacksForOpen(database);
    if (_callbacks != null) {
      $jacocoInit[44] = true;
      final Iterator<? extends RoomDatabase.Callback> iterator = _callbacks.iterator();
      $jacocoInit[45] = true;
      while (iterator.hasNext()) {
        $jacocoInit[47] = true;
        ((RoomDatabase.Callback)iterator.next()).onOpen(db);
        $jacocoInit[48] = true;
      }
      $jacocoInit[46] = true;
    } else {
      $jacocoInit[43] = true;
    }
    $jacocoInit[49] = true;
  }

  /**
   * Before any migration runs, drops FTS sync triggers through DBUtil; only probe 50 is recorded.
   */
  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    DBUtil.dropFtsSyncTriggers(db);
    $jacocoInit[50] = true;
  }

  /**
   * No post-migration work; the only effect is marking probe 51.
   */
  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
    ((boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get())[51] = true;
  }

  /**
   * Checks the nine tables in the same order createAllTables makes them. Each block builds the
   * expected TableInfo from columns, foreign keys and indices, reads the live table with
   * TableInfo.read, and returns a failed result at the first table whose TableInfo is not equal.
   * Tables after that one are not checked. The message names the table and its entity class, then
   * prints the expected and found layouts so they can be compared.
   */
  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.get();
    // Capacity 10 matches the ten columns of paths. Each TableInfo.Column takes name, SQL type,
    // notNull, primary-key position (0 when not in the key), default value and origin.
    final HashMap<String, TableInfo.Column> _columnsPaths = new HashMap<String, TableInfo.Column>(10);
    $jacocoInit[52] = true;
    // Primary-key position 1, the only nonzero position in this table, matches PRIMARY
    // KEY(dest_hash).
    _columnsPaths.put("dest_hash", new TableInfo.Column("dest_hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[53] = true;
    _columnsPaths.put("next_hop", new TableInfo.Column("next_hop", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[54] = true;
    _columnsPaths.put("hops", new TableInfo.Column("hops", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[55] = true;
    _columnsPaths.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[56] = true;
    _columnsPaths.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[57] = true;
    _columnsPaths.put("interface_hash", new TableInfo.Column("interface_hash", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[58] = true;
    _columnsPaths.put("announce_hash", new TableInfo.Column("announce_hash", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[59] = true;
    _columnsPaths.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[60] = true;
    _columnsPaths.put("failure_count", new TableInfo.Column("failure_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[61] = true;
    // The default is given as the DDL's literal text, quotes included; a differently written
    // default would make the columns unequal.
    _columnsPaths.put("random_blobs", new TableInfo.Column("random_blobs", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[62] = true;
    // Empty, because paths has no foreign keys; a foreign key found on disk would therefore make
    // the TableInfo objects unequal.
    final HashSet<TableInfo.ForeignKey> _foreignKeysPaths = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[63] = true;
    final HashSet<TableInfo.Index> _indicesPaths = new HashSet<TableInfo.Index>(1);
    $jacocoInit[64] = true;
    // The arguments are index name, unique=false, the column list and the order list; ASC mirrors
    // the plain CREATE INDEX in the DDL.
    _indicesPaths.add(new TableInfo.Index("index_paths_expires", false, Arrays.asList("expires"), Arrays.asList("ASC")));
    $jacocoInit[65] = true;
    final TableInfo _infoPaths = new TableInfo("paths", _columnsPaths, _foreignKeysPaths, _indicesPaths);
    $jacocoInit[66] = true;
    // Reads the live table's columns, foreign keys and indices from the connection passed to this
    // method.
    final TableInfo _existingPaths = TableInfo.read(db, "paths");
    $jacocoInit[67] = true;
    // Any difference in a column, foreign key or index stops validation here with a failed result.
    if (!_infoPaths.equals(_existingPaths)) {
      $jacocoInit[68] = true;
      // The message begins with the table name and entity class, so a mismatch points straight at
      // the entity to compare with the DDL.
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "paths(network.reticulum.android.db.entity.PathEntity).\n Expected:\n" + _infoPaths + "\n Found:\n" + _existingPaths);
      $jacocoInit[69] = true;
      return result;
    }
    // Two columns: hash as key position 1 and generation as a required integer.
    final HashMap<String, TableInfo.Column> _columnsPacketHashes = new HashMap<String, TableInfo.Column>(2);
    $jacocoInit[70] = true;
    _columnsPacketHashes.put("hash", new TableInfo.Column("hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[71] = true;
    _columnsPacketHashes.put("generation", new TableInfo.Column("generation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[72] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysPacketHashes = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[73] = true;
    final HashSet<TableInfo.Index> _indicesPacketHashes = new HashSet<TableInfo.Index>(1);
    $jacocoInit[74] = true;
    // Mirrors index_packet_hashes_generation; unique=false, because many hashes share a generation
    // value.
    _indicesPacketHashes.add(new TableInfo.Index("index_packet_hashes_generation", false, Arrays.asList("generation"), Arrays.asList("ASC")));
    $jacocoInit[75] = true;
    final TableInfo _infoPacketHashes = new TableInfo("packet_hashes", _columnsPacketHashes, _foreignKeysPacketHashes, _indicesPacketHashes);
    $jacocoInit[76] = true;
    final TableInfo _existingPacketHashes = TableInfo.read(db, "packet_hashes");
    $jacocoInit[77] = true;
    if (!_infoPacketHashes.equals(_existingPacketHashes)) {
      $jacocoInit[78] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "packet_hashes(network.reticulum.android.db.entity.PacketHashEntity).\n Expected:\n" + _infoPacketHashes + "\n Found:\n" + _existingPacketHashes);
      $jacocoInit[79] = true;
      return result;
    }
    // Capacity 5 matches the five columns of known_destinations.
    final HashMap<String, TableInfo.Column> _columnsKnownDestinations = new HashMap<String, TableInfo.Column>(5);
    $jacocoInit[80] = true;
    _columnsKnownDestinations.put("dest_hash", new TableInfo.Column("dest_hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[81] = true;
    _columnsKnownDestinations.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[82] = true;
    _columnsKnownDestinations.put("packet_hash", new TableInfo.Column("packet_hash", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[83] = true;
    _columnsKnownDestinations.put("public_key", new TableInfo.Column("public_key", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[84] = true;
    // notNull=false is what allows app_data rows without data, matching the missing NOT NULL in
    // the DDL.
    _columnsKnownDestinations.put("app_data", new TableInfo.Column("app_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[85] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysKnownDestinations = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[86] = true;
    // known_destinations declares no index, so an empty set is expected.
    final HashSet<TableInfo.Index> _indicesKnownDestinations = new HashSet<TableInfo.Index>(0);
    $jacocoInit[87] = true;
    final TableInfo _infoKnownDestinations = new TableInfo("known_destinations", _columnsKnownDestinations, _foreignKeysKnownDestinations, _indicesKnownDestinations);
    $jacocoInit[88] = true;
    final TableInfo _existingKnownDestinations = TableInfo.read(db, "known_destinations");
    $jacocoInit[89] = true;
    if (!_infoKnownDestinations.equals(_existingKnownDestinations)) {
      $jacocoInit[90] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "known_destinations(network.reticulum.android.db.entity.KnownDestinationEntity).\n Expected:\n" + _infoKnownDestinations + "\n Found:\n" + _existingKnownDestinations);
      $jacocoInit[91] = true;
      return result;
    }
    // Three columns. Only tunnel_id is in the key, and interface_hash is optional.
    final HashMap<String, TableInfo.Column> _columnsTunnels = new HashMap<String, TableInfo.Column>(3);
    $jacocoInit[92] = true;
    _columnsTunnels.put("tunnel_id", new TableInfo.Column("tunnel_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[93] = true;
    // Must stay notNull=false as long as the DDL lets interface_hash be null.
    _columnsTunnels.put("interface_hash", new TableInfo.Column("interface_hash", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[94] = true;
    _columnsTunnels.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[95] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysTunnels = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[96] = true;
    final HashSet<TableInfo.Index> _indicesTunnels = new HashSet<TableInfo.Index>(0);
    $jacocoInit[97] = true;
    final TableInfo _infoTunnels = new TableInfo("tunnels", _columnsTunnels, _foreignKeysTunnels, _indicesTunnels);
    $jacocoInit[98] = true;
    final TableInfo _existingTunnels = TableInfo.read(db, "tunnels");
    $jacocoInit[99] = true;
    if (!_infoTunnels.equals(_existingTunnels)) {
      $jacocoInit[100] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "tunnels(network.reticulum.android.db.entity.TunnelEntity).\n Expected:\n" + _infoTunnels + "\n Found:\n" + _existingTunnels);
      $jacocoInit[101] = true;
      return result;
    }
    // Capacity 7 for the seven tunnel_paths columns.
    final HashMap<String, TableInfo.Column> _columnsTunnelPaths = new HashMap<String, TableInfo.Column>(7);
    $jacocoInit[102] = true;
    // Positions 1 and 2 fix the key order (tunnel_id, dest_hash). Swapping them would no longer
    // match PRIMARY KEY(`tunnel_id`, `dest_hash`).
    _columnsTunnelPaths.put("tunnel_id", new TableInfo.Column("tunnel_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[103] = true;
    _columnsTunnelPaths.put("dest_hash", new TableInfo.Column("dest_hash", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[104] = true;
    _columnsTunnelPaths.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[105] = true;
    _columnsTunnelPaths.put("received_from", new TableInfo.Column("received_from", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[106] = true;
    _columnsTunnelPaths.put("hops", new TableInfo.Column("hops", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[107] = true;
    _columnsTunnelPaths.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[108] = true;
    _columnsTunnelPaths.put("packet_hash", new TableInfo.Column("packet_hash", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[109] = true;
    // tunnel_paths is the only table in this schema with a foreign key.
    final HashSet<TableInfo.ForeignKey> _foreignKeysTunnelPaths = new HashSet<TableInfo.ForeignKey>(1);
    $jacocoInit[110] = true;
    // The arguments are the referenced table, onDelete (CASCADE), onUpdate (NO ACTION), then local
    // and referenced columns. This is the DDL clause ON UPDATE NO ACTION ON DELETE CASCADE with
    // the actions in the opposite order.
    _foreignKeysTunnelPaths.add(new TableInfo.ForeignKey("tunnels", "CASCADE", "NO ACTION", Arrays.asList("tunnel_id"), Arrays.asList("tunnel_id")));
    $jacocoInit[111] = true;
    final HashSet<TableInfo.Index> _indicesTunnelPaths = new HashSet<TableInfo.Index>(1);
    $jacocoInit[112] = true;
    // Matches index_tunnel_paths_tunnel_id from the DDL, ascending, not unique.
    _indicesTunnelPaths.add(new TableInfo.Index("index_tunnel_paths_tunnel_id", false, Arrays.asList("tunnel_id"), Arrays.asList("ASC")));
    $jacocoInit[113] = true;
    final TableInfo _infoTunnelPaths = new TableInfo("tunnel_paths", _columnsTunnelPaths, _foreignKeysTunnelPaths, _indicesTunnelPaths);
    $jacocoInit[114] = true;
    final TableInfo _existingTunnelPaths = TableInfo.read(db, "tunnel_paths");
    $jacocoInit[115] = true;
    if (!_infoTunnelPaths.equals(_existingTunnelPaths)) {
      $jacocoInit[116] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "tunnel_paths(network.reticulum.android.db.entity.TunnelPathEntity).\n Expected:\n" + _infoTunnelPaths + "\n Found:\n" + _existingTunnelPaths);
      $jacocoInit[117] = true;
      return result;
    }
    // Three required columns, with packet_hash as the only key column.
    final HashMap<String, TableInfo.Column> _columnsAnnounceCache = new HashMap<String, TableInfo.Column>(3);
    $jacocoInit[118] = true;
    _columnsAnnounceCache.put("packet_hash", new TableInfo.Column("packet_hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[119] = true;
    _columnsAnnounceCache.put("raw", new TableInfo.Column("raw", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[120] = true;
    _columnsAnnounceCache.put("interface_name", new TableInfo.Column("interface_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[121] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysAnnounceCache = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[122] = true;
    final HashSet<TableInfo.Index> _indicesAnnounceCache = new HashSet<TableInfo.Index>(0);
    $jacocoInit[123] = true;
    final TableInfo _infoAnnounceCache = new TableInfo("announce_cache", _columnsAnnounceCache, _foreignKeysAnnounceCache, _indicesAnnounceCache);
    $jacocoInit[124] = true;
    final TableInfo _existingAnnounceCache = TableInfo.read(db, "announce_cache");
    $jacocoInit[125] = true;
    if (!_infoAnnounceCache.equals(_existingAnnounceCache)) {
      $jacocoInit[126] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "announce_cache(network.reticulum.android.db.entity.AnnounceCacheEntity).\n Expected:\n" + _infoAnnounceCache + "\n Found:\n" + _existingAnnounceCache);
      $jacocoInit[127] = true;
      return result;
    }
    // Three required columns keyed on dest_hash, plus the timestamp index below.
    final HashMap<String, TableInfo.Column> _columnsIdentityRatchets = new HashMap<String, TableInfo.Column>(3);
    $jacocoInit[128] = true;
    _columnsIdentityRatchets.put("dest_hash", new TableInfo.Column("dest_hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[129] = true;
    _columnsIdentityRatchets.put("ratchet", new TableInfo.Column("ratchet", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[130] = true;
    _columnsIdentityRatchets.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[131] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysIdentityRatchets = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[132] = true;
    final HashSet<TableInfo.Index> _indicesIdentityRatchets = new HashSet<TableInfo.Index>(1);
    $jacocoInit[133] = true;
    // Mirrors index_identity_ratchets_timestamp.
    _indicesIdentityRatchets.add(new TableInfo.Index("index_identity_ratchets_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
    $jacocoInit[134] = true;
    final TableInfo _infoIdentityRatchets = new TableInfo("identity_ratchets", _columnsIdentityRatchets, _foreignKeysIdentityRatchets, _indicesIdentityRatchets);
    $jacocoInit[135] = true;
    final TableInfo _existingIdentityRatchets = TableInfo.read(db, "identity_ratchets");
    $jacocoInit[136] = true;
    if (!_infoIdentityRatchets.equals(_existingIdentityRatchets)) {
      $jacocoInit[137] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "identity_ratchets(network.reticulum.android.db.entity.IdentityRatchetEntity).\n Expected:\n" + _infoIdentityRatchets + "\n Found:\n" + _existingIdentityRatchets);
      $jacocoInit[138] = true;
      return result;
    }
    // Capacity 25, made up of twelve required and thirteen optional columns, as in the DDL.
    final HashMap<String, TableInfo.Column> _columnsDiscoveredInterfaces = new HashMap<String, TableInfo.Column>(25);
    $jacocoInit[139] = true;
    _columnsDiscoveredInterfaces.put("discovery_hash", new TableInfo.Column("discovery_hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[140] = true;
    _columnsDiscoveredInterfaces.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[141] = true;
    _columnsDiscoveredInterfaces.put("transport", new TableInfo.Column("transport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[142] = true;
    _columnsDiscoveredInterfaces.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[143] = true;
    _columnsDiscoveredInterfaces.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[144] = true;
    _columnsDiscoveredInterfaces.put("stamp_value", new TableInfo.Column("stamp_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[145] = true;
    _columnsDiscoveredInterfaces.put("transport_id", new TableInfo.Column("transport_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[146] = true;
    _columnsDiscoveredInterfaces.put("network_id", new TableInfo.Column("network_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[147] = true;
    _columnsDiscoveredInterfaces.put("hops", new TableInfo.Column("hops", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[148] = true;
    // From latitude through ifac_netkey, all thirteen optional columns use notNull=false, matching
    // the DDL where they lack NOT NULL.
    _columnsDiscoveredInterfaces.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[149] = true;
    _columnsDiscoveredInterfaces.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[150] = true;
    _columnsDiscoveredInterfaces.put("height", new TableInfo.Column("height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[151] = true;
    _columnsDiscoveredInterfaces.put("reachable_on", new TableInfo.Column("reachable_on", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[152] = true;
    _columnsDiscoveredInterfaces.put("port", new TableInfo.Column("port", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[153] = true;
    _columnsDiscoveredInterfaces.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[154] = true;
    _columnsDiscoveredInterfaces.put("bandwidth", new TableInfo.Column("bandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[155] = true;
    _columnsDiscoveredInterfaces.put("spreading_factor", new TableInfo.Column("spreading_factor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[156] = true;
    _columnsDiscoveredInterfaces.put("coding_rate", new TableInfo.Column("coding_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[157] = true;
    _columnsDiscoveredInterfaces.put("modulation", new TableInfo.Column("modulation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[158] = true;
    _columnsDiscoveredInterfaces.put("channel", new TableInfo.Column("channel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[159] = true;
    _columnsDiscoveredInterfaces.put("ifac_netname", new TableInfo.Column("ifac_netname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[160] = true;
    _columnsDiscoveredInterfaces.put("ifac_netkey", new TableInfo.Column("ifac_netkey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[161] = true;
    // discovered, last_heard and heard_count return to notNull=true, as in the DDL.
    _columnsDiscoveredInterfaces.put("discovered", new TableInfo.Column("discovered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[162] = true;
    _columnsDiscoveredInterfaces.put("last_heard", new TableInfo.Column("last_heard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[163] = true;
    _columnsDiscoveredInterfaces.put("heard_count", new TableInfo.Column("heard_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[164] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysDiscoveredInterfaces = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[165] = true;
    final HashSet<TableInfo.Index> _indicesDiscoveredInterfaces = new HashSet<TableInfo.Index>(1);
    $jacocoInit[166] = true;
    // Mirrors index_discovered_interfaces_last_heard, ascending and not unique.
    _indicesDiscoveredInterfaces.add(new TableInfo.Index("index_discovered_interfaces_last_heard", false, Arrays.asList("last_heard"), Arrays.asList("ASC")));
    $jacocoInit[167] = true;
    final TableInfo _infoDiscoveredInterfaces = new TableInfo("discovered_interfaces", _columnsDiscoveredInterfaces, _foreignKeysDiscoveredInterfaces, _indicesDiscoveredInterfaces);
    $jacocoInit[168] = true;
    final TableInfo _existingDiscoveredInterfaces = TableInfo.read(db, "discovered_interfaces");
    $jacocoInit[169] = true;
    if (!_infoDiscoveredInterfaces.equals(_existingDiscoveredInterfaces)) {
      $jacocoInit[170] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "discovered_interfaces(network.reticulum.android.db.entity.DiscoveredInterfaceEntity).\n Expected:\n" + _infoDiscoveredInterfaces + "\n Found:\n" + _existingDiscoveredInterfaces);
      $jacocoInit[171] = true;
      return result;
    }
    // Last table checked: two required columns, with dest_hash as key.
    final HashMap<String, TableInfo.Column> _columnsDestinationRatchets = new HashMap<String, TableInfo.Column>(2);
    $jacocoInit[172] = true;
    _columnsDestinationRatchets.put("dest_hash", new TableInfo.Column("dest_hash", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[173] = true;
    _columnsDestinationRatchets.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    $jacocoInit[174] = true;
    final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationRatchets = new HashSet<TableInfo.ForeignKey>(0);
    $jacocoInit[175] = true;
    final HashSet<TableInfo.Index> _indicesDestinationRatchets = new HashSet<TableInfo.Index>(0);
    $jacocoInit[176] = true;
    final TableInfo _infoDestinationRatchets = new TableInfo("destination_ratchets", _columnsDestinationRatchets, _foreignKeysDestinationRatchets, _indicesDestinationRatchets);
    $jacocoInit[177] = true;
    final TableInfo _existingDestinationRatchets = TableInfo.read(db, "destination_ratchets");
    $jacocoInit[178] = true;
    // A mismatch here means the other eight tables all matched.
    if (!_infoDestinationRatchets.equals(_existingDestinationRatchets)) {
      $jacocoInit[179] = true;
      final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, "destination_ratchets(network.reticulum.android.db.entity.DestinationRatchetEntity).\n Expected:\n" + _infoDestinationRatchets + "\n Found:\n" + _existingDestinationRatchets);
      $jacocoInit[180] = true;
      return result;
    }
    // Reached only when all nine tables matched; a valid result carries no message.
    final RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
    $jacocoInit[181] = true;
    return result;
  }

  /**
   * Asks the JaCoCo offline runtime for this class's probe array of 182 flags, using a fixed class
   * id and name. The three parameters are ignored. The highest index used, 181, is set just before
   * onValidateSchema returns success. The holder class calls this once and caches the array.
   */
  public static boolean[] $jacocoInit(Object unused, String fieldName, Class<?> type) {
    return Offline.getProbes(-2650675849151966633L, "network/reticulum/android/db/ReticulumDatabase_Impl$1", 182);
  }
}
