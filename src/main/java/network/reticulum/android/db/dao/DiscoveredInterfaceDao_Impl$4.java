/*
 * Update half of the DAO's upsert. It rewrites every column of the discovered_interfaces row
 * identified by discovery_hash using the values of a DiscoveredInterfaceEntity. The upsertion
 * adapter uses it only after the insert from $3 has hit a key conflict, so a matching row is
 * expected to exist. If none matches, the update changes nothing.
 */
package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.DiscoveredInterfaceEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class DiscoveredInterfaceDao_Impl$4 extends EntityDeletionOrUpdateAdapter<DiscoveredInterfaceEntity> {
  final DiscoveredInterfaceDao_Impl outer;

  /**
   * Stores the owning DAO and hands the database to the adapter base class, which prepares and
   * reuses the UPDATE statement.
   */
  DiscoveredInterfaceDao_Impl$4(final DiscoveredInterfaceDao_Impl outer, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$4$$ExternalSynthetic$Condy0.get();
    this.outer = outer;
    $jacocoData[0] = true;
  }

  @Override
  @NonNull
  protected String createQuery() {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$4$$ExternalSynthetic$Condy0.get();
    // There are 26 placeholders: 1 to 25 set the columns in the same order as the INSERT in $3,
    // and 26 is the WHERE key. discovery_hash is set to the same value it is matched on, so the
    // key of the row does not change.
    String _query = "UPDATE `discovered_interfaces` SET `discovery_hash` = ?,`type` = ?,`transport` = ?,`name` = ?,`received` = ?,`stamp_value` = ?,`transport_id` = ?,`network_id` = ?,`hops` = ?,`latitude` = ?,`longitude` = ?,`height` = ?,`reachable_on` = ?,`port` = ?,`frequency` = ?,`bandwidth` = ?,`spreading_factor` = ?,`coding_rate` = ?,`modulation` = ?,`channel` = ?,`ifac_netname` = ?,`ifac_netkey` = ?,`discovered` = ?,`last_heard` = ?,`heard_count` = ? WHERE `discovery_hash` = ?";
    $jacocoData[1] = true;
    return _query;
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final DiscoveredInterfaceEntity entity) {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$4$$ExternalSynthetic$Condy0.get();
    // Positions 1 to 25 are bound exactly as in the insert adapter, so changing a column's binding
    // or order must be done in both classes.
    statement.bindBlob(1, entity.getDiscoveryHash());
    $jacocoData[2] = true;
    statement.bindString(2, entity.getType());
    $jacocoData[3] = true;
    final int _tmp;
    // true is stored as 1 and false as 0, the same encoding the read path decodes with its
    // non-zero check.
    if (entity.getTransport()) {
      $jacocoData[4] = true;
      _tmp = 1;
    } else {
      $jacocoData[5] = true;
      _tmp = 0;
    }
    $jacocoData[6] = true;
    statement.bindLong(3, _tmp);
    $jacocoData[7] = true;
    statement.bindString(4, entity.getName());
    $jacocoData[8] = true;
    statement.bindLong(5, entity.getReceived());
    $jacocoData[9] = true;
    statement.bindLong(6, entity.getStampValue());
    $jacocoData[10] = true;
    statement.bindString(7, entity.getTransportId());
    $jacocoData[11] = true;
    statement.bindString(8, entity.getNetworkId());
    $jacocoData[12] = true;
    statement.bindLong(9, entity.getHops());
    $jacocoData[13] = true;
    // Optional fields bind NULL when absent, so an update clears a stored value that the new
    // entity no longer carries.
    if (entity.getLatitude() == null) {
      $jacocoData[14] = true;
      statement.bindNull(10);
      $jacocoData[15] = true;
    } else {
      statement.bindDouble(10, entity.getLatitude());
      $jacocoData[16] = true;
    }
    if (entity.getLongitude() == null) {
      $jacocoData[17] = true;
      statement.bindNull(11);
      $jacocoData[18] = true;
    } else {
      statement.bindDouble(11, entity.getLongitude());
      $jacocoData[19] = true;
    }
    if (entity.getHeight() == null) {
      $jacocoData[20] = true;
      statement.bindNull(12);
      $jacocoData[21] = true;
    } else {
      statement.bindDouble(12, entity.getHeight());
      $jacocoData[22] = true;
    }
    if (entity.getReachableOn() == null) {
      $jacocoData[23] = true;
      statement.bindNull(13);
      $jacocoData[24] = true;
    } else {
      statement.bindString(13, entity.getReachableOn());
      $jacocoData[25] = true;
    }
    if (entity.getPort() == null) {
      $jacocoData[26] = true;
      statement.bindNull(14);
      $jacocoData[27] = true;
    } else {
      statement.bindLong(14, entity.getPort());
      $jacocoData[28] = true;
    }
    if (entity.getFrequency() == null) {
      $jacocoData[29] = true;
      statement.bindNull(15);
      $jacocoData[30] = true;
    } else {
      statement.bindLong(15, entity.getFrequency());
      $jacocoData[31] = true;
    }
    if (entity.getBandwidth() == null) {
      $jacocoData[32] = true;
      statement.bindNull(16);
      $jacocoData[33] = true;
    } else {
      statement.bindLong(16, entity.getBandwidth());
      $jacocoData[34] = true;
    }
    if (entity.getSpreadingFactor() == null) {
      $jacocoData[35] = true;
      statement.bindNull(17);
      $jacocoData[36] = true;
    } else {
      statement.bindLong(17, entity.getSpreadingFactor());
      $jacocoData[37] = true;
    }
    if (entity.getCodingRate() == null) {
      $jacocoData[38] = true;
      statement.bindNull(18);
      $jacocoData[39] = true;
    } else {
      statement.bindLong(18, entity.getCodingRate());
      $jacocoData[40] = true;
    }
    if (entity.getModulation() == null) {
      $jacocoData[41] = true;
      statement.bindNull(19);
      $jacocoData[42] = true;
    } else {
      statement.bindString(19, entity.getModulation());
      $jacocoData[43] = true;
    }
    if (entity.getChannel() == null) {
      $jacocoData[44] = true;
      statement.bindNull(20);
      $jacocoData[45] = true;
    } else {
      statement.bindLong(20, entity.getChannel());
      $jacocoData[46] = true;
    }
    if (entity.getIfacNetname() == null) {
      $jacocoData[47] = true;
      statement.bindNull(21);
      $jacocoData[48] = true;
    } else {
      statement.bindString(21, entity.getIfacNetname());
      $jacocoData[49] = true;
    }
    // An absent netkey writes NULL over whatever netkey the row held before.
    if (entity.getIfacNetkey() == null) {
      $jacocoData[50] = true;
      statement.bindNull(22);
      $jacocoData[51] = true;
    } else {
      statement.bindString(22, entity.getIfacNetkey());
      $jacocoData[52] = true;
    }
    // The required timestamps and heard_count overwrite the stored values outright; nothing here
    // merges or increments them.
    statement.bindLong(23, entity.getDiscovered());
    $jacocoData[53] = true;
    statement.bindLong(24, entity.getLastHeard());
    $jacocoData[54] = true;
    statement.bindLong(25, entity.getHeardCount());
    $jacocoData[55] = true;
    // The same hash is bound a second time as the WHERE key. Leaving it out would leave parameter
    // 26 unbound, and the update would not match the intended row.
    statement.bindBlob(26, entity.getDiscoveryHash());
    $jacocoData[56] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    // Returns the 58-entry probe array for this class, indices 0 to 56 being marked above.
    return Offline.getProbes(-3810807028150892500L, "network/reticulum/android/db/dao/DiscoveredInterfaceDao_Impl$4", 58);
  }
}
