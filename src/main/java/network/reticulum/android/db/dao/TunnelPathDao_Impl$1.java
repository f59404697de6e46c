/*
 * Holds the reusable DELETE that removes every tunnel_paths row whose tunnel_id equals the single
 * bound blob. TunnelPathDao_Impl.deleteByTunnelId acquires it, binds parameter 1, runs it and
 * releases it.
 */
package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class TunnelPathDao_Impl$1 extends SharedSQLiteStatement {
  final TunnelPathDao_Impl dao;

  TunnelPathDao_Impl$1(final TunnelPathDao_Impl dao, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.get();
    this.dao = dao;
    $jacocoData[0] = true;
  }

  @Override
  @NonNull
  public String createQuery() {
    boolean[] $jacocoData = (boolean[]) TunnelPathDao_Impl$1$$ExternalSynthetic$Condy0.get();
    final String _query = "DELETE FROM tunnel_paths WHERE tunnel_id = ?";
    $jacocoData[1] = true;
    return _query;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The probe count of 2 covers indices 0 and 1, which the constructor and createQuery mark.
    return Offline.getProbes(-6442228235089172048L, "network/reticulum/android/db/dao/TunnelPathDao_Impl$1", 2);
  }
}
