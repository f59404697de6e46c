/*
 * Supplies the INSERT half of the upsertion adapter built in TunnelPathDao_Impl. createQuery gives
 * a seven-column insert, and bind fills its placeholders from one TunnelPathEntity.
 */
package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.TunnelPathEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"rawtypes", "unchecked"})
class TunnelPathDao_Impl$2 extends EntityInsertionAdapter {
  final TunnelPathDao_Impl dao;

  TunnelPathDao_Impl$2(final TunnelPathDao_Impl dao, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$2$$ExternalSynthetic$Condy0.get();
    this.dao = dao;
    $jacocoData[0] = true;
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Object entity) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$2$$ExternalSynthetic$Condy0.get();
    // The untyped overload casts and forwards to the typed one, so any argument that is not a
    // TunnelPathEntity fails here with ClassCastException.
    bind(statement, (TunnelPathEntity) entity);
    $jacocoData[9] = true;
  }

  @Override
  @NonNull
  protected String createQuery() {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$2$$ExternalSynthetic$Condy0.get();
    // The column order here fixes parameter positions 1 to 7 in the typed bind below, so adding or
    // reordering a column means changing both together.
    final String _query = "INSERT INTO `tunnel_paths` (`tunnel_id`,`dest_hash`,`timestamp`,`received_from`,`hops`,`expires`,`packet_hash`) VALUES (?,?,?,?,?,?,?)";
    $jacocoData[1] = true;
    return _query;
  }

  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final TunnelPathEntity entity) {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$2$$ExternalSynthetic$Condy0.get();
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
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The probe count of 10 covers indices 0 through 9, which this class marks.
    return Offline.getProbes(-4557244720110971645L, "network/reticulum/android/db/dao/TunnelPathDao_Impl$2", 10);
  }
}
