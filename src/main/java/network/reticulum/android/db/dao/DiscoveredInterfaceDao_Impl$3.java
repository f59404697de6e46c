/*
 * Insert half of the DAO's upsert. It provides a plain INSERT for every column of
 * discovered_interfaces and binds a DiscoveredInterfaceEntity into it. The upsertion adapter runs
 * this first and switches to $4's UPDATE only when the insert conflicts on the key. Because the
 * statement has no conflict clause, a duplicate discovery_hash makes it fail rather than replace
 * the row, and that failure is what triggers the fallback.
 */
package network.reticulum.android.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import network.reticulum.android.db.entity.DiscoveredInterfaceEntity;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class DiscoveredInterfaceDao_Impl$3 extends EntityInsertionAdapter<DiscoveredInterfaceEntity> {
  final DiscoveredInterfaceDao_Impl outer;

  /**
   * The database given here is used by the insertion adapter to prepare and reuse the INSERT
   * statement.
   */
  DiscoveredInterfaceDao_Impl$3(final DiscoveredInterfaceDao_Impl outer, RoomDatabase database) {
    super(database);
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$3$$ExternalSynthetic$Condy0.get();
    this.outer = outer;
    $jacocoData[0] = true;
  }

  @Override
  @NonNull
  protected String createQuery() {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$3$$ExternalSynthetic$Condy0.get();
    // The column list fixes the parameter positions: discovery_hash is 1, type is 2 and so on up
    // to heard_count at 25. The bind method must use exactly these indices.
    String _query = "INSERT INTO `discovered_interfaces` (`discovery_hash`,`type`,`transport`,`name`,`received`,`stamp_value`,`transport_id`,`network_id`,`hops`,`latitude`,`longitude`,`height`,`reachable_on`,`port`,`frequency`,`bandwidth`,`spreading_factor`,`coding_rate`,`modulation`,`channel`,`ifac_netname`,`ifac_netkey`,`discovered`,`last_heard`,`heard_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    $jacocoData[1] = true;
    return _query;
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final DiscoveredInterfaceEntity entity) {
    boolean[] $jacocoData = (boolean[]) DiscoveredInterfaceDao_Impl$3$$ExternalSynthetic$Condy0.get();
    // Key and required fields are bound directly with no null check, so the entity is expected to
    // supply non-null values for them.
    statement.bindBlob(1, entity.getDiscoveryHash());
    $jacocoData[2] = true;
    statement.bindString(2, entity.getType());
    $jacocoData[3] = true;
    final int _tmp;
    // The boolean is stored as an integer, 1 for true and 0 for false, which matches the non-zero
    // test used when rows are read back.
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
    // Integer-typed fields such as stamp_value and hops are widened and bound with bindLong.
    statement.bindLong(6, entity.getStampValue());
    $jacocoData[10] = true;
    statement.bindString(7, entity.getTransportId());
    $jacocoData[11] = true;
    statement.bindString(8, entity.getNetworkId());
    $jacocoData[12] = true;
    statement.bindLong(9, entity.getHops());
    $jacocoData[13] = true;
    // Each optional field binds SQL NULL when absent and its value otherwise. getLatitude is
    // called twice, once for the check and once to bind the value.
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
    // Port, channel, spreading factor and coding rate are boxed Integers, and frequency and
    // bandwidth are boxed Longs; all bind as long values when present.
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
    // The IFAC netkey is stored as plain text in its column, or as NULL when the entity has none.
    if (entity.getIfacNetkey() == null) {
      $jacocoData[50] = true;
      statement.bindNull(22);
      $jacocoData[51] = true;
    } else {
      statement.bindString(22, entity.getIfacNetkey());
      $jacocoData[52] = true;
    }
    // The last three fields are required longs and ints, bound at the final positions 23 to 25.
    statement.bindLong(23, entity.getDiscovered());
    $jacocoData[53] = true;
    statement.bindLong(24, entity.getLastHeard());
    $jacocoData[54] = true;
    statement.bindLong(25, entity.getHeardCount());
    $jacocoData[55] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-394927013242423115L, "network/reticulum/android/db/dao/DiscoveredInterfaceDao_Impl$3", 57);
  }
}
