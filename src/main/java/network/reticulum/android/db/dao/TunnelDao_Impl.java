/*
 * Implements the tunnels table DAO on a RoomDatabase: delete by id, delete expired rows, upsert,
 * and read all rows. The constructor builds two shared delete statements and one upsert adapter
 * once. Each write method then runs its work inside its own transaction that commits only if the
 * statement completes. getAll maps each cursor row into a TunnelEntity. The constructor and the
 * four DAO methods mark slots in one 49-entry probe array fetched through TunnelDaoImplProbes.
 */
package network.reticulum.android.db.dao;

import android.database.Cursor;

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

import network.reticulum.android.db.entity.TunnelEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class TunnelDao_Impl implements TunnelDao {
   private final RoomDatabase db;

   /**
    * Acquired per call and released afterwards, so the next call can reuse the same compiled
    * statement instead of building a new one.
    */
   private final SharedSQLiteStatement deleteByIdStatement;

   private final SharedSQLiteStatement deleteExpiredBeforeStatement;

   /**
    * Tries the insert adapter first and falls back to the update adapter when the insert hits a
    * unique-constraint conflict.
    */
   private final EntityUpsertionAdapter<TunnelEntity> upsertAdapter;

   public TunnelDao_Impl(final RoomDatabase db) {
      boolean[] probes = (boolean[]) TunnelDaoImplProbes.get();
      this.db = db;
      probes[0] = true;
      this.deleteByIdStatement = new DeleteByIdStatement(this, db);
      probes[1] = true;
      this.deleteExpiredBeforeStatement = new DeleteExpiredBeforeStatement(this, db);
      probes[2] = true;
      // The update adapter matches on tunnel_id, so the fallback overwrites the existing row that
      // has the same key.
      this.upsertAdapter = new EntityUpsertionAdapter<TunnelEntity>(new TunnelInsertAdapter(this, db), new TunnelUpdateAdapter(this, db));
      probes[3] = true;
   }

   @Override
   public void deleteById(final byte[] tunnelId) {
      final boolean[] $jacocoData = (boolean[]) TunnelDaoImplProbes.get();
      // Rejects use from inside a suspending transaction, where this blocking path must not run.
      this.db.assertNotSuspendingTransaction();
      $jacocoData[4] = true;
      final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
      int _argIndex = 1;
      $jacocoData[5] = true;
      // The id is the only placeholder. Rows match only when the stored tunnel_id bytes equal
      // these bytes exactly.
      _stmt.bindBlob(_argIndex, tunnelId);
      // The outer try releases the statement on every path. The inner catch ends the transaction
      // before rethrowing, so a failed delete rolls back because setTransactionSuccessful was
      // never reached.
      try {
         $jacocoData[6] = true;
         this.db.beginTransaction();
         try {
            $jacocoData[7] = true;
            // An absent id affects zero rows and is not an error. The affected-row count is
            // discarded.
            _stmt.executeUpdateDelete();
            $jacocoData[8] = true;
            this.db.setTransactionSuccessful();
         } catch (Throwable e) {
            this.db.endTransaction();
            $jacocoData[10] = true;
            throw e;
         }
         $jacocoData[9] = true;
         this.db.endTransaction();
      } catch (Throwable e) {
         this.deleteByIdStatement.release(_stmt);
         $jacocoData[11] = true;
         throw e;
      }
      this.deleteByIdStatement.release(_stmt);
      $jacocoData[12] = true;
   }

   @Override
   public void deleteExpiredBefore(final long timestampMs) {
      final boolean[] $jacocoData = (boolean[]) TunnelDaoImplProbes.get();
      this.db.assertNotSuspendingTransaction();
      $jacocoData[13] = true;
      final SupportSQLiteStatement _stmt = this.deleteExpiredBeforeStatement.acquire();
      int _argIndex = 1;
      $jacocoData[14] = true;
      // Rows with expires strictly less than timestampMs are removed. For example, 5000 deletes a
      // row at 4999 but keeps a row at 5000.
      _stmt.bindLong(_argIndex, timestampMs);
      try {
         $jacocoData[15] = true;
         this.db.beginTransaction();
         try {
            $jacocoData[16] = true;
            _stmt.executeUpdateDelete();
            $jacocoData[17] = true;
            // Marking success before endTransaction is what makes the delete commit. Ending
            // without it rolls the change back.
            this.db.setTransactionSuccessful();
         } catch (Throwable e) {
            this.db.endTransaction();
            $jacocoData[19] = true;
            throw e;
         }
         $jacocoData[18] = true;
         this.db.endTransaction();
      } catch (Throwable e) {
         this.deleteExpiredBeforeStatement.release(_stmt);
         $jacocoData[20] = true;
         throw e;
      }
      this.deleteExpiredBeforeStatement.release(_stmt);
      $jacocoData[21] = true;
   }

   @Override
   public void upsert(final TunnelEntity entity) {
      final boolean[] $jacocoData = (boolean[]) TunnelDaoImplProbes.get();
      this.db.assertNotSuspendingTransaction();
      $jacocoData[22] = true;
      // The transaction wraps both the insert attempt and any update fallback, so they commit
      // together. If the adapter throws, nothing is committed.
      this.db.beginTransaction();
      try {
         $jacocoData[23] = true;
         this.upsertAdapter.upsert(entity);
         $jacocoData[24] = true;
         this.db.setTransactionSuccessful();
      } catch (Throwable e) {
         this.db.endTransaction();
         $jacocoData[26] = true;
         throw e;
      }
      $jacocoData[25] = true;
      this.db.endTransaction();
      $jacocoData[27] = true;
   }

   @Override
   public List<TunnelEntity> getAll() {
      final boolean[] $jacocoData = (boolean[]) TunnelDaoImplProbes.get();
      $jacocoData[28] = true;
      final String _sql = "SELECT * FROM tunnels";
      // Zero arguments, since the query has no placeholders. The pooled query object must be
      // released after use.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      $jacocoData[29] = true;
      this.db.assertNotSuspendingTransaction();
      $jacocoData[30] = true;
      // No cursor copy and no cancellation signal are used, so rows are read directly from this
      // cursor.
      final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
      List<TunnelEntity> _result;
      try {
         $jacocoData[31] = true;
         // Column positions are looked up by name once, so the loop does not depend on the column
         // order SELECT * returns. A missing column throws before any row is read.
         final int _cursorIndexOfTunnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "tunnel_id");
         $jacocoData[32] = true;
         final int _cursorIndexOfInterfaceHash = CursorUtil.getColumnIndexOrThrow(_cursor, "interface_hash");
         $jacocoData[33] = true;
         final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
         $jacocoData[34] = true;
         // Presized to the row count. An empty table yields an empty list, never null.
         _result = new ArrayList<TunnelEntity>(_cursor.getCount());
         $jacocoData[35] = true;
         while (_cursor.moveToNext()) {
            $jacocoData[36] = true;
            byte[] _tmpTunnelId;
            _tmpTunnelId = _cursor.getBlob(_cursorIndexOfTunnelId);
            $jacocoData[37] = true;
            byte[] _tmpInterfaceHash;
            // interface_hash is nullable and is checked explicitly. tunnel_id and expires are read
            // without a null check.
            if (_cursor.isNull(_cursorIndexOfInterfaceHash)) {
               _tmpInterfaceHash = null;
               $jacocoData[38] = true;
            } else {
               _tmpInterfaceHash = _cursor.getBlob(_cursorIndexOfInterfaceHash);
               $jacocoData[39] = true;
            }
            long _tmpExpires;
            _tmpExpires = _cursor.getLong(_cursorIndexOfExpires);
            $jacocoData[40] = true;
            final TunnelEntity _item = new TunnelEntity(_tmpTunnelId, _tmpInterfaceHash, _tmpExpires);
            $jacocoData[41] = true;
            _result.add(_item);
            $jacocoData[42] = true;
         }
      } catch (Throwable e) {
         // On failure, both the cursor and the pooled query are released before rethrowing, the
         // same cleanup as the success path below.
         _cursor.close();
         $jacocoData[46] = true;
         _statement.release();
         $jacocoData[47] = true;
         throw e;
      }
      $jacocoData[43] = true;
      _cursor.close();
      $jacocoData[44] = true;
      _statement.release();
      $jacocoData[45] = true;
      return _result;
   }

   /**
    * Every column maps directly to byte[] or long, so no type converters are required.
    */
   public static List<Class<?>> getRequiredConverters() {
      boolean[] $jacocoInit = (boolean[]) TunnelDaoImplProbes.get();
      List<Class<?>> listOf = Collections.emptyList();
      $jacocoInit[48] = true;
      return listOf;
   }

   public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      // Requests the 49-slot array that JaCoCo's offline runtime keeps for this class id and
      // internal name.
      return Offline.getProbes(-879783242482785543L, "network/reticulum/android/db/dao/TunnelDao_Impl", 49);
   }
}
