/*
 * Reads and writes tunnel_paths rows, which are grouped by a tunnel_id blob. The constructor
 * builds one shared delete statement and an upsertion adapter that pairs the insert adapter with
 * the update adapter. deleteByTunnelId and upsert each run inside their own transaction on __db.
 * getByTunnelId reads rows through a cursor and maps each row to a TunnelPathEntity. Every method
 * first fetches the class's shared coverage probe array and marks numbered entries as it runs.
 */
package network.reticulum.android.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.reticulum.android.db.entity.TunnelPathEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TunnelPathDao_Impl implements TunnelPathDao {
  private final RoomDatabase __db;

  // Reused across calls, so each acquire must be paired with a release to hand the compiled
  // statement back for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTunnelId;

  private final EntityUpsertionAdapter<TunnelPathEntity> __upsertionAdapterOfTunnelPathEntity;

  public TunnelPathDao_Impl(@NonNull final RoomDatabase __db) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$$ExternalSynthetic$Condy0.get();
    this.__db = __db;
    $jacocoData[0] = true;
    this.__preparedStmtOfDeleteByTunnelId = new TunnelPathDao_Impl$1(this, __db);
    $jacocoData[1] = true;
    // An upsert tries the insert adapter first and falls back to the update adapter, which matches
    // on tunnel_id and dest_hash.
    this.__upsertionAdapterOfTunnelPathEntity = new EntityUpsertionAdapter<TunnelPathEntity>(
        new TunnelPathDao_Impl$2(this, __db), new TunnelPathDao_Impl$3(this, __db));
    $jacocoData[2] = true;
  }

  @Override
  public void deleteByTunnelId(@NonNull final byte[] tunnelId) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$$ExternalSynthetic$Condy0.get();
    // This is Room's check that no suspending transaction is active on the calling thread before
    // blocking SQL runs.
    __db.assertNotSuspendingTransaction();
    $jacocoData[3] = true;
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTunnelId.acquire();
    int _argIndex = 1;
    $jacocoData[4] = true;
    _stmt.bindBlob(_argIndex, tunnelId);
    try {
      $jacocoData[5] = true;
      // The delete runs in its own transaction, so a failure rolls it back as a whole.
      __db.beginTransaction();
      try {
        $jacocoData[6] = true;
        // Deletes every row with this tunnel_id. The affected-row count is discarded, so zero
        // matching rows is not an error.
        _stmt.executeUpdateDelete();
        $jacocoData[7] = true;
        __db.setTransactionSuccessful();
      } catch (Throwable e) {
        // Ends the transaction without marking it successful, so the delete is rolled back before
        // the exception is rethrown.
        __db.endTransaction();
        $jacocoData[9] = true;
        throw e;
      }
      $jacocoData[8] = true;
      __db.endTransaction();
    } catch (Throwable e) {
      // Releases the shared statement on failure as well, so later deletes can still acquire it.
      __preparedStmtOfDeleteByTunnelId.release(_stmt);
      $jacocoData[10] = true;
      throw e;
    }
    __preparedStmtOfDeleteByTunnelId.release(_stmt);
    $jacocoData[11] = true;
  }

  @Override
  public void upsert(@NonNull final TunnelPathEntity entity) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$$ExternalSynthetic$Condy0.get();
    __db.assertNotSuspendingTransaction();
    $jacocoData[12] = true;
    __db.beginTransaction();
    try {
      $jacocoData[13] = true;
      // Runs the insert and, on a unique-constraint conflict, the update inside this one
      // transaction, so a failure in either leaves the table unchanged.
      __upsertionAdapterOfTunnelPathEntity.upsert(entity);
      $jacocoData[14] = true;
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // Ending without setTransactionSuccessful rolls back any partial write before the exception
      // is rethrown.
      __db.endTransaction();
      $jacocoData[16] = true;
      throw e;
    }
    $jacocoData[15] = true;
    __db.endTransaction();
    $jacocoData[17] = true;
  }

  @Override
  @NonNull
  public List<TunnelPathEntity> getByTunnelId(@NonNull final byte[] tunnelId) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$$ExternalSynthetic$Condy0.get();
    final String _sql = "SELECT * FROM tunnel_paths WHERE tunnel_id = ?";
    $jacocoData[18] = true;
    // Acquires a pooled query with one bind slot. The release at the end returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    $jacocoData[19] = true;
    _statement.bindBlob(_argIndex, tunnelId);
    $jacocoData[20] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoData[21] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<TunnelPathEntity> _result;
    try {
      $jacocoData[22] = true;
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // here.
      final int _cursorIndexOfTunnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tunnel_id");
      $jacocoData[23] = true;
      final int _cursorIndexOfDestHash = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_hash");
      $jacocoData[24] = true;
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      $jacocoData[25] = true;
      final int _cursorIndexOfReceivedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "received_from");
      $jacocoData[26] = true;
      final int _cursorIndexOfHops = CursorUtil.getColumnIndexOrThrow(_cursor, "hops");
      $jacocoData[27] = true;
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      $jacocoData[28] = true;
      final int _cursorIndexOfPacketHash = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_hash");
      $jacocoData[29] = true;
      // Presized to the row count. With no matching rows the loop never runs and an empty list is
      // returned rather than null.
      _result = new ArrayList<TunnelPathEntity>(_cursor.getCount());
      $jacocoData[30] = true;
      while (_cursor.moveToNext()) {
        $jacocoData[31] = true;
        final byte[] _tmpTunnelId;
        _tmpTunnelId = _cursor.getBlob(_cursorIndexOfTunnelId);
        $jacocoData[32] = true;
        final byte[] _tmpDestHash;
        _tmpDestHash = _cursor.getBlob(_cursorIndexOfDestHash);
        $jacocoData[33] = true;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        $jacocoData[34] = true;
        final byte[] _tmpReceivedFrom;
        _tmpReceivedFrom = _cursor.getBlob(_cursorIndexOfReceivedFrom);
        $jacocoData[35] = true;
        final int _tmpHops;
        _tmpHops = _cursor.getInt(_cursorIndexOfHops);
        $jacocoData[36] = true;
        final long _tmpExpires;
        _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
        $jacocoData[37] = true;
        final byte[] _tmpPacketHash;
        _tmpPacketHash = _cursor.getBlob(_cursorIndexOfPacketHash);
        $jacocoData[38] = true;
        // Argument order must match the entity constructor: tunnel_id, dest_hash, timestamp,
        // received_from, hops, expires, packet_hash.
        final TunnelPathEntity _item = new TunnelPathEntity(_tmpTunnelId,_tmpDestHash,_tmpTimestamp,_tmpReceivedFrom,_tmpHops,_tmpExpires,_tmpPacketHash);
        $jacocoData[39] = true;
        _result.add(_item);
        $jacocoData[40] = true;
      }
    } catch (Throwable e) {
      // The cursor and pooled query are released on failure too, in the same order as on success,
      // before rethrowing.
      _cursor.close();
      $jacocoData[44] = true;
      _statement.release();
      $jacocoData[45] = true;
      throw e;
    }
    $jacocoData[41] = true;
    _cursor.close();
    $jacocoData[42] = true;
    _statement.release();
    $jacocoData[43] = true;
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$$ExternalSynthetic$Condy0.get();
    $jacocoData[46] = true;
    return Collections.emptyList();
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The probe count of 47 covers indices 0 through 46, which are marked across this class's
    // methods.
    return Offline.getProbes(-6004530791744364160L, "network/reticulum/android/db/dao/TunnelPathDao_Impl", 47);
  }
}
