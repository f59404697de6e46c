/*
 * Produces a ReceivedLocationDao by fetching the ColumbaDatabase from a held provider and passing
 * it to DatabaseModule.INSTANCE.provideReceivedLocationDao. get delegates to
 * getReceivedLocationDao, which calls the static provideReceivedLocationDao; create is the only
 * way to build an instance. Each get repeats the lookup, since nothing is cached. Every method
 * first pulls the probe array from the holder class.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.ReceivedLocationDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideReceivedLocationDaoFactory implements Factory<ReceivedLocationDao> {
  /**
   * The database is fetched on each get, not when the factory is built.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  private DatabaseModule_ProvideReceivedLocationDaoFactory(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideReceivedLocationDaoFactoryProbes.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ReceivedLocationDao get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideReceivedLocationDaoFactoryProbes.get();
    ReceivedLocationDao dao = getReceivedLocationDao();
    $jacocoInit[4] = true;
    return dao;
  }

  public ReceivedLocationDao getReceivedLocationDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideReceivedLocationDaoFactoryProbes.get();
    // The database provider is consulted anew here on every call.
    ReceivedLocationDao dao = provideReceivedLocationDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return dao;
  }

  public static DatabaseModule_ProvideReceivedLocationDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideReceivedLocationDaoFactoryProbes.get();
    // create is the single entry point because the constructor is private.
    DatabaseModule_ProvideReceivedLocationDaoFactory factory = new DatabaseModule_ProvideReceivedLocationDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static ReceivedLocationDao provideReceivedLocationDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideReceivedLocationDaoFactoryProbes.get();
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    ReceivedLocationDao dao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReceivedLocationDao(database));
    $jacocoInit[3] = true;
    return dao;
  }

  // Fetches the coverage probe array; cached by the probes holder class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Requests 5 probe slots, covering indices 0 to 4.
    return Offline.getProbes(8846720999579330679L, "network/columba/app/data/di/DatabaseModule_ProvideReceivedLocationDaoFactory", 5);
  }
}
