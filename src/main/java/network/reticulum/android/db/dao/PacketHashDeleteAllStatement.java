/*
 * Supplies the SQL that empties the packet_hashes table as a reusable shared statement.
 * PacketHashDao_Impl.deleteAll acquires it, executes it inside a transaction and releases it.
 * Coverage flags go through PacketHashDeleteAllProbes.
 */
package network.reticulum.android.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class PacketHashDeleteAllStatement extends SharedSQLiteStatement {
   final PacketHashDao_Impl outer;

   PacketHashDeleteAllStatement(final PacketHashDao_Impl dao, RoomDatabase db0) {
      super(db0);
      boolean[] $jacocoInit = (boolean[]) PacketHashDeleteAllProbes.get();
      this.outer = dao;
      $jacocoInit[0] = true;
   }

   public String createQuery() {
      boolean[] $jacocoInit = (boolean[]) PacketHashDeleteAllProbes.get();
      $jacocoInit[1] = true;
      // The SQL has no placeholders, so callers bind nothing before executing.
      return "DELETE FROM packet_hashes";
   }

   public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(7924507632051657762L, "network/reticulum/android/db/dao/PacketHashDao_Impl$3", 2);
   }
}
