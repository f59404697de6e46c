/*
 * Provides a PeerActivityDao to Dagger from a ColumbaDatabase provider. The factory from create
 * holds that provider. Calling get runs getPeerActivityDao, which resolves the database and passes
 * it to the static providePeerActivityDao. That method asks DatabaseModule.INSTANCE and throws on
 * null. All methods mark their own slot in a five-slot probe array cached by
 * PeerActivityDaoFactoryProbeCache.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.PeerActivityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvidePeerActivityDaoFactory implements Factory<PeerActivityDao> {
  /**
   * The field is final and set once in the private constructor, so create is the only way to build
   * a factory.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public PeerActivityDao get() {
    boolean[] $jacocoInit = (boolean[]) PeerActivityDaoFactoryProbeCache.get();
    PeerActivityDao peerActivityDao = getPeerActivityDao();
    $jacocoInit[4] = true;
    return peerActivityDao;
  }

  private DatabaseModule_ProvidePeerActivityDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) PeerActivityDaoFactoryProbeCache.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public PeerActivityDao getPeerActivityDao() {
    boolean[] $jacocoInit = (boolean[]) PeerActivityDaoFactoryProbeCache.get();
    // Each call re-reads the provider, so repeated get calls pass along whatever database it
    // currently supplies.
    PeerActivityDao peerActivityDao = providePeerActivityDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return peerActivityDao;
  }

  public static DatabaseModule_ProvidePeerActivityDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) PeerActivityDaoFactoryProbeCache.get();
    DatabaseModule_ProvidePeerActivityDaoFactory databaseModule_ProvidePeerActivityDaoFactory = new DatabaseModule_ProvidePeerActivityDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return databaseModule_ProvidePeerActivityDaoFactory;
  }

  public static PeerActivityDao providePeerActivityDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) PeerActivityDaoFactoryProbeCache.get();
    // A null from DatabaseModule triggers NullPointerException instead of being injected.
    PeerActivityDao peerActivityDao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePeerActivityDao(database));
    $jacocoInit[3] = true;
    return peerActivityDao;
  }

  // Bootstrap for the coverage probe array of this class.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-807761504315835504L, "network/columba/app/data/di/DatabaseModule_ProvidePeerActivityDaoFactory", 5);
  }
}
