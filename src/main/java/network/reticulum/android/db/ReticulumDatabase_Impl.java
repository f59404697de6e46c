/*
 * Provides the concrete ReticulumDatabase on top of Room. It builds the SQLite open helper around
 * the ReticulumDatabase_Impl$1 schema delegate, registers the nine tables with an invalidation
 * tracker, empties them in clearAllTables, and hands out one lazily built DAO per table type.
 * Static accessors let the delegate reach RoomDatabase's protected mCallbacks list, mDatabase slot
 * and internalInitInvalidationTracker while a database is created, opened or dropped. DAO fields
 * are volatile and filled under the instance lock, so concurrent callers share one DAO object per
 * type. All methods record progress in one shared JaCoCo probe array of 123 flags.
 */
package network.reticulum.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import network.reticulum.android.db.dao.AnnounceCacheDao;
import network.reticulum.android.db.dao.AnnounceCacheDao_Impl;
import network.reticulum.android.db.dao.DestinationRatchetDao;
import network.reticulum.android.db.dao.DestinationRatchetDao_Impl;
import network.reticulum.android.db.dao.DiscoveredInterfaceDao;
import network.reticulum.android.db.dao.DiscoveredInterfaceDao_Impl;
import network.reticulum.android.db.dao.IdentityRatchetDao;
import network.reticulum.android.db.dao.IdentityRatchetDao_Impl;
import network.reticulum.android.db.dao.KnownDestinationDao;
import network.reticulum.android.db.dao.KnownDestinationDao_Impl;
import network.reticulum.android.db.dao.PacketHashDao;
import network.reticulum.android.db.dao.PacketHashDao_Impl;
import network.reticulum.android.db.dao.PathDao;
import network.reticulum.android.db.dao.PathDao_Impl;
import network.reticulum.android.db.dao.TunnelDao;
import network.reticulum.android.db.dao.TunnelDao_Impl;
import network.reticulum.android.db.dao.TunnelPathDao;
import network.reticulum.android.db.dao.TunnelPathDao_Impl;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ReticulumDatabase_Impl extends ReticulumDatabase {
  /**
   * Each DAO field starts null and is set at most once, by its getter. volatile makes a DAO
   * published under the lock visible to the unlocked first read in another thread.
   */
  private volatile PathDao _pathDao;

  private volatile PacketHashDao _packetHashDao;

  private volatile KnownDestinationDao _knownDestinationDao;

  private volatile TunnelDao _tunnelDao;

  private volatile TunnelPathDao _tunnelPathDao;

  private volatile AnnounceCacheDao _announceCacheDao;

  private volatile IdentityRatchetDao _identityRatchetDao;

  private volatile DiscoveredInterfaceDao _discoveredInterfaceDao;

  private volatile DestinationRatchetDao _destinationRatchetDao;

  /**
   * Only marks probe 0; no Room state is set here.
   */
  public ReticulumDatabase_Impl() {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    $jacocoInit[0] = true;
  }

  // Accessors for protected RoomDatabase state, used by the open-helper delegate.
  static List<? extends RoomDatabase.Callback> getCallbacksForDrop(ReticulumDatabase_Impl database) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
    $jacocoInit[118] = true;
    return callbacks;
  }

  /**
   * Returns the same mCallbacks list as the drop and open accessors. The three differ only in the
   * probe they mark: 118, 119 and 122.
   */
  static List<? extends RoomDatabase.Callback> getCallbacksForCreate(ReticulumDatabase_Impl database) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
    $jacocoInit[119] = true;
    return callbacks;
  }

  /**
   * Puts the delegate's connection into RoomDatabase's mDatabase and returns it unchanged. onOpen
   * calls this first, so later steps and callbacks see the live connection.
   */
  static SupportSQLiteDatabase setDatabase(ReticulumDatabase_Impl database, SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    database.mDatabase = db;
    $jacocoInit[120] = true;
    return db;
  }

  /**
   * Forwards the opened connection to internalInitInvalidationTracker. onOpen calls this after
   * switching foreign keys on and before running callbacks.
   */
  static void initInvalidationTracker(ReticulumDatabase_Impl database, SupportSQLiteDatabase db) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    database.internalInitInvalidationTracker(db);
    $jacocoInit[121] = true;
  }

  /**
   * A null result means no callbacks; each caller in the delegate checks for null before
   * iterating.
   */
  static List<? extends RoomDatabase.Callback> getCallbacksForOpen(ReticulumDatabase_Impl database) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
    $jacocoInit[122] = true;
    return callbacks;
  }

  /**
   * Builds the open helper that drives the schema delegate.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    // The delegate is created with version 3 and wrapped with two hash strings. The first is the
    // same identity hash createAllTables stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ReticulumDatabase_Impl$1(this, 3), "a209e55d8d07f4eda8df3e57c580c820", "84c5f83ac1a2822c72f62d999353d4ee");
    $jacocoInit[1] = true;
    // The database file name comes from config.name, and the RoomOpenHelper above becomes the
    // helper's callback, so create, open and migration events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    $jacocoInit[2] = true;
    // The actual helper comes from the factory in the configuration, not from a fixed class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    $jacocoInit[3] = true;
    return _helper;
  }

  /**
   * This schema has no shadow tables and no views, so both maps are empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    $jacocoInit[4] = true;
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    $jacocoInit[5] = true;
    // Lists the nine tables observers can watch; a table missing from this list cannot be observed
    // through the tracker.
    final InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "paths", "packet_hashes", "known_destinations", "tunnels", "tunnel_paths", "announce_cache", "identity_ratchets", "discovered_interfaces", "destination_ratchets");
    $jacocoInit[6] = true;
    return tracker;
  }

  /**
   * Deletes every row of the nine tables in one transaction. It then runs a full WAL checkpoint
   * and, when no transaction is open, a VACUUM. The same cleanup runs before an exception is
   * rethrown.
   */
  @Override
  public void clearAllTables() {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    // Refuses to run on the main thread before any database work starts.
    super.assertNotMainThread();
    $jacocoInit[7] = true;
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    $jacocoInit[8] = true;
    // A constant true, so every else branch below is never taken. Foreign keys stay enabled and
    // are deferred instead of being switched off.
    final boolean _supportsDeferForeignKeys = true;
    try {
      $jacocoInit[10] = true;
      if (_supportsDeferForeignKeys) {
        $jacocoInit[11] = true;
      } else {
        $jacocoInit[12] = true;
        _db.execSQL("PRAGMA foreign_keys = FALSE");
        $jacocoInit[13] = true;
      }
      // Everything from here to setTransactionSuccessful is one transaction, so a failed delete
      // leaves every table as it was.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        $jacocoInit[15] = true;
        // Defers foreign-key checks until commit, so the deletes can run in this fixed order
        // without a constraint error partway through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
        $jacocoInit[16] = true;
      } else {
        $jacocoInit[14] = true;
      }
      // Clears the nine entity tables; room_master_table is not touched, so the identity row
      // stays.
      _db.execSQL("DELETE FROM `paths`");
      $jacocoInit[17] = true;
      _db.execSQL("DELETE FROM `packet_hashes`");
      $jacocoInit[18] = true;
      _db.execSQL("DELETE FROM `known_destinations`");
      $jacocoInit[19] = true;
      // tunnels is emptied before tunnel_paths; the deferred foreign-key checks keep this order
      // from failing partway through.
      _db.execSQL("DELETE FROM `tunnels`");
      $jacocoInit[20] = true;
      _db.execSQL("DELETE FROM `tunnel_paths`");
      $jacocoInit[21] = true;
      _db.execSQL("DELETE FROM `announce_cache`");
      $jacocoInit[22] = true;
      _db.execSQL("DELETE FROM `identity_ratchets`");
      $jacocoInit[23] = true;
      _db.execSQL("DELETE FROM `discovered_interfaces`");
      $jacocoInit[24] = true;
      _db.execSQL("DELETE FROM `destination_ratchets`");
      $jacocoInit[25] = true;
      // Only marks the transaction as successful; the commit happens in endTransaction after the
      // catch block.
      super.setTransactionSuccessful();
    } catch (final Throwable th) {
      super.endTransaction();
      if (_supportsDeferForeignKeys) {
        $jacocoInit[34] = true;
      } else {
        $jacocoInit[35] = true;
        _db.execSQL("PRAGMA foreign_keys = TRUE");
        $jacocoInit[36] = true;
      }
      // The cursor is closed at once; only the checkpoint's side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      $jacocoInit[37] = true;
      // SQLite cannot VACUUM inside a transaction, so the VACUUM is skipped while the connection
      // is still in one, such as an outer transaction opened by the caller.
      if (_db.inTransaction()) {
        $jacocoInit[38] = true;
      } else {
        $jacocoInit[39] = true;
        _db.execSQL("VACUUM");
        $jacocoInit[40] = true;
      }
      $jacocoInit[41] = true;
      // Rethrows the original throwable unchanged once the cleanup has run.
      throw th;
    }
    $jacocoInit[26] = true;
    // Commits the deletes.
    super.endTransaction();
    if (_supportsDeferForeignKeys) {
      $jacocoInit[27] = true;
    } else {
      $jacocoInit[28] = true;
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      $jacocoInit[29] = true;
    }
    // A FULL checkpoint copies the WAL contents into the main database file before VACUUM rewrites
    // it.
    _db.query("PRAGMA wal_checkpoint(FULL)").close();
    $jacocoInit[30] = true;
    // Same guard as on the failure path: VACUUM only runs when no transaction is open.
    if (_db.inTransaction()) {
      $jacocoInit[31] = true;
    } else {
      $jacocoInit[32] = true;
      _db.execSQL("VACUUM");
      $jacocoInit[33] = true;
    }
    $jacocoInit[42] = true;
  }

  /**
   * Maps each of the nine DAO interfaces to the converter classes that its implementation reports
   * through its static getRequiredConverters.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    $jacocoInit[43] = true;
    // The key is the DAO interface, and the value is the list from the matching _Impl class.
    _typeConvertersMap.put(PathDao.class, PathDao_Impl.getRequiredConverters());
    $jacocoInit[44] = true;
    _typeConvertersMap.put(PacketHashDao.class, PacketHashDao_Impl.getRequiredConverters());
    $jacocoInit[45] = true;
    _typeConvertersMap.put(KnownDestinationDao.class, KnownDestinationDao_Impl.getRequiredConverters());
    $jacocoInit[46] = true;
    _typeConvertersMap.put(TunnelDao.class, TunnelDao_Impl.getRequiredConverters());
    $jacocoInit[47] = true;
    _typeConvertersMap.put(TunnelPathDao.class, TunnelPathDao_Impl.getRequiredConverters());
    $jacocoInit[48] = true;
    _typeConvertersMap.put(AnnounceCacheDao.class, AnnounceCacheDao_Impl.getRequiredConverters());
    $jacocoInit[49] = true;
    _typeConvertersMap.put(IdentityRatchetDao.class, IdentityRatchetDao_Impl.getRequiredConverters());
    $jacocoInit[50] = true;
    _typeConvertersMap.put(DiscoveredInterfaceDao.class, DiscoveredInterfaceDao_Impl.getRequiredConverters());
    $jacocoInit[51] = true;
    _typeConvertersMap.put(DestinationRatchetDao.class, DestinationRatchetDao_Impl.getRequiredConverters());
    $jacocoInit[52] = true;
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so a new empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    $jacocoInit[53] = true;
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are defined; the spec map passed in is not read, and the returned list is
   * empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    $jacocoInit[54] = true;
    return _autoMigrations;
  }

  /**
   * Creates the DAO lazily with double-checked locking. If two threads both see null at the first
   * check, the first to take the instance lock builds the PathDao_Impl; the second finds the field
   * set and returns the same object. The eight other DAO getters below follow the same shape.
   */
  @Override
  public PathDao pathDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      // Fast path without locking, marked by probe 55; it relies on the field being volatile.
      if (_pathDao != null) {
        final PathDao _pathDao_1 = _pathDao;
        $jacocoInit[55] = true;
        return _pathDao_1;
      }
      PathDao _pathDao_2;
      // Locks on this database instance, which all nine getters share, so DAO creation is
      // serialized across types.
      synchronized (this) {
        try {
          $jacocoInit[56] = true;
          // The second check catches a DAO built by another thread between the first check and
          // taking the lock (probe 57).
          if (_pathDao != null) {
            $jacocoInit[57] = true;
          } else {
            $jacocoInit[58] = true;
            // The only place _pathDao is assigned; probes 58 and 59 bracket the construction.
            _pathDao = new PathDao_Impl(this);
            $jacocoInit[59] = true;
          }
          _pathDao_2 = _pathDao;
        } catch (final Throwable th) {
          $jacocoInit[61] = true;
          throw th;
        }
      }
      $jacocoInit[60] = true;
      return _pathDao_2;
    } catch (Throwable $ex) {
      // Passes any throwable on unchanged, checked or not, through rethrow.
      throw rethrow($ex);
    }
  }

  /**
   * Same locking pattern as pathDao for PacketHashDao_Impl, using probes 62 to 68.
   */
  @Override
  public PacketHashDao packetHashDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_packetHashDao != null) {
        final PacketHashDao _packetHashDao_1 = _packetHashDao;
        $jacocoInit[62] = true;
        return _packetHashDao_1;
      }
      PacketHashDao _packetHashDao_2;
      synchronized (this) {
        try {
          $jacocoInit[63] = true;
          if (_packetHashDao != null) {
            $jacocoInit[64] = true;
          } else {
            $jacocoInit[65] = true;
            _packetHashDao = new PacketHashDao_Impl(this);
            $jacocoInit[66] = true;
          }
          _packetHashDao_2 = _packetHashDao;
        } catch (final Throwable th) {
          $jacocoInit[68] = true;
          throw th;
        }
      }
      $jacocoInit[67] = true;
      return _packetHashDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for KnownDestinationDao_Impl, using probes 69 to 75.
   */
  @Override
  public KnownDestinationDao knownDestinationDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_knownDestinationDao != null) {
        final KnownDestinationDao _knownDestinationDao_1 = _knownDestinationDao;
        $jacocoInit[69] = true;
        return _knownDestinationDao_1;
      }
      KnownDestinationDao _knownDestinationDao_2;
      synchronized (this) {
        try {
          $jacocoInit[70] = true;
          if (_knownDestinationDao != null) {
            $jacocoInit[71] = true;
          } else {
            $jacocoInit[72] = true;
            _knownDestinationDao = new KnownDestinationDao_Impl(this);
            $jacocoInit[73] = true;
          }
          _knownDestinationDao_2 = _knownDestinationDao;
        } catch (final Throwable th) {
          $jacocoInit[75] = true;
          throw th;
        }
      }
      $jacocoInit[74] = true;
      return _knownDestinationDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for TunnelDao_Impl, using probes 76 to 82.
   */
  @Override
  public TunnelDao tunnelDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_tunnelDao != null) {
        final TunnelDao _tunnelDao_1 = _tunnelDao;
        $jacocoInit[76] = true;
        return _tunnelDao_1;
      }
      TunnelDao _tunnelDao_2;
      synchronized (this) {
        try {
          $jacocoInit[77] = true;
          if (_tunnelDao != null) {
            $jacocoInit[78] = true;
          } else {
            $jacocoInit[79] = true;
            _tunnelDao = new TunnelDao_Impl(this);
            $jacocoInit[80] = true;
          }
          _tunnelDao_2 = _tunnelDao;
        } catch (final Throwable th) {
          $jacocoInit[82] = true;
          throw th;
        }
      }
      $jacocoInit[81] = true;
      return _tunnelDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for TunnelPathDao_Impl, using probes 83 to 89.
   */
  @Override
  public TunnelPathDao tunnelPathDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_tunnelPathDao != null) {
        final TunnelPathDao _tunnelPathDao_1 = _tunnelPathDao;
        $jacocoInit[83] = true;
        return _tunnelPathDao_1;
      }
      TunnelPathDao _tunnelPathDao_2;
      synchronized (this) {
        try {
          $jacocoInit[84] = true;
          if (_tunnelPathDao != null) {
            $jacocoInit[85] = true;
          } else {
            $jacocoInit[86] = true;
            _tunnelPathDao = new TunnelPathDao_Impl(this);
            $jacocoInit[87] = true;
          }
          _tunnelPathDao_2 = _tunnelPathDao;
        } catch (final Throwable th) {
          $jacocoInit[89] = true;
          throw th;
        }
      }
      $jacocoInit[88] = true;
      return _tunnelPathDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for AnnounceCacheDao_Impl, using probes 90 to 96.
   */
  @Override
  public AnnounceCacheDao announceCacheDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_announceCacheDao != null) {
        final AnnounceCacheDao _announceCacheDao_1 = _announceCacheDao;
        $jacocoInit[90] = true;
        return _announceCacheDao_1;
      }
      AnnounceCacheDao _announceCacheDao_2;
      synchronized (this) {
        try {
          $jacocoInit[91] = true;
          if (_announceCacheDao != null) {
            $jacocoInit[92] = true;
          } else {
            $jacocoInit[93] = true;
            _announceCacheDao = new AnnounceCacheDao_Impl(this);
            $jacocoInit[94] = true;
          }
          _announceCacheDao_2 = _announceCacheDao;
        } catch (final Throwable th) {
          $jacocoInit[96] = true;
          throw th;
        }
      }
      $jacocoInit[95] = true;
      return _announceCacheDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for IdentityRatchetDao_Impl, using probes 97 to 103.
   */
  @Override
  public IdentityRatchetDao identityRatchetDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_identityRatchetDao != null) {
        final IdentityRatchetDao _identityRatchetDao_1 = _identityRatchetDao;
        $jacocoInit[97] = true;
        return _identityRatchetDao_1;
      }
      IdentityRatchetDao _identityRatchetDao_2;
      synchronized (this) {
        try {
          $jacocoInit[98] = true;
          if (_identityRatchetDao != null) {
            $jacocoInit[99] = true;
          } else {
            $jacocoInit[100] = true;
            _identityRatchetDao = new IdentityRatchetDao_Impl(this);
            $jacocoInit[101] = true;
          }
          _identityRatchetDao_2 = _identityRatchetDao;
        } catch (final Throwable th) {
          $jacocoInit[103] = true;
          throw th;
        }
      }
      $jacocoInit[102] = true;
      return _identityRatchetDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for DiscoveredInterfaceDao_Impl, using probes 104 to 110.
   */
  @Override
  public DiscoveredInterfaceDao discoveredInterfaceDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_discoveredInterfaceDao != null) {
        final DiscoveredInterfaceDao _discoveredInterfaceDao_1 = _discoveredInterfaceDao;
        $jacocoInit[104] = true;
        return _discoveredInterfaceDao_1;
      }
      DiscoveredInterfaceDao _discoveredInterfaceDao_2;
      synchronized (this) {
        try {
          $jacocoInit[105] = true;
          if (_discoveredInterfaceDao != null) {
            $jacocoInit[106] = true;
          } else {
            $jacocoInit[107] = true;
            _discoveredInterfaceDao = new DiscoveredInterfaceDao_Impl(this);
            $jacocoInit[108] = true;
          }
          _discoveredInterfaceDao_2 = _discoveredInterfaceDao;
        } catch (final Throwable th) {
          $jacocoInit[110] = true;
          throw th;
        }
      }
      $jacocoInit[109] = true;
      return _discoveredInterfaceDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Same pattern for DestinationRatchetDao_Impl, using probes 111 to 117, the last before the
   * accessor probes 118 to 122.
   */
  @Override
  public DestinationRatchetDao destinationRatchetDao() {
    try {
      boolean[] $jacocoInit = (boolean[]) ReticulumDatabase_Impl$$ExternalSynthetic$Condy0.get();
      if (_destinationRatchetDao != null) {
        final DestinationRatchetDao _destinationRatchetDao_1 = _destinationRatchetDao;
        $jacocoInit[111] = true;
        return _destinationRatchetDao_1;
      }
      DestinationRatchetDao _destinationRatchetDao_2;
      synchronized (this) {
        try {
          $jacocoInit[112] = true;
          if (_destinationRatchetDao != null) {
            $jacocoInit[113] = true;
          } else {
            $jacocoInit[114] = true;
            _destinationRatchetDao = new DestinationRatchetDao_Impl(this);
            $jacocoInit[115] = true;
          }
          _destinationRatchetDao_2 = _destinationRatchetDao;
        } catch (final Throwable th) {
          $jacocoInit[117] = true;
          throw th;
        }
      }
      $jacocoInit[116] = true;
      return _destinationRatchetDao_2;
    } catch (Throwable $ex) {
      throw rethrow($ex);
    }
  }

  /**
   * Asks the JaCoCo offline runtime for this class's array of 123 probe flags; the parameters are
   * ignored. The highest index used is 122, in getCallbacksForOpen.
   */
  public static boolean[] $jacocoInit(Object unused, String fieldName, Class<?> type) {
    return Offline.getProbes(7277352586411190949L, "network/reticulum/android/db/ReticulumDatabase_Impl", 123);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at runtime, so the cast checks nothing and the original throwable propagates as
    // is. The RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
