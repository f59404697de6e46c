/*
 * Writes TunnelEntity rows into the tunnels table through Room's EntityInsertionAdapter.
 * createQuery supplies an INSERT with three placeholders, and the typed bind fills them from the
 * entity. The base adapter reaches the typed bind through the untyped override. Each step also
 * marks a slot in a JaCoCo probe array.
 */
package network.reticulum.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.TunnelEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Insert half of the upsert. Its bind order must follow the column list in createQuery: tunnel_id,
 * interface_hash, expires.
 */
class TunnelInsertAdapter extends EntityInsertionAdapter {
   final TunnelDao_Impl dao;

   TunnelInsertAdapter(final TunnelDao_Impl dao, RoomDatabase database) {
      super(database);
      boolean[] $jacocoInit = (boolean[]) InsertProbes.get();
      this.dao = dao;
      $jacocoInit[0] = true;
   }

   @Override
   protected String createQuery() {
      final boolean[] $jacocoData = (boolean[]) InsertProbes.get();
      $jacocoData[1] = true;
      // This is a plain INSERT, not OR REPLACE. A tunnel_id already in the table breaks the
      // primary key, so the statement fails with a constraint error instead of overwriting the
      // row.
      final String _query = "INSERT INTO `tunnels` (`tunnel_id`,`interface_hash`,`expires`) VALUES (?,?,?)";
      return _query;
   }

   protected void bind(final SupportSQLiteStatement statement, final TunnelEntity entity) {
      final boolean[] $jacocoData = (boolean[]) InsertProbes.get();
      statement.bindBlob(1, entity.getTunnelId());
      $jacocoData[2] = true;
      // A null interface hash is bound as SQL NULL, which getAll reads back as null.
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
   }

   @Override
   protected void bind(final SupportSQLiteStatement statement, final Object entity) {
      final boolean[] $jacocoData = (boolean[]) InsertProbes.get();
      // Casts and delegates; an argument that is not a TunnelEntity throws ClassCastException
      // before anything is bound.
      this.bind(statement, (TunnelEntity)entity);
      $jacocoData[7] = true;
   }

   /**
    * Fetches the eight-slot probe array that JaCoCo's offline runtime keeps under this class id.
    */
   public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(-3096427353924179692L, "network/reticulum/android/db/dao/TunnelDao_Impl$3", 8);
   }
}
