/*
 * Produces a LocalIdentityDao for Dagger. A factory made by create keeps a ColumbaDatabase
 * provider. get goes through getLocalIdentityDao, which resolves the database and hands it to the
 * static provideLocalIdentityDao. That method forwards to DatabaseModule.INSTANCE and throws if
 * the result is null. Five probe slots, one per method, are shared through
 * LocalIdentityDaoFactoryProbeCache.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.LocalIdentityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideLocalIdentityDaoFactory implements Factory<LocalIdentityDao> {
  /**
   * The database source is read in getLocalIdentityDao, not in the constructor.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public LocalIdentityDao get() {
    boolean[] $jacocoInit = (boolean[]) LocalIdentityDaoFactoryProbeCache.get();
    LocalIdentityDao localIdentityDao = getLocalIdentityDao();
    $jacocoInit[4] = true;
    return localIdentityDao;
  }

  private DatabaseModule_ProvideLocalIdentityDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) LocalIdentityDaoFactoryProbeCache.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public LocalIdentityDao getLocalIdentityDao() {
    boolean[] $jacocoInit = (boolean[]) LocalIdentityDaoFactoryProbeCache.get();
    // The provider's get runs before provideLocalIdentityDao, so a failure there leaves probe slot
    // 1 unset.
    LocalIdentityDao localIdentityDao = provideLocalIdentityDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return localIdentityDao;
  }

  public static DatabaseModule_ProvideLocalIdentityDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) LocalIdentityDaoFactoryProbeCache.get();
    // Each call returns a new factory wrapping the given provider, not a shared singleton.
    DatabaseModule_ProvideLocalIdentityDaoFactory databaseModule_ProvideLocalIdentityDaoFactory = new DatabaseModule_ProvideLocalIdentityDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return databaseModule_ProvideLocalIdentityDaoFactory;
  }

  public static LocalIdentityDao provideLocalIdentityDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) LocalIdentityDaoFactoryProbeCache.get();
    // A null DAO from DatabaseModule raises NullPointerException here.
    LocalIdentityDao localIdentityDao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocalIdentityDao(database));
    $jacocoInit[3] = true;
    return localIdentityDao;
  }

  // Bootstrap for the coverage probe array of this class.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(3330062421751159743L, "network/columba/app/data/di/DatabaseModule_ProvideLocalIdentityDaoFactory", 5);
  }
}
