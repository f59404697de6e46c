package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.AnnounceCacheEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Update half of the upsert pair, used only after an insert conflict. It rewrites an existing row,
 * matched on its own packet hash, with the entity's values.
 */
class UpdateAdapter extends EntityDeletionOrUpdateAdapter<AnnounceCacheEntity> {
  final AnnounceCacheDao_Impl dao;

  UpdateAdapter(final AnnounceCacheDao_Impl dao,
      RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) UpdateAdapterProbes.get();
    this.dao = dao;
    $jacocoData[0] = true;
  }

  @Override
  @NonNull
  protected String createQuery() {
    boolean[] $jacocoData = (boolean[]) UpdateAdapterProbes.get();
    // Four placeholders: the three new column values, then the hash in the WHERE clause that
    // selects the row.
    final String _query = "UPDATE `announce_cache` SET `packet_hash` = ?,`raw` = ?,`interface_name` = ? WHERE `packet_hash` = ?";
    $jacocoData[1] = true;
    return _query;
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Seven probe slots, one more than the insert adapter because of the extra WHERE binding.
    return Offline.getProbes(4513056759047827149L, "network/reticulum/android/db/dao/AnnounceCacheDao_Impl$3", 7);
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final AnnounceCacheEntity entity) {
    boolean[] $jacocoData = (boolean[]) UpdateAdapterProbes.get();
    statement.bindBlob(1, entity.getPacketHash());
    $jacocoData[2] = true;
    statement.bindBlob(2, entity.getRaw());
    $jacocoData[3] = true;
    statement.bindString(3, entity.getInterfaceName());
    $jacocoData[4] = true;
    // The same hash fills the WHERE slot, so the key column is overwritten with the value it
    // already has and only raw and interface_name really change.
    statement.bindBlob(4, entity.getPacketHash());
    $jacocoData[5] = true;
  }
}
