/*
 * Gives out a ThreadDao by fetching the ColumbaDatabase from a held provider and passing it to
 * DatabaseModule.INSTANCE.provideThreadDao. create makes the instance; get goes through
 * getThreadDao to the static provideThreadDao. Each get repeats the lookup, as nothing is cached.
 * Each method first loads the probe array from the holder.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.ThreadDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideThreadDaoFactory implements Factory<ThreadDao> {
  /**
   * Resolved per request, not at construction.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  private DatabaseModule_ProvideThreadDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideThreadDaoFactoryProbes.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ThreadDao get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideThreadDaoFactoryProbes.get();
    ThreadDao dao = getThreadDao();
    $jacocoInit[4] = true;
    return dao;
  }

  public ThreadDao getThreadDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideThreadDaoFactoryProbes.get();
    // Asks the provider again on every call.
    ThreadDao dao = provideThreadDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return dao;
  }

  public static DatabaseModule_ProvideThreadDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideThreadDaoFactoryProbes.get();
    DatabaseModule_ProvideThreadDaoFactory factory = new DatabaseModule_ProvideThreadDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static ThreadDao provideThreadDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideThreadDaoFactoryProbes.get();
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    ThreadDao dao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideThreadDao(database));
    $jacocoInit[3] = true;
    return dao;
  }

  // Fetches the coverage probe array; cached by the probes holder class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Requests 5 slots for indices 0 to 4.
    return Offline.getProbes(3735777365184882279L, "network/columba/app/data/di/DatabaseModule_ProvideThreadDaoFactory", 5);
  }
}
