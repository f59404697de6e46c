/*
 * Yields an RmspServerDao by fetching the ColumbaDatabase from a held provider and passing it to
 * DatabaseModule.INSTANCE.provideRmspServerDao. create builds the instance; get calls
 * getRmspServerDao, which calls the static provideRmspServerDao. No result is kept, so each get
 * repeats both calls. Each method reads the probe array from the holder first.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.RmspServerDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideRmspServerDaoFactory implements Factory<RmspServerDao> {
  /**
   * Holds the provider, not the database, so lookup waits until a DAO is requested.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  private DatabaseModule_ProvideRmspServerDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideRmspServerDaoFactoryProbes.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public RmspServerDao get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideRmspServerDaoFactoryProbes.get();
    RmspServerDao dao = getRmspServerDao();
    $jacocoInit[4] = true;
    return dao;
  }

  public RmspServerDao getRmspServerDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideRmspServerDaoFactoryProbes.get();
    // Failures from the provider or module propagate and leave slot 1 false.
    RmspServerDao dao = provideRmspServerDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return dao;
  }

  public static DatabaseModule_ProvideRmspServerDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideRmspServerDaoFactoryProbes.get();
    DatabaseModule_ProvideRmspServerDaoFactory factory = new DatabaseModule_ProvideRmspServerDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static RmspServerDao provideRmspServerDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideRmspServerDaoFactoryProbes.get();
    // A null from the module raises a NullPointerException here.
    RmspServerDao dao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRmspServerDao(database));
    $jacocoInit[3] = true;
    return dao;
  }

  // Fetches the coverage probe array; cached by the probes holder class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // 5 slots match indices 0 through 4 set in this class.
    return Offline.getProbes(3879137819418357374L, "network/columba/app/data/di/DatabaseModule_ProvideRmspServerDaoFactory", 5);
  }
}
