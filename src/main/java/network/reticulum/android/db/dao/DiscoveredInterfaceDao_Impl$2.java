/*
 * Supplies the SQL for the cached statement that removes discovered_interfaces rows last heard
 * before a given threshold.
 */
package network.reticulum.android.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class DiscoveredInterfaceDao_Impl$2 extends SharedSQLiteStatement {
  final DiscoveredInterfaceDao_Impl outer;

  /**
   * Passes the database to SharedSQLiteStatement, which prepares this query once and hands it out
   * through acquire and release.
   */
  DiscoveredInterfaceDao_Impl$2(final DiscoveredInterfaceDao_Impl outer, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$2$$ExternalSynthetic$Condy0.get();
    this.outer = outer;
    $jacocoData[0] = true;
  }

  @Override
  public String createQuery() {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$2$$ExternalSynthetic$Condy0.get();
    // The comparison is strict, so rows whose last_heard equals the bound threshold survive. The
    // threshold is bound as a long by deleteOlderThan.
    String _query = "DELETE FROM discovered_interfaces WHERE last_heard < ?";
    $jacocoData[1] = true;
    return _query;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-375024884789908094L, "network/reticulum/android/db/dao/DiscoveredInterfaceDao_Impl$2", 2);
  }
}
