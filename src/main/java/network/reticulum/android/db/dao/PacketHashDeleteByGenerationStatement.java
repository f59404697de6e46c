/*
 * Supplies the SQL that removes all rows of one generation as a reusable shared statement.
 * PacketHashDao_Impl.deleteByGeneration binds the generation, executes the statement inside a
 * transaction and then releases it.
 */
package network.reticulum.android.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class PacketHashDeleteByGenerationStatement extends SharedSQLiteStatement {
   final PacketHashDao_Impl outer;

   PacketHashDeleteByGenerationStatement(final PacketHashDao_Impl dao, RoomDatabase db0) {
      super(db0);
      boolean[] $jacocoInit = (boolean[]) PacketHashDeleteByGenerationProbes.get();
      this.outer = dao;
      $jacocoInit[0] = true;
   }

   public String createQuery() {
      boolean[] $jacocoInit = (boolean[]) PacketHashDeleteByGenerationProbes.get();
      $jacocoInit[1] = true;
      // The single ? is parameter 1, which the caller binds before executing. SQLite treats an
      // unbound parameter as NULL, and generation = NULL matches no row.
      return "DELETE FROM packet_hashes WHERE generation = ?";
   }

   public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(5362394952665414500L, "network/reticulum/android/db/dao/PacketHashDao_Impl$2", 2);
   }
}
