/*
 * Implements DiscoveredInterfaceDao on a Room database for the discovered_interfaces table. It can
 * look up one row by discovery_hash, list all rows, insert or update one entity, delete by hash,
 * and delete rows whose last_heard is below a threshold. The two deletes reuse
 * SharedSQLiteStatement objects built once in the constructor; each call acquires one, binds it,
 * runs it in its own transaction and releases it. Reads take a pooled RoomSQLiteQuery, map cursor
 * columns by name into DiscoveredInterfaceEntity objects, and close the cursor and release the
 * query on every path. Each method also marks entries in one shared probe array, which the Condy0
 * holder fetches; this has no effect on the data.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.reticulum.android.db.entity.DiscoveredInterfaceEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiscoveredInterfaceDao_Impl implements DiscoveredInterfaceDao {
  // The one database that every statement, adapter and query in this class runs against. Each
  // operation first calls assertNotSuspendingTransaction on it, so a blocking call made inside a
  // suspending transaction fails at once rather than running.
  private final RoomDatabase __db;

  // Cached DELETE-by-hash statement whose SQL comes from $1. Only one caller can hold the cached
  // statement at a time, so every acquire must be followed by a release, including on failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByHash;

  // Cached DELETE-by-age statement whose SQL comes from $2; it follows the same acquire and
  // release rule as the hash delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Insert-or-update helper. It tries the INSERT from $3 and falls back to the UPDATE from $4 when
  // the insert hits a unique-constraint conflict on the table key.
  private final EntityUpsertionAdapter<DiscoveredInterfaceEntity> __upsertionAdapterOfDiscoveredInterfaceEntity;


  // Builds the statement holders and the upsert adapter once per DAO. All later calls reuse them,
  // and each one is tied to the database passed in here.
  public DiscoveredInterfaceDao_Impl(@NonNull final RoomDatabase __db) {
    // Fetches the shared probe array, which is created on first use and reused by every method.
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    this.__db = __db;
    $jacocoData[0] = true;
    this.__preparedStmtOfDeleteByHash = new DiscoveredInterfaceDao_Impl$1(this, __db);
    $jacocoData[1] = true;
    this.__preparedStmtOfDeleteOlderThan = new DiscoveredInterfaceDao_Impl$2(this, __db);
    $jacocoData[2] = true;
    this.__upsertionAdapterOfDiscoveredInterfaceEntity = new EntityUpsertionAdapter<DiscoveredInterfaceEntity>(new DiscoveredInterfaceDao_Impl$3(this, __db), new DiscoveredInterfaceDao_Impl$4(this, __db));
    $jacocoData[3] = true;
  }

  @Override
  public void deleteByHash(final byte[] discoveryHash) {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    __db.assertNotSuspendingTransaction();
    $jacocoData[4] = true;
    // Takes the cached statement if it is free; its single placeholder is parameter index 1.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByHash.acquire();
    int _argIndex = 1;
    $jacocoData[5] = true;
    _stmt.bindBlob(_argIndex, discoveryHash);
    // The two try levels fix the order of clean-up. The inner level ends the transaction if the
    // delete throws, and the outer level releases the statement after that. The exception is
    // rethrown, so the caller still sees the failure.
    try {
      $jacocoData[6] = true;
      __db.beginTransaction();
      try {
        $jacocoData[7] = true;
        _stmt.executeUpdateDelete();
        $jacocoData[8] = true;
        // This is reached only when the delete did not throw, so endTransaction commits. If the
        // delete fails, the transaction ends without this mark and rolls back.
        __db.setTransactionSuccessful();
      } catch (Throwable e) {
        __db.endTransaction();
        $jacocoData[10] = true;
        throw e;
      }
      $jacocoData[9] = true;
      __db.endTransaction();
    } catch (Throwable e) {
      __preparedStmtOfDeleteByHash.release(_stmt);
      $jacocoData[11] = true;
      throw e;
    }
    // Hands the statement back on success. Without this, the cache stays marked busy and later
    // calls prepare a new statement each time.
    __preparedStmtOfDeleteByHash.release(_stmt);
    $jacocoData[12] = true;
  }

  @Override
  public void deleteOlderThan(final long thresholdSeconds) {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    __db.assertNotSuspendingTransaction();
    $jacocoData[13] = true;
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    $jacocoData[14] = true;
    _stmt.bindLong(_argIndex, thresholdSeconds);
    // Transaction handling and statement release follow the same order as in deleteByHash.
    try {
      $jacocoData[15] = true;
      __db.beginTransaction();
      try {
        $jacocoData[16] = true;
        _stmt.executeUpdateDelete();
        $jacocoData[17] = true;
        __db.setTransactionSuccessful();
      } catch (Throwable e) {
        __db.endTransaction();
        $jacocoData[19] = true;
        throw e;
      }
      $jacocoData[18] = true;
      __db.endTransaction();
    } catch (Throwable e) {
      __preparedStmtOfDeleteOlderThan.release(_stmt);
      $jacocoData[20] = true;
      throw e;
    }
    __preparedStmtOfDeleteOlderThan.release(_stmt);
    $jacocoData[21] = true;
  }

  @Override
  public void upsert(final DiscoveredInterfaceEntity entity) {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    __db.assertNotSuspendingTransaction();
    $jacocoData[22] = true;
    __db.beginTransaction();
    try {
      $jacocoData[23] = true;
      __upsertionAdapterOfDiscoveredInterfaceEntity.upsert(entity);
      $jacocoData[24] = true;
      // Commits only when the adapter returned normally. Any exception leaves the transaction
      // unmarked, and the endTransaction call in the catch block rolls it back.
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      $jacocoData[26] = true;
      throw e;
    }
    $jacocoData[25] = true;
    __db.endTransaction();
    $jacocoData[27] = true;
  }

  @Override
  @Nullable
  public DiscoveredInterfaceEntity getByHash(final byte[] discoveryHash) {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    final String _sql = "SELECT * FROM discovered_interfaces WHERE discovery_hash = ?";
    $jacocoData[28] = true;
    // The pooled query is sized for one bound argument; it must be released after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    $jacocoData[29] = true;
    _statement.bindBlob(_argIndex, discoveryHash);
    $jacocoData[30] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoData[31] = true;
    // Runs the query directly without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final DiscoveredInterfaceEntity _result;
    try {
      $jacocoData[32] = true;
      // Column positions are found by name, so the column order of SELECT * does not matter. A
      // column missing from the table makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfDiscoveryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "discovery_hash");
      $jacocoData[33] = true;
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      $jacocoData[34] = true;
      final int _cursorIndexOfTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "transport");
      $jacocoData[35] = true;
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      $jacocoData[36] = true;
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      $jacocoData[37] = true;
      final int _cursorIndexOfStampValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_value");
      $jacocoData[38] = true;
      final int _cursorIndexOfTransportId = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_id");
      $jacocoData[39] = true;
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "network_id");
      $jacocoData[40] = true;
      final int _cursorIndexOfHops = CursorUtil.getColumnIndexOrThrow(_cursor, "hops");
      $jacocoData[41] = true;
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      $jacocoData[42] = true;
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      $jacocoData[43] = true;
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      $jacocoData[44] = true;
      final int _cursorIndexOfReachableOn = CursorUtil.getColumnIndexOrThrow(_cursor, "reachable_on");
      $jacocoData[45] = true;
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      $jacocoData[46] = true;
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      $jacocoData[47] = true;
      final int _cursorIndexOfBandwidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      $jacocoData[48] = true;
      final int _cursorIndexOfSpreadingFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "spreading_factor");
      $jacocoData[49] = true;
      final int _cursorIndexOfCodingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "coding_rate");
      $jacocoData[50] = true;
      final int _cursorIndexOfModulation = CursorUtil.getColumnIndexOrThrow(_cursor, "modulation");
      $jacocoData[51] = true;
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      $jacocoData[52] = true;
      final int _cursorIndexOfIfacNetname = CursorUtil.getColumnIndexOrThrow(_cursor, "ifac_netname");
      $jacocoData[53] = true;
      final int _cursorIndexOfIfacNetkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ifac_netkey");
      $jacocoData[54] = true;
      final int _cursorIndexOfDiscovered = CursorUtil.getColumnIndexOrThrow(_cursor, "discovered");
      $jacocoData[55] = true;
      final int _cursorIndexOfLastHeard = CursorUtil.getColumnIndexOrThrow(_cursor, "last_heard");
      $jacocoData[56] = true;
      final int _cursorIndexOfHeardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "heard_count");
      $jacocoData[57] = true;
      // If no row matches, moveToFirst is false and the result is null. If several rows matched,
      // only the first would be mapped.
      if (_cursor.moveToFirst()) {
        $jacocoData[58] = true;
        final byte[] _tmpDiscoveryHash;
        _tmpDiscoveryHash = _cursor.getBlob(_cursorIndexOfDiscoveryHash);
        $jacocoData[59] = true;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        $jacocoData[60] = true;
        final boolean _tmpTransport;
        final int _tmp;
        // The transport flag is stored as an integer and read back as a boolean: 0 gives false and
        // any other value, for example 1 or 2, gives true.
        _tmp = _cursor.getInt(_cursorIndexOfTransport);
        if (_tmp != 0) {
          _tmpTransport = true;
          $jacocoData[61] = true;
        } else {
          _tmpTransport = false;
          $jacocoData[62] = true;
        }
        $jacocoData[63] = true;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        $jacocoData[64] = true;
        final long _tmpReceived;
        // Columns read without an isNull check are ones the entity holds as primitives or as
        // String values that the insert and update bindings always write directly.
        _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
        $jacocoData[65] = true;
        final int _tmpStampValue;
        _tmpStampValue = _cursor.getInt(_cursorIndexOfStampValue);
        $jacocoData[66] = true;
        final String _tmpTransportId;
        _tmpTransportId = _cursor.getString(_cursorIndexOfTransportId);
        $jacocoData[67] = true;
        final String _tmpNetworkId;
        _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        $jacocoData[68] = true;
        final int _tmpHops;
        _tmpHops = _cursor.getInt(_cursorIndexOfHops);
        $jacocoData[69] = true;
        final Double _tmpLatitude;
        // Each optional column is checked with isNull first, so SQL NULL becomes a Java null
        // instead of a default such as 0.0. The same pattern repeats for each nullable field
        // below.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
          $jacocoData[70] = true;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          $jacocoData[71] = true;
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
          $jacocoData[72] = true;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          $jacocoData[73] = true;
        }
        final Double _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
          $jacocoData[74] = true;
        } else {
          _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
          $jacocoData[75] = true;
        }
        final String _tmpReachableOn;
        if (_cursor.isNull(_cursorIndexOfReachableOn)) {
          _tmpReachableOn = null;
          $jacocoData[76] = true;
        } else {
          _tmpReachableOn = _cursor.getString(_cursorIndexOfReachableOn);
          $jacocoData[77] = true;
        }
        final Integer _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
          $jacocoData[78] = true;
        } else {
          _tmpPort = _cursor.getInt(_cursorIndexOfPort);
          $jacocoData[79] = true;
        }
        final Long _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
          $jacocoData[80] = true;
        } else {
          _tmpFrequency = _cursor.getLong(_cursorIndexOfFrequency);
          $jacocoData[81] = true;
        }
        final Long _tmpBandwidth;
        if (_cursor.isNull(_cursorIndexOfBandwidth)) {
          _tmpBandwidth = null;
          $jacocoData[82] = true;
        } else {
          _tmpBandwidth = _cursor.getLong(_cursorIndexOfBandwidth);
          $jacocoData[83] = true;
        }
        final Integer _tmpSpreadingFactor;
        if (_cursor.isNull(_cursorIndexOfSpreadingFactor)) {
          _tmpSpreadingFactor = null;
          $jacocoData[84] = true;
        } else {
          _tmpSpreadingFactor = _cursor.getInt(_cursorIndexOfSpreadingFactor);
          $jacocoData[85] = true;
        }
        final Integer _tmpCodingRate;
        if (_cursor.isNull(_cursorIndexOfCodingRate)) {
          _tmpCodingRate = null;
          $jacocoData[86] = true;
        } else {
          _tmpCodingRate = _cursor.getInt(_cursorIndexOfCodingRate);
          $jacocoData[87] = true;
        }
        final String _tmpModulation;
        if (_cursor.isNull(_cursorIndexOfModulation)) {
          _tmpModulation = null;
          $jacocoData[88] = true;
        } else {
          _tmpModulation = _cursor.getString(_cursorIndexOfModulation);
          $jacocoData[89] = true;
        }
        final Integer _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
          $jacocoData[90] = true;
        } else {
          _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
          $jacocoData[91] = true;
        }
        final String _tmpIfacNetname;
        if (_cursor.isNull(_cursorIndexOfIfacNetname)) {
          _tmpIfacNetname = null;
          $jacocoData[92] = true;
        } else {
          _tmpIfacNetname = _cursor.getString(_cursorIndexOfIfacNetname);
          $jacocoData[93] = true;
        }
        final String _tmpIfacNetkey;
        if (_cursor.isNull(_cursorIndexOfIfacNetkey)) {
          _tmpIfacNetkey = null;
          $jacocoData[94] = true;
        } else {
          _tmpIfacNetkey = _cursor.getString(_cursorIndexOfIfacNetkey);
          $jacocoData[95] = true;
        }
        final long _tmpDiscovered;
        _tmpDiscovered = _cursor.getLong(_cursorIndexOfDiscovered);
        $jacocoData[96] = true;
        final long _tmpLastHeard;
        _tmpLastHeard = _cursor.getLong(_cursorIndexOfLastHeard);
        $jacocoData[97] = true;
        final int _tmpHeardCount;
        _tmpHeardCount = _cursor.getInt(_cursorIndexOfHeardCount);
        $jacocoData[98] = true;
        // The arguments follow the entity constructor's parameter order, which is also the column
        // order of the insert in $3. Reordering one side without the other would put values in the
        // wrong fields.
        _result = new DiscoveredInterfaceEntity(_tmpDiscoveryHash,_tmpType,_tmpTransport,_tmpName,_tmpReceived,_tmpStampValue,_tmpTransportId,_tmpNetworkId,_tmpHops,_tmpLatitude,_tmpLongitude,_tmpHeight,_tmpReachableOn,_tmpPort,_tmpFrequency,_tmpBandwidth,_tmpSpreadingFactor,_tmpCodingRate,_tmpModulation,_tmpChannel,_tmpIfacNetname,_tmpIfacNetkey,_tmpDiscovered,_tmpLastHeard,_tmpHeardCount);
        $jacocoData[99] = true;
      } else {
        $jacocoData[100] = true;
        _result = null;
      }
    } catch (Throwable e) {
      // On any failure while mapping, the cursor and the pooled query are still given back before
      // the exception is rethrown.
      _cursor.close();
      $jacocoData[104] = true;
      _statement.release();
      $jacocoData[105] = true;
      throw e;
    }
    $jacocoData[101] = true;
    // Success path: the cursor is closed before the query is released, the same order as the
    // failure path.
    _cursor.close();
    $jacocoData[102] = true;
    _statement.release();
    $jacocoData[103] = true;
    return _result;
  }

  @Override
  @NonNull
  public List<DiscoveredInterfaceEntity> getAll() {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    final String _sql = "SELECT * FROM discovered_interfaces";
    $jacocoData[106] = true;
    // Zero argument slots because the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    $jacocoData[107] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoData[108] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<DiscoveredInterfaceEntity> _result;
    try {
      $jacocoData[109] = true;
      final int _cursorIndexOfDiscoveryHash = CursorUtil.getColumnIndexOrThrow(_cursor, "discovery_hash");
      $jacocoData[110] = true;
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      $jacocoData[111] = true;
      final int _cursorIndexOfTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "transport");
      $jacocoData[112] = true;
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      $jacocoData[113] = true;
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      $jacocoData[114] = true;
      final int _cursorIndexOfStampValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_value");
      $jacocoData[115] = true;
      final int _cursorIndexOfTransportId = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_id");
      $jacocoData[116] = true;
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "network_id");
      $jacocoData[117] = true;
      final int _cursorIndexOfHops = CursorUtil.getColumnIndexOrThrow(_cursor, "hops");
      $jacocoData[118] = true;
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      $jacocoData[119] = true;
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      $jacocoData[120] = true;
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      $jacocoData[121] = true;
      final int _cursorIndexOfReachableOn = CursorUtil.getColumnIndexOrThrow(_cursor, "reachable_on");
      $jacocoData[122] = true;
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      $jacocoData[123] = true;
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      $jacocoData[124] = true;
      final int _cursorIndexOfBandwidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      $jacocoData[125] = true;
      final int _cursorIndexOfSpreadingFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "spreading_factor");
      $jacocoData[126] = true;
      final int _cursorIndexOfCodingRate = CursorUtil.getColumnIndexOrThrow(_cursor, "coding_rate");
      $jacocoData[127] = true;
      final int _cursorIndexOfModulation = CursorUtil.getColumnIndexOrThrow(_cursor, "modulation");
      $jacocoData[128] = true;
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      $jacocoData[129] = true;
      final int _cursorIndexOfIfacNetname = CursorUtil.getColumnIndexOrThrow(_cursor, "ifac_netname");
      $jacocoData[130] = true;
      final int _cursorIndexOfIfacNetkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ifac_netkey");
      $jacocoData[131] = true;
      final int _cursorIndexOfDiscovered = CursorUtil.getColumnIndexOrThrow(_cursor, "discovered");
      $jacocoData[132] = true;
      final int _cursorIndexOfLastHeard = CursorUtil.getColumnIndexOrThrow(_cursor, "last_heard");
      $jacocoData[133] = true;
      final int _cursorIndexOfHeardCount = CursorUtil.getColumnIndexOrThrow(_cursor, "heard_count");
      $jacocoData[134] = true;
      // Pre-sizes the list to the row count so adding the rows needs no resizing.
      _result = new ArrayList<DiscoveredInterfaceEntity>(_cursor.getCount());
      $jacocoData[135] = true;
      // The cursor starts before the first row, so moveToNext visits each row exactly once. The
      // body maps columns with the same rules as getByHash.
      while (_cursor.moveToNext()) {
        $jacocoData[136] = true;
        final DiscoveredInterfaceEntity _item;
        final byte[] _tmpDiscoveryHash;
        _tmpDiscoveryHash = _cursor.getBlob(_cursorIndexOfDiscoveryHash);
        $jacocoData[137] = true;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        $jacocoData[138] = true;
        final boolean _tmpTransport;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTransport);
        if (_tmp != 0) {
          _tmpTransport = true;
          $jacocoData[139] = true;
        } else {
          _tmpTransport = false;
          $jacocoData[140] = true;
        }
        $jacocoData[141] = true;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        $jacocoData[142] = true;
        final long _tmpReceived;
        _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
        $jacocoData[143] = true;
        final int _tmpStampValue;
        _tmpStampValue = _cursor.getInt(_cursorIndexOfStampValue);
        $jacocoData[144] = true;
        final String _tmpTransportId;
        _tmpTransportId = _cursor.getString(_cursorIndexOfTransportId);
        $jacocoData[145] = true;
        final String _tmpNetworkId;
        _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        $jacocoData[146] = true;
        final int _tmpHops;
        _tmpHops = _cursor.getInt(_cursorIndexOfHops);
        $jacocoData[147] = true;
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
          $jacocoData[148] = true;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          $jacocoData[149] = true;
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
          $jacocoData[150] = true;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          $jacocoData[151] = true;
        }
        final Double _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
          $jacocoData[152] = true;
        } else {
          _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
          $jacocoData[153] = true;
        }
        final String _tmpReachableOn;
        if (_cursor.isNull(_cursorIndexOfReachableOn)) {
          _tmpReachableOn = null;
          $jacocoData[154] = true;
        } else {
          _tmpReachableOn = _cursor.getString(_cursorIndexOfReachableOn);
          $jacocoData[155] = true;
        }
        final Integer _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
          $jacocoData[156] = true;
        } else {
          _tmpPort = _cursor.getInt(_cursorIndexOfPort);
          $jacocoData[157] = true;
        }
        final Long _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
          $jacocoData[158] = true;
        } else {
          _tmpFrequency = _cursor.getLong(_cursorIndexOfFrequency);
          $jacocoData[159] = true;
        }
        final Long _tmpBandwidth;
        if (_cursor.isNull(_cursorIndexOfBandwidth)) {
          _tmpBandwidth = null;
          $jacocoData[160] = true;
        } else {
          _tmpBandwidth = _cursor.getLong(_cursorIndexOfBandwidth);
          $jacocoData[161] = true;
        }
        final Integer _tmpSpreadingFactor;
        if (_cursor.isNull(_cursorIndexOfSpreadingFactor)) {
          _tmpSpreadingFactor = null;
          $jacocoData[162] = true;
        } else {
          _tmpSpreadingFactor = _cursor.getInt(_cursorIndexOfSpreadingFactor);
          $jacocoData[163] = true;
        }
        final Integer _tmpCodingRate;
        if (_cursor.isNull(_cursorIndexOfCodingRate)) {
          _tmpCodingRate = null;
          $jacocoData[164] = true;
        } else {
          _tmpCodingRate = _cursor.getInt(_cursorIndexOfCodingRate);
          $jacocoData[165] = true;
        }
        final String _tmpModulation;
        if (_cursor.isNull(_cursorIndexOfModulation)) {
          _tmpModulation = null;
          $jacocoData[166] = true;
        } else {
          _tmpModulation = _cursor.getString(_cursorIndexOfModulation);
          $jacocoData[167] = true;
        }
        final Integer _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
          $jacocoData[168] = true;
        } else {
          _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
          $jacocoData[169] = true;
        }
        final String _tmpIfacNetname;
        if (_cursor.isNull(_cursorIndexOfIfacNetname)) {
          _tmpIfacNetname = null;
          $jacocoData[170] = true;
        } else {
          _tmpIfacNetname = _cursor.getString(_cursorIndexOfIfacNetname);
          $jacocoData[171] = true;
        }
        final String _tmpIfacNetkey;
        if (_cursor.isNull(_cursorIndexOfIfacNetkey)) {
          _tmpIfacNetkey = null;
          $jacocoData[172] = true;
        } else {
          _tmpIfacNetkey = _cursor.getString(_cursorIndexOfIfacNetkey);
          $jacocoData[173] = true;
        }
        final long _tmpDiscovered;
        _tmpDiscovered = _cursor.getLong(_cursorIndexOfDiscovered);
        $jacocoData[174] = true;
        final long _tmpLastHeard;
        _tmpLastHeard = _cursor.getLong(_cursorIndexOfLastHeard);
        $jacocoData[175] = true;
        final int _tmpHeardCount;
        _tmpHeardCount = _cursor.getInt(_cursorIndexOfHeardCount);
        $jacocoData[176] = true;
        _item = new DiscoveredInterfaceEntity(_tmpDiscoveryHash,_tmpType,_tmpTransport,_tmpName,_tmpReceived,_tmpStampValue,_tmpTransportId,_tmpNetworkId,_tmpHops,_tmpLatitude,_tmpLongitude,_tmpHeight,_tmpReachableOn,_tmpPort,_tmpFrequency,_tmpBandwidth,_tmpSpreadingFactor,_tmpCodingRate,_tmpModulation,_tmpChannel,_tmpIfacNetname,_tmpIfacNetkey,_tmpDiscovered,_tmpLastHeard,_tmpHeardCount);
        $jacocoData[177] = true;
        // Each mapped entity is added in cursor order.
        _result.add(_item);
        $jacocoData[178] = true;
      }
    } catch (Throwable e) {
      // Closes the cursor and releases the query even when mapping fails partway through; partly
      // built results are discarded.
      _cursor.close();
      $jacocoData[182] = true;
      _statement.release();
      $jacocoData[183] = true;
      throw e;
    }
    $jacocoData[179] = true;
    _cursor.close();
    $jacocoData[180] = true;
    _statement.release();
    $jacocoData[181] = true;
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.get();
    List<Class<?>> _result = Collections.emptyList();
    $jacocoData[184] = true;
    return _result;
  }

  // Coverage probe array; cached by DiscoveredInterfaceDao_Impl$$ExternalSynthetic$Condy0.
  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    // Returns the probe array for this class, with 185 entries covering indices 0 to 184 used
    // above; the class path and the fixed id select it inside Offline.
    return Offline.getProbes(-641242248109371139L, "network/reticulum/android/db/dao/DiscoveredInterfaceDao_Impl", 185);
  }
}
