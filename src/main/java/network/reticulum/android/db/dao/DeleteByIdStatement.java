/*
 * Supplies the reusable SQL that deletes one tunnels row by id. TunnelDao_Impl acquires this
 * statement, binds the id blob at index 1 and releases it after each call.
 */
package network.reticulum.android.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class DeleteByIdStatement extends SharedSQLiteStatement {
   final TunnelDao_Impl dao;

   DeleteByIdStatement(final TunnelDao_Impl dao, RoomDatabase database) {
      super(database);
      // Slot 0 of the shared array records construction and slot 1 records a query build, matching
      // the two slots requested below.
      boolean[] $jacocoInit = (boolean[]) DeleteByIdProbes.get();
      this.dao = dao;
      $jacocoInit[0] = true;
   }

   @Override
   public String createQuery() {
      final boolean[] $jacocoData = (boolean[]) DeleteByIdProbes.get();
      $jacocoData[1] = true;
      final String _query = "DELETE FROM tunnels WHERE tunnel_id = ?";
      return _query;
   }

   public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      // Asks JaCoCo's offline runtime for the two-slot array keyed by this fixed class id and
      // internal name.
      return Offline.getProbes(-5466576118600454659L, "network/reticulum/android/db/dao/TunnelDao_Impl$1", 2);
   }
}
