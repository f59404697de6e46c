package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Supplies the SQL for the shared single-row delete used by deleteByHash. The base class compiles
 * that SQL once and lends it out through acquire and release.
 */
class DeleteByHashStatement extends SharedSQLiteStatement {
  final AnnounceCacheDao_Impl dao;

  DeleteByHashStatement(final AnnounceCacheDao_Impl dao,
      RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) DeleteByHashStatementProbes.get();
    this.dao = dao;
    $jacocoData[0] = true;
  }

  @Override
  @NonNull
  public String createQuery() {
    boolean[] $jacocoData = (boolean[]) DeleteByHashStatementProbes.get();
    // The ? is filled with the packet hash blob before each execution.
    final String _query = "DELETE FROM announce_cache WHERE packet_hash = ?";
    $jacocoData[1] = true;
    return _query;
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Two probe slots, covering the constructor and createQuery.
    return Offline.getProbes(4467160476914924522L, "network/reticulum/android/db/dao/AnnounceCacheDao_Impl$1", 2);
  }
}
