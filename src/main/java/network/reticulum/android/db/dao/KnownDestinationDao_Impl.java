/*
 * Stores and reads rows of the known_destinations table through Room: upsert writes one entity
 * inside a transaction, getByHash and getAll turn SELECT rows back into KnownDestinationEntity
 * objects, and count returns the number of rows. The upsertion adapter pairs an INSERT with an
 * UPDATE keyed on dest_hash, and both bind the same five columns in the same order. Each DAO
 * method marks slots in a shared JaCoCo probe array fetched from KnownDestinationDao_ImplProbes.
 * The two anonymous adapters use arrays of their own, so their slot numbers restart at 1. The read
 * methods close the cursor and release the pooled statement on both the normal and the exception
 * path.
 */
package network.reticulum.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.reticulum.android.db.entity.KnownDestinationEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KnownDestinationDao_Impl implements KnownDestinationDao {
  // Every query and transaction below runs on this database, and both adapters are built against
  // it.
  private final RoomDatabase __db;

  // Built once in the constructor; Room's upsertion adapter runs the INSERT and, on a unique-key
  // conflict, runs the UPDATE for the same entity instead.
  private final EntityUpsertionAdapter<KnownDestinationEntity> __upsertionAdapterOfKnownDestinationEntity;

  public KnownDestinationDao_Impl(final RoomDatabase __db) {
    // Slot 0 marks entry to the constructor and slot 1 marks completion once the adapter has been
    // built.
    boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.get();
    this.__db = __db;
    $jacocoInit[0] = true;
    this.__upsertionAdapterOfKnownDestinationEntity = new EntityUpsertionAdapter<KnownDestinationEntity>(new EntityInsertionAdapter<KnownDestinationEntity>(__db) {
      @Override
      protected String createQuery() {
        boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.getInsertAdapter();
        $jacocoInit[1] = true;
        // The column order here fixes bind indexes 1 to 5 in bind below, so reordering one list
        // means reordering the other.
        return "INSERT INTO `known_destinations` (`dest_hash`,`timestamp`,`packet_hash`,`public_key`,`app_data`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final KnownDestinationEntity entity) {
        boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.getInsertAdapter();
        // dest_hash, packet_hash and public_key are bound with no null check; only app_data gets a
        // null branch.
        statement.bindBlob(1, entity.getDestHash());
        $jacocoInit[2] = true;
        statement.bindLong(2, entity.getTimestamp());
        $jacocoInit[3] = true;
        statement.bindBlob(3, entity.getPacketHash());
        $jacocoInit[4] = true;
        statement.bindBlob(4, entity.getPublicKey());
        $jacocoInit[5] = true;
        // A null app_data is stored as SQL NULL, and the read methods turn that NULL back into a
        // null array.
        if (entity.getAppData() == null) {
          $jacocoInit[6] = true;
          statement.bindNull(5);
          $jacocoInit[7] = true;
        } else {
          statement.bindBlob(5, entity.getAppData());
          $jacocoInit[8] = true;
        }
        $jacocoInit[9] = true;
      }
    }, new EntityDeletionOrUpdateAdapter<KnownDestinationEntity>(__db) {
      @Override
      protected String createQuery() {
        boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.getUpdateAdapter();
        $jacocoInit[1] = true;
        // The first five placeholders rewrite every column, dest_hash included, and the sixth
        // picks the row in the WHERE clause; both key values come from the same entity, so the key
        // is written back unchanged.
        return "UPDATE `known_destinations` SET `dest_hash` = ?,`timestamp` = ?,`packet_hash` = ?,`public_key` = ?,`app_data` = ? WHERE `dest_hash` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final KnownDestinationEntity entity) {
        boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.getUpdateAdapter();
        statement.bindBlob(1, entity.getDestHash());
        $jacocoInit[2] = true;
        statement.bindLong(2, entity.getTimestamp());
        $jacocoInit[3] = true;
        statement.bindBlob(3, entity.getPacketHash());
        $jacocoInit[4] = true;
        statement.bindBlob(4, entity.getPublicKey());
        $jacocoInit[5] = true;
        if (entity.getAppData() == null) {
          $jacocoInit[6] = true;
          statement.bindNull(5);
          $jacocoInit[7] = true;
        } else {
          statement.bindBlob(5, entity.getAppData());
          $jacocoInit[8] = true;
        }
        // Index 6 feeds the WHERE clause; left unbound it would be NULL in SQLite, and the UPDATE
        // would match no row.
        statement.bindBlob(6, entity.getDestHash());
        $jacocoInit[9] = true;
      }
    });
    $jacocoInit[1] = true;
  }

  @Override
  public void upsert(final KnownDestinationEntity entity) {
    boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.get();
    // Room check that throws if the call is made inside a suspending transaction, before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    $jacocoInit[2] = true;
    // A single transaction covers the insert attempt and any update fallback.
    __db.beginTransaction();
    try {
      $jacocoInit[3] = true;
      __upsertionAdapterOfKnownDestinationEntity.upsert(entity);
      $jacocoInit[4] = true;
      // Only a transaction marked successful before endTransaction commits; if anything throws,
      // the catch ends it unmarked, so it rolls back, and the exception is rethrown.
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      $jacocoInit[6] = true;
      throw e;
    }
    $jacocoInit[5] = true;
    __db.endTransaction();
    $jacocoInit[7] = true;
  }

  @Override
  public KnownDestinationEntity getByHash(final byte[] destHash) {
    boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.get();
    $jacocoInit[8] = true;
    final String _sql = "SELECT * FROM known_destinations WHERE dest_hash = ?";
    // Takes a pooled query with one bind slot; it is released on both exit paths, in the catch and
    // before the return.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    $jacocoInit[9] = true;
    _statement.bindBlob(_argIndex, destHash);
    $jacocoInit[10] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoInit[11] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final KnownDestinationEntity _result;
    try {
      $jacocoInit[12] = true;
      // Column indexes are looked up by name, so the reads do not depend on the column order of
      // SELECT *; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfDestHash = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_hash");
      $jacocoInit[13] = true;
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      $jacocoInit[14] = true;
      final int _cursorIndexOfPacketHash = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_hash");
      $jacocoInit[15] = true;
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      $jacocoInit[16] = true;
      final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "app_data");
      $jacocoInit[17] = true;
      // Only the first row is read; a hash with no match leaves the cursor empty, and the method
      // returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        $jacocoInit[18] = true;
        final byte[] _tmpDestHash;
        _tmpDestHash = _cursor.getBlob(_cursorIndexOfDestHash);
        $jacocoInit[19] = true;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        $jacocoInit[20] = true;
        final byte[] _tmpPacketHash;
        _tmpPacketHash = _cursor.getBlob(_cursorIndexOfPacketHash);
        $jacocoInit[21] = true;
        final byte[] _tmpPublicKey;
        _tmpPublicKey = _cursor.getBlob(_cursorIndexOfPublicKey);
        $jacocoInit[22] = true;
        final byte[] _tmpAppData;
        // Checking isNull first keeps a NULL app_data as a null array, matching how the adapters
        // store it.
        if (_cursor.isNull(_cursorIndexOfAppData)) {
          _tmpAppData = null;
          $jacocoInit[23] = true;
        } else {
          _tmpAppData = _cursor.getBlob(_cursorIndexOfAppData);
          $jacocoInit[24] = true;
        }
        _result = new KnownDestinationEntity(_tmpDestHash,_tmpTimestamp,_tmpPacketHash,_tmpPublicKey,_tmpAppData);
        $jacocoInit[25] = true;
      } else {
        $jacocoInit[26] = true;
        _result = null;
      }
    } catch (Throwable e) {
      // On failure the cursor is closed and the statement released before rethrowing, so a bad row
      // does not leak the pooled statement.
      _cursor.close();
      $jacocoInit[30] = true;
      _statement.release();
      $jacocoInit[31] = true;
      throw e;
    }
    $jacocoInit[27] = true;
    _cursor.close();
    $jacocoInit[28] = true;
    _statement.release();
    $jacocoInit[29] = true;
    return _result;
  }

  @Override
  public List<KnownDestinationEntity> getAll() {
    boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.get();
    $jacocoInit[32] = true;
    final String _sql = "SELECT * FROM known_destinations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    $jacocoInit[33] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoInit[34] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<KnownDestinationEntity> _result;
    try {
      $jacocoInit[35] = true;
      final int _cursorIndexOfDestHash = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_hash");
      $jacocoInit[36] = true;
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      $jacocoInit[37] = true;
      final int _cursorIndexOfPacketHash = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_hash");
      $jacocoInit[38] = true;
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
      $jacocoInit[39] = true;
      final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "app_data");
      $jacocoInit[40] = true;
      // The list is sized to the cursor's row count; an empty table gives an empty list, never
      // null.
      _result = new ArrayList<KnownDestinationEntity>(_cursor.getCount());
      $jacocoInit[41] = true;
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        $jacocoInit[42] = true;
        final KnownDestinationEntity _item;
        final byte[] _tmpDestHash;
        _tmpDestHash = _cursor.getBlob(_cursorIndexOfDestHash);
        $jacocoInit[43] = true;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        $jacocoInit[44] = true;
        final byte[] _tmpPacketHash;
        _tmpPacketHash = _cursor.getBlob(_cursorIndexOfPacketHash);
        $jacocoInit[45] = true;
        final byte[] _tmpPublicKey;
        _tmpPublicKey = _cursor.getBlob(_cursorIndexOfPublicKey);
        $jacocoInit[46] = true;
        final byte[] _tmpAppData;
        if (_cursor.isNull(_cursorIndexOfAppData)) {
          _tmpAppData = null;
          $jacocoInit[47] = true;
        } else {
          _tmpAppData = _cursor.getBlob(_cursorIndexOfAppData);
          $jacocoInit[48] = true;
        }
        _item = new KnownDestinationEntity(_tmpDestHash,_tmpTimestamp,_tmpPacketHash,_tmpPublicKey,_tmpAppData);
        $jacocoInit[49] = true;
        _result.add(_item);
        $jacocoInit[50] = true;
      }
    } catch (Throwable e) {
      _cursor.close();
      $jacocoInit[54] = true;
      _statement.release();
      $jacocoInit[55] = true;
      throw e;
    }
    $jacocoInit[51] = true;
    _cursor.close();
    $jacocoInit[52] = true;
    _statement.release();
    $jacocoInit[53] = true;
    return _result;
  }

  @Override
  public int count() {
    boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.get();
    $jacocoInit[56] = true;
    // Stays 0 if the cursor has no row; COUNT(*) on a table returns one row, even when the table
    // is empty.
    int _result = 0;
    final String _sql = "SELECT COUNT(*) FROM known_destinations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    $jacocoInit[57] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoInit[58] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      $jacocoInit[59] = true;
      if (_cursor.moveToFirst()) {
        $jacocoInit[60] = true;
        // Column 0 holds the single COUNT(*) value.
        _result = _cursor.getInt(0);
        $jacocoInit[61] = true;
      } else {
        $jacocoInit[62] = true;
      }
    } catch (Throwable e) {
      _cursor.close();
      $jacocoInit[66] = true;
      _statement.release();
      $jacocoInit[67] = true;
      throw e;
    }
    $jacocoInit[63] = true;
    _cursor.close();
    $jacocoInit[64] = true;
    _statement.release();
    $jacocoInit[65] = true;
    return _result;
  }

  // The entity needs no type converters, so this returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    boolean[] $jacocoInit = KnownDestinationDao_ImplProbes.get();
    List list = Collections.emptyList();
    $jacocoInit[68] = true;
    return list;
  }

  // Returns this class's probe array of 69 slots, 0 to 68, all marked in the methods above, looked
  // up by class id and class name; the three parameters are ignored, and
  // KnownDestinationDao_ImplProbes.get calls this once and caches the result.
  public static boolean[] $jacocoInit(Object bootstrap, String name, Class type) {
    return Offline.getProbes(-2248580189165457003L, "network/reticulum/android/db/dao/KnownDestinationDao_Impl", 69);
  }
}
