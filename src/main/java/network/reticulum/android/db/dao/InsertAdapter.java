package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.AnnounceCacheEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Insert half of the upsert pair. It gives the base class the INSERT text and binds an entity's
 * three fields into it.
 */
class InsertAdapter extends EntityInsertionAdapter<AnnounceCacheEntity> {
  final AnnounceCacheDao_Impl dao;

  InsertAdapter(final AnnounceCacheDao_Impl dao,
      RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) InsertAdapterProbes.get();
    this.dao = dao;
    $jacocoData[0] = true;
  }

  @Override
  @NonNull
  protected String createQuery() {
    boolean[] $jacocoData = (boolean[]) InsertAdapterProbes.get();
    // A plain INSERT without a conflict clause, so a duplicate key throws instead of replacing the
    // row; the upsertion adapter relies on that error to switch to the update.
    final String _query = "INSERT INTO `announce_cache` (`packet_hash`,`raw`,`interface_name`) VALUES (?,?,?)";
    $jacocoData[1] = true;
    return _query;
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Six probe slots, covering the constructor, createQuery and the four bind steps.
    return Offline.getProbes(-4825142435118732815L, "network/reticulum/android/db/dao/AnnounceCacheDao_Impl$2", 6);
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final AnnounceCacheEntity entity) {
    boolean[] $jacocoData = (boolean[]) InsertAdapterProbes.get();
    // Bind positions 1 to 3 must follow the column order in the INSERT text; reordering either
    // side would store values in the wrong columns.
    statement.bindBlob(1, entity.getPacketHash());
    $jacocoData[2] = true;
    statement.bindBlob(2, entity.getRaw());
    $jacocoData[3] = true;
    statement.bindString(3, entity.getInterfaceName());
    $jacocoData[4] = true;
  }
}
