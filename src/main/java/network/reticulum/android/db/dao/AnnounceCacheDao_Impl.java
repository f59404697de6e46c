/*
 * Stores, reads and prunes rows of the announce_cache SQLite table, each keyed by a packet_hash
 * blob and holding raw bytes and an interface name. Writes go through the shared RoomDatabase in
 * explicit transactions. upsert combines an InsertAdapter and an UpdateAdapter, and deleteByHash
 * reuses one shared DeleteByHashStatement. Reads bind the hash into a pooled RoomSQLiteQuery and
 * map cursor rows into AnnounceCacheEntity objects. Every method first fetches one probe array
 * from AnnounceCacheDaoImplProbes and sets fixed slots in it as each path runs.
 */
package network.reticulum.android.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import network.reticulum.android.db.entity.AnnounceCacheEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnounceCacheDao_Impl implements AnnounceCacheDao {
  // Handle for every statement, query and transaction in this class; the three helper objects are
  // built on it too.
  private final RoomDatabase __db;

  // Pairs the plain INSERT and the keyed UPDATE so that one upsert call either adds a row or
  // rewrites an existing one.
  private final EntityUpsertionAdapter<AnnounceCacheEntity> __upsertionAdapterOfAnnounceCacheEntity;

  // One compiled DELETE that is reused across calls; each use must sit between acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  public AnnounceCacheDao_Impl(@NonNull final RoomDatabase __db) {
    // The probe array is shared by all instances; slot indices 0 to 66 are spread across the
    // methods below.
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    this.__db = __db;
    $jacocoData[0] = true;
    this.__preparedStmtOfDeleteByHash = new DeleteByHashStatement(this, __db);
    $jacocoData[1] = true;
    this.__upsertionAdapterOfAnnounceCacheEntity = new EntityUpsertionAdapter<AnnounceCacheEntity>(
        new InsertAdapter(this, __db), new UpdateAdapter(this, __db));
    $jacocoData[2] = true;
  }

  @Override
  public void upsert(final AnnounceCacheEntity entity) {
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    // Fails fast if this blocking call is made inside a suspending Room transaction, which it
    // could not join.
    __db.assertNotSuspendingTransaction();
    $jacocoData[12] = true;
    __db.beginTransaction();
    try {
      $jacocoData[13] = true;
      // The upsertion adapter tries the insert first and runs the update only when the insert hits
      // a uniqueness conflict.
      __upsertionAdapterOfAnnounceCacheEntity.upsert(entity);
      $jacocoData[14] = true;
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // setTransactionSuccessful was not reached on this path, so ending the transaction rolls
      // back any partial write before the error is rethrown.
      __db.endTransaction();
      $jacocoData[16] = true;
      throw e;
    }
    $jacocoData[15] = true;
    __db.endTransaction();
    $jacocoData[17] = true;
  }

  @Override
  public void deleteByHash(final byte[] packetHash) {
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    __db.assertNotSuspendingTransaction();
    $jacocoData[3] = true;
    // May hand back the shared compiled statement, or a fresh one if another caller holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
    int _argIndex = 1;
    $jacocoData[4] = true;
    // SQLite parameters are 1-based, so the hash fills the single ? in the DELETE.
    _stmt.bindBlob(_argIndex, packetHash);
    try {
      $jacocoData[5] = true;
      __db.beginTransaction();
      try {
        $jacocoData[6] = true;
        _stmt.executeUpdateDelete();
        $jacocoData[7] = true;
        __db.setTransactionSuccessful();
      } catch (Throwable e) {
        __db.endTransaction();
        $jacocoData[9] = true;
        throw e;
      }
      $jacocoData[8] = true;
      __db.endTransaction();
    } catch (Throwable e) {
      // Released on failure as well, so the shared statement becomes available for the next call.
      __preparedStmtOfDeleteByHash.release(_stmt);
      $jacocoData[10] = true;
      throw e;
    }
    __preparedStmtOfDeleteByHash.release(_stmt);
    $jacocoData[11] = true;
  }

  @Override
  @Nullable
  public AnnounceCacheEntity getByHash(final byte[] packetHash) {
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    // Only the first matching row is read; any further rows are ignored.
    final String _sql = "SELECT * FROM announce_cache WHERE packet_hash = ?";
    $jacocoData[18] = true;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    $jacocoData[19] = true;
    _statement.bindBlob(_argIndex, packetHash);
    $jacocoData[20] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoData[21] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final AnnounceCacheEntity _result;
    try {
      $jacocoData[22] = true;
      // Columns are found by name, so a schema missing any of the three columns throws here rather
      // than reading the wrong data.
      final int _cursorIndexOfPacketHash = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_hash");
      $jacocoData[23] = true;
      final int _cursorIndexOfRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "raw");
      $jacocoData[24] = true;
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interface_name");
      $jacocoData[25] = true;
      // No matching row gives a null result instead of an exception.
      if (_cursor.moveToFirst()) {
        $jacocoData[26] = true;
        final byte[] _tmpPacketHash;
        _tmpPacketHash = _cursor.getBlob(_cursorIndexOfPacketHash);
        $jacocoData[27] = true;
        final byte[] _tmpRaw;
        _tmpRaw = _cursor.getBlob(_cursorIndexOfRaw);
        $jacocoData[28] = true;
        final String _tmpInterfaceName;
        _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        $jacocoData[29] = true;
        _result = new AnnounceCacheEntity(_tmpPacketHash,_tmpRaw,_tmpInterfaceName);
        $jacocoData[30] = true;
      } else {
        $jacocoData[31] = true;
        _result = null;
      }
    } catch (Throwable e) {
      // Closes the cursor and returns the query to the pool before the error propagates, so
      // neither leaks.
      _cursor.close();
      $jacocoData[35] = true;
      _statement.release();
      $jacocoData[36] = true;
      throw e;
    }
    $jacocoData[32] = true;
    _cursor.close();
    $jacocoData[33] = true;
    // After release the pooled query may be reused elsewhere, so it must not be touched again.
    _statement.release();
    $jacocoData[34] = true;
    return _result;
  }

  @Override
  @NonNull
  public List<byte[]> getAllHashes() {
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    final String _sql = "SELECT packet_hash FROM announce_cache";
    $jacocoData[37] = true;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    $jacocoData[38] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoData[39] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<byte[]> _result;
    try {
      $jacocoData[40] = true;
      // Sized from the row count; an empty table yields an empty list, never null.
      _result = new ArrayList<byte[]>(_cursor.getCount());
      $jacocoData[41] = true;
      while (_cursor.moveToNext()) {
        final byte[] _item;
        $jacocoData[42] = true;
        // Column 0 is packet_hash, the only column selected.
        _item = _cursor.getBlob(0);
        $jacocoData[43] = true;
        _result.add(_item);
        $jacocoData[44] = true;
      }
    } catch (Throwable e) {
      _cursor.close();
      $jacocoData[48] = true;
      _statement.release();
      $jacocoData[49] = true;
      throw e;
    }
    $jacocoData[45] = true;
    _cursor.close();
    $jacocoData[46] = true;
    _statement.release();
    $jacocoData[47] = true;
    return _result;
  }

  @Override
  public void deleteAllExcept(@NonNull final List<byte[]> activeHashes) {
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    __db.assertNotSuspendingTransaction();
    $jacocoData[50] = true;
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    $jacocoData[51] = true;
    // Builds one placeholder per hash; for example, three hashes give NOT IN (?,?,?). With an
    // empty list the clause becomes NOT IN (), which SQLite treats as true, so every row is
    // deleted.
    _stringBuilder.append("DELETE FROM announce_cache WHERE packet_hash NOT IN (");
    $jacocoData[52] = true;
    final int _inputSize = activeHashes.size();
    $jacocoData[53] = true;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    $jacocoData[54] = true;
    _stringBuilder.append(")");
    $jacocoData[55] = true;
    final String _sql = _stringBuilder.toString();
    $jacocoData[56] = true;
    // Compiled fresh on each call because the SQL text changes with the list size; the shared
    // delete statement cannot be used here.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    $jacocoData[57] = true;
    final Iterator<byte[]> _iterator = activeHashes.iterator();
    $jacocoData[58] = true;
    // Binds the hashes to positions 1 to n in list order; a duplicate hash simply fills two slots.
    while (_iterator.hasNext()) {
      final byte[] _item = _iterator.next();
      $jacocoData[59] = true;
      _stmt.bindBlob(_argIndex, _item);
      _argIndex++;
      $jacocoData[60] = true;
    }
    // Only the execution is inside the transaction; building and binding the statement happen
    // before it.
    __db.beginTransaction();
    try {
      $jacocoData[61] = true;
      _stmt.executeUpdateDelete();
      $jacocoData[62] = true;
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // Rolls back the delete, because success was never marked, then rethrows.
      __db.endTransaction();
      $jacocoData[64] = true;
      throw e;
    }
    $jacocoData[63] = true;
    __db.endTransaction();
    $jacocoData[65] = true;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    boolean[] $jacocoData = (boolean[]) AnnounceCacheDaoImplProbes.get();
    final List<Class<?>> _result = Collections.emptyList();
    $jacocoData[66] = true;
    return _result;
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Returns a probe array of 67 slots, one for each index the methods above set.
    return Offline.getProbes(7274119527905637111L, "network/reticulum/android/db/dao/AnnounceCacheDao_Impl", 67);
  }
}
