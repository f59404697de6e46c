/*
 * Yields a PeerIconDao for Dagger from a provided ColumbaDatabase. create stores the provider in a
 * new factory. get calls getPeerIconDao, which obtains the database and hands it to the static
 * providePeerIconDao. That method returns DatabaseModule.INSTANCE's DAO after a not-null check.
 * Each method flags one slot of a five-slot coverage probe array from
 * PeerIconDaoFactoryProbeCache.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.PeerIconDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvidePeerIconDaoFactory implements Factory<PeerIconDao> {
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public PeerIconDao get() {
    boolean[] $jacocoInit = (boolean[]) PeerIconDaoFactoryProbeCache.get();
    PeerIconDao peerIconDao = getPeerIconDao();
    $jacocoInit[4] = true;
    return peerIconDao;
  }

  private DatabaseModule_ProvidePeerIconDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) PeerIconDaoFactoryProbeCache.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public PeerIconDao getPeerIconDao() {
    boolean[] $jacocoInit = (boolean[]) PeerIconDaoFactoryProbeCache.get();
    // The database is resolved anew on every call and no DAO is kept between calls.
    PeerIconDao peerIconDao = providePeerIconDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return peerIconDao;
  }

  public static DatabaseModule_ProvidePeerIconDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) PeerIconDaoFactoryProbeCache.get();
    DatabaseModule_ProvidePeerIconDaoFactory databaseModule_ProvidePeerIconDaoFactory = new DatabaseModule_ProvidePeerIconDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return databaseModule_ProvidePeerIconDaoFactory;
  }

  public static PeerIconDao providePeerIconDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) PeerIconDaoFactoryProbeCache.get();
    // Throws NullPointerException if DatabaseModule returns null.
    PeerIconDao peerIconDao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePeerIconDao(database));
    $jacocoInit[3] = true;
    return peerIconDao;
  }

  // Bootstrap for the coverage probe array of this class.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // Slots: 0 constructor, 1 getPeerIconDao, 2 create, 3 providePeerIconDao, 4 get.
    return Offline.getProbes(-675210686628471573L, "network/columba/app/data/di/DatabaseModule_ProvidePeerIconDaoFactory", 5);
  }
}
