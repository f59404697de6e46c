/*
 * Turns PacketHashEntity objects into rows of packet_hashes for PacketHashDao_Impl.insertAll. Room
 * uses createQuery for the insert SQL and calls bind for each entity before executing it. Coverage
 * flags go through PacketHashInsertAdapterProbes.
 */
package network.reticulum.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.PacketHashEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class PacketHashInsertAdapter extends EntityInsertionAdapter<PacketHashEntity> {
   final PacketHashDao_Impl outer;

   PacketHashInsertAdapter(final PacketHashDao_Impl dao, RoomDatabase db0) {
      super(db0);
      boolean[] $jacocoInit = (boolean[]) PacketHashInsertAdapterProbes.get();
      this.outer = dao;
      $jacocoInit[0] = true;
   }

   protected String createQuery() {
      boolean[] $jacocoInit = (boolean[]) PacketHashInsertAdapterProbes.get();
      $jacocoInit[1] = true;
      // INSERT OR REPLACE deletes any existing row that conflicts on a uniqueness constraint and
      // then inserts the new one, so inserting a duplicate does not fail.
      return "INSERT OR REPLACE INTO `packet_hashes` (`hash`,`generation`) VALUES (?,?)";
   }

   protected void bind(final SupportSQLiteStatement statement, final PacketHashEntity entity) {
      boolean[] $jacocoInit = (boolean[]) PacketHashInsertAdapterProbes.get();
      // Parameter positions follow the column list in createQuery: hash at 1, generation at 2.
      statement.bindBlob(1, entity.getHash());
      $jacocoInit[2] = true;
      statement.bindLong(2, entity.getGeneration());
      $jacocoInit[3] = true;
   }

   public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-8722717003583648830L, "network/reticulum/android/db/dao/PacketHashDao_Impl$1", 5);
   }
}
