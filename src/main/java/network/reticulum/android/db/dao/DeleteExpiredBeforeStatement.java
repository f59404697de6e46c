/*
 * Supplies reusable SQL deleting every tunnels row whose expires value is strictly below a bound.
 * TunnelDao_Impl binds that bound as a long at index 1. For example, a bound of 1000 removes a row
 * expiring at 999 but keeps one at 1000.
 */
package network.reticulum.android.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class DeleteExpiredBeforeStatement extends SharedSQLiteStatement {
   final TunnelDao_Impl dao;

   DeleteExpiredBeforeStatement(final TunnelDao_Impl dao, RoomDatabase database) {
      super(database);
      boolean[] $jacocoInit = (boolean[]) DeleteExpiredProbes.get();
      this.dao = dao;
      $jacocoInit[0] = true;
   }

   @Override
   public String createQuery() {
      final boolean[] $jacocoData = (boolean[]) DeleteExpiredProbes.get();
      // Slot 1 marks that Room asked for the query text. This happens when a statement is
      // compiled, not on every acquire.
      $jacocoData[1] = true;
      final String _query = "DELETE FROM tunnels WHERE expires < ?";
      return _query;
   }

   public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(-8687574153936512404L, "network/reticulum/android/db/dao/TunnelDao_Impl$2", 2);
   }
}
