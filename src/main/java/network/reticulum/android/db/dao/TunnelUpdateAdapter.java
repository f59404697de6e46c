/*
 * Binds a TunnelEntity into an UPDATE of the tunnels row that has the same tunnel_id. It serves as
 * the fallback half of the upsert adapter built in TunnelDao_Impl. The untyped bind override casts
 * its argument and delegates to the typed bind, which fills the four placeholders in order.
 */
package network.reticulum.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.TunnelEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class TunnelUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   final TunnelDao_Impl dao;

   TunnelUpdateAdapter(final TunnelDao_Impl dao, RoomDatabase database) {
      super(database);
      boolean[] $jacocoInit = (boolean[]) UpdateProbes.get();
      this.dao = dao;
      $jacocoInit[0] = true;
   }

   @Override
   protected String createQuery() {
      final boolean[] $jacocoData = (boolean[]) UpdateProbes.get();
      $jacocoData[1] = true;
      // tunnel_id appears in both SET and WHERE. The key is therefore rewritten to the value it
      // already holds, and only interface_hash and expires actually change.
      final String _query = "UPDATE `tunnels` SET `tunnel_id` = ?,`interface_hash` = ?,`expires` = ? WHERE `tunnel_id` = ?";
      return _query;
   }

   protected void bind(final SupportSQLiteStatement statement, final TunnelEntity entity) {
      final boolean[] $jacocoData = (boolean[]) UpdateProbes.get();
      statement.bindBlob(1, entity.getTunnelId());
      $jacocoData[2] = true;
      // A null interface hash must go through bindNull. The other three placeholders are bound
      // unconditionally.
      if (entity.getInterfaceHash() == null) {
         $jacocoData[3] = true;
         statement.bindNull(2);
         $jacocoData[4] = true;
      } else {
         statement.bindBlob(2, entity.getInterfaceHash());
         $jacocoData[5] = true;
      }
      statement.bindLong(3, entity.getExpires());
      $jacocoData[6] = true;
      // Index 4 is the WHERE key, and reusing getTunnelId keeps the update on the entity's own
      // row. For example, an entity with id A, hash null and expires 7 binds A, NULL, 7, A.
      statement.bindBlob(4, entity.getTunnelId());
      $jacocoData[7] = true;
   }

   @Override
   protected void bind(final SupportSQLiteStatement statement, final Object entity) {
      final boolean[] $jacocoData = (boolean[]) UpdateProbes.get();
      // An argument that is not a TunnelEntity fails here with ClassCastException.
      this.bind(statement, (TunnelEntity)entity);
      $jacocoData[8] = true;
   }

   public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      // Asks JaCoCo's offline runtime for the nine-slot array keyed by this class id and internal
      // name.
      return Offline.getProbes(6278209220426516463L, "network/reticulum/android/db/dao/TunnelDao_Impl$4", 9);
   }
}
