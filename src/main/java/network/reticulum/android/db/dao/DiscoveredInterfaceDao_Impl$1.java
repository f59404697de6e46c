/*
 * Supplies the SQL for the cached statement that deletes one discovered_interfaces row by its
 * discovery_hash.
 */
package network.reticulum.android.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class DiscoveredInterfaceDao_Impl$1 extends SharedSQLiteStatement {
  final DiscoveredInterfaceDao_Impl outer;

  /**
   * Keeps a reference to the DAO that owns it, and passes the database to SharedSQLiteStatement,
   * which prepares and caches the statement.
   */
  DiscoveredInterfaceDao_Impl$1(final DiscoveredInterfaceDao_Impl outer, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$1$$ExternalSynthetic$Condy0.get();
    this.outer = outer;
    $jacocoData[0] = true;
  }

  @Override
  public String createQuery() {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$1$$ExternalSynthetic$Condy0.get();
    // The single placeholder is bound as a BLOB by deleteByHash. Matching is exact byte equality,
    // so a hash of a different length never matches.
    String _query = "DELETE FROM discovered_interfaces WHERE discovery_hash = ?";
    $jacocoData[1] = true;
    return _query;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-6381062692251791482L, "network/reticulum/android/db/dao/DiscoveredInterfaceDao_Impl$1", 2);
  }
}
