/*
 * Supplies the UPDATE half of the upsertion adapter built in TunnelPathDao_Impl, which Room runs
 * when the insert hits a unique-constraint conflict. The statement rewrites all seven columns of
 * the row matched by tunnel_id and dest_hash, so those two columns act as the key. bind fills nine
 * placeholders from one entity.
 */
package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.TunnelPathEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"rawtypes", "unchecked"})
class TunnelPathDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
  final TunnelPathDao_Impl dao;

  TunnelPathDao_Impl$3(final TunnelPathDao_Impl dao, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$3$$ExternalSynthetic$Condy0.get();
    this.dao = dao;
    $jacocoData[0] = true;
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object entity) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$3$$ExternalSynthetic$Condy0.get();
    // Casts and forwards to the typed bind, so a wrong argument type fails here with
    // ClassCastException.
    bind(statement, (TunnelPathEntity) entity);
    $jacocoData[11] = true;
  }

  @Override
  @NonNull
  protected String createQuery() {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$3$$ExternalSynthetic$Condy0.get();
    // Parameters 1 to 7 carry the new values and 8 and 9 select the row. Because 8 and 9 come from
    // the same entity, the key columns are rewritten with the values they already match.
    final String _query = "UPDATE `tunnel_paths` SET `tunnel_id` = ?,`dest_hash` = ?,`timestamp` = ?,`received_from` = ?,`hops` = ?,`expires` = ?,`packet_hash` = ? WHERE `tunnel_id` = ? AND `dest_hash` = ?";
    $jacocoData[1] = true;
    return _query;
  }

  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final TunnelPathEntity entity) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$3$$ExternalSynthetic$Condy0.get();
    statement.bindBlob(1, entity.getTunnelId());
    $jacocoData[2] = true;
    statement.bindBlob(2, entity.getDestHash());
    $jacocoData[3] = true;
    statement.bindLong(3, entity.getTimestamp());
    $jacocoData[4] = true;
    statement.bindBlob(4, entity.getReceivedFrom());
    $jacocoData[5] = true;
    statement.bindLong(5, entity.getHops());
    $jacocoData[6] = true;
    statement.bindLong(6, entity.getExpires());
    $jacocoData[7] = true;
    statement.bindBlob(7, entity.getPacketHash());
    $jacocoData[8] = true;
    // Positions 8 and 9 repeat tunnel_id and dest_hash for the WHERE clause. For example, an
    // entity with tunnel_id T and dest_hash D updates only the row (T, D), and if no such row
    // exists nothing changes.
    statement.bindBlob(8, entity.getTunnelId());
    $jacocoData[9] = true;
    statement.bindBlob(9, entity.getDestHash());
    $jacocoData[10] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The probe count of 12 covers indices 0 through 11, which this class marks.
    return Offline.getProbes(-2088328350400286586L, "network/reticulum/android/db/dao/TunnelPathDao_Impl$3", 12);
  }
}
