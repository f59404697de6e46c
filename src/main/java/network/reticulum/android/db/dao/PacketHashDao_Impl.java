/*
 * Stores and reads packet hash rows, each a hash blob with a generation number, in the
 * packet_hashes table of a Room database. It inserts batches, deletes one generation or all rows,
 * and reads back one generation as entities. The constructor builds three helpers once: an
 * insertion adapter and two shared delete statements. Each write method borrows one of these
 * helpers inside a database transaction. Every method also records which of its steps ran by
 * setting flags in a coverage probe array shared through PacketHashDaoImplProbes.
 */
package network.reticulum.android.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import network.reticulum.android.db.entity.PacketHashEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PacketHashDao_Impl implements PacketHashDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PacketHashEntity> __insertionAdapterOfPacketHashEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGeneration;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each helper receives this DAO and the same database, so every write goes through the database
  // held in __db.
  public PacketHashDao_Impl(RoomDatabase __db) {
    // Probe flags run from index 0 to 45 across this class, and indexes 0 to 3 mark constructor
    // progress, so a flag left false shows where construction stopped.
    boolean[] $jacocoInit = (boolean[]) PacketHashDaoImplProbes.get();
    this.__db = __db;
    $jacocoInit[0] = true;
    this.__insertionAdapterOfPacketHashEntity = new PacketHashInsertAdapter(this, __db);
    $jacocoInit[1] = true;
    this.__preparedStmtOfDeleteByGeneration = new PacketHashDeleteByGenerationStatement(this, __db);
    $jacocoInit[2] = true;
    this.__preparedStmtOfDeleteAll = new PacketHashDeleteAllStatement(this, __db);
    $jacocoInit[3] = true;
  }

  @Override
  public void insertAll(final List<PacketHashEntity> entities) {
    boolean[] $jacocoInit = (boolean[]) PacketHashDaoImplProbes.get();
    // Room's check rejects this blocking call when a suspending transaction is active on the
    // calling thread.
    this.__db.assertNotSuspendingTransaction();
    $jacocoInit[4] = true;
    // The whole batch runs in one transaction, so all rows commit together. If any insert throws,
    // endTransaction runs without setTransactionSuccessful and every row of the batch is rolled
    // back.
    __db.beginTransaction();
    try {
      $jacocoInit[5] = true;
      __insertionAdapterOfPacketHashEntity.insert(entities);
      $jacocoInit[6] = true;
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      $jacocoInit[8] = true;
      throw e;
    }
    $jacocoInit[7] = true;
    __db.endTransaction();
    $jacocoInit[9] = true;
  }

  @Override
  public void deleteByGeneration(final int generation) {
    boolean[] $jacocoInit = (boolean[]) PacketHashDaoImplProbes.get();
    this.__db.assertNotSuspendingTransaction();
    $jacocoInit[10] = true;
    // The shared statement is borrowed here and is returned through release on both the success
    // and failure paths, so later calls can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGeneration.acquire();
    int _argIndex = 1;
    $jacocoInit[11] = true;
    // SQLite placeholders are numbered from 1, so generation binds to the single ? in the WHERE
    // clause. For generation 3, every row whose generation is 3 is deleted, and zero matching rows
    // is not an error.
    _stmt.bindLong(_argIndex, generation);
    try {
      $jacocoInit[12] = true;
      __db.beginTransaction();
      try {
        $jacocoInit[13] = true;
        _stmt.executeUpdateDelete();
        $jacocoInit[14] = true;
        __db.setTransactionSuccessful();
      } catch (Throwable e) {
        __db.endTransaction();
        $jacocoInit[16] = true;
        throw e;
      }
      $jacocoInit[15] = true;
      __db.endTransaction();
    } catch (Throwable e) {
      // Release happens only after the transaction has ended, here on failure and again below on
      // success.
      __preparedStmtOfDeleteByGeneration.release(_stmt);
      $jacocoInit[17] = true;
      throw e;
    }
    __preparedStmtOfDeleteByGeneration.release(_stmt);
    $jacocoInit[18] = true;
  }

  @Override
  public void deleteAll() {
    boolean[] $jacocoInit = (boolean[]) PacketHashDaoImplProbes.get();
    this.__db.assertNotSuspendingTransaction();
    $jacocoInit[19] = true;
    // Follows the same acquire, transaction and release pattern as deleteByGeneration, but with
    // nothing to bind, so every row in packet_hashes is removed in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      $jacocoInit[20] = true;
      __db.beginTransaction();
      try {
        $jacocoInit[21] = true;
        _stmt.executeUpdateDelete();
        $jacocoInit[22] = true;
        __db.setTransactionSuccessful();
      } catch (Throwable e) {
        __db.endTransaction();
        $jacocoInit[24] = true;
        throw e;
      }
      $jacocoInit[23] = true;
      __db.endTransaction();
    } catch (Throwable e) {
      __preparedStmtOfDeleteAll.release(_stmt);
      $jacocoInit[25] = true;
      throw e;
    }
    __preparedStmtOfDeleteAll.release(_stmt);
    $jacocoInit[26] = true;
  }

  @Override
  public List<PacketHashEntity> getByGeneration(final int generation) {
    boolean[] $jacocoInit = (boolean[]) PacketHashDaoImplProbes.get();
    $jacocoInit[27] = true;
    // Reads run without a transaction. The query object comes from Room's pool, sized for one
    // bound argument, and is released only after the cursor is closed.
    final String _sql = "SELECT * FROM packet_hashes WHERE generation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    $jacocoInit[28] = true;
    _statement.bindLong(_argIndex, generation);
    $jacocoInit[29] = true;
    __db.assertNotSuspendingTransaction();
    $jacocoInit[30] = true;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    List<PacketHashEntity> _result;
    try {
      $jacocoInit[31] = true;
      // Column indexes are looked up once by name. A missing column throws before any row is read,
      // and the catch below then closes the cursor and releases the query.
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      $jacocoInit[32] = true;
      final int _cursorIndexOfGeneration = CursorUtil.getColumnIndexOrThrow(_cursor, "generation");
      $jacocoInit[33] = true;
      // The list is presized from the row count; with no matching rows the method returns an empty
      // list, never null.
      _result = new ArrayList<PacketHashEntity>(_cursor.getCount());
      $jacocoInit[34] = true;
      while (_cursor.moveToNext()) {
        $jacocoInit[35] = true;
        final byte[] _tmpHash;
        _tmpHash = _cursor.getBlob(_cursorIndexOfHash);
        $jacocoInit[36] = true;
        final int _tmpGeneration;
        _tmpGeneration = _cursor.getInt(_cursorIndexOfGeneration);
        $jacocoInit[37] = true;
        // Each row becomes a new entity built from the hash blob and the generation read as an
        // int.
        final PacketHashEntity _item = new PacketHashEntity(_tmpHash,_tmpGeneration);
        $jacocoInit[38] = true;
        _result.add(_item);
        $jacocoInit[39] = true;
      }
    } catch (Throwable e) {
      _cursor.close();
      $jacocoInit[43] = true;
      _statement.release();
      $jacocoInit[44] = true;
      throw e;
    }
    $jacocoInit[40] = true;
    _cursor.close();
    $jacocoInit[41] = true;
    _statement.release();
    $jacocoInit[42] = true;
    return _result;
  }

  // Reports that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    boolean[] $jacocoInit = (boolean[]) PacketHashDaoImplProbes.get();
    List list = Collections.emptyList();
    $jacocoInit[45] = true;
    return list;
  }

  // Returns the probe array for this class, which must hold at least 46 flags because indexes here
  // run up to 45.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(6445815496226654814L, "network/reticulum/android/db/dao/PacketHashDao_Impl", 46);
  }
}
