/*
 * Supplies a PreferredPropagationNodeDao by resolving the ColumbaDatabase through a held provider
 * and handing it to DatabaseModule.INSTANCE.providePreferredPropagationNodeDao. Callers obtain an
 * instance through create and then call get, which goes through getPreferredPropagationNodeDao
 * into the static providePreferredPropagationNodeDao. No DAO is stored, so every get repeats the
 * provider lookup and the module call. Every method reads the probe array from its probes holder
 * before doing anything else.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.PreferredPropagationNodeDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvidePreferredPropagationNodeDaoFactory implements Factory<PreferredPropagationNodeDao> {
  /**
   * Resolved per request rather than in the constructor, so the factory can be created before the
   * database exists.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  private DatabaseModule_ProvidePreferredPropagationNodeDaoFactory(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes.get();
    this.databaseProvider = databaseProvider;
    // Each slot is set only after the step before it returns, so an exception leaves that slot
    // false.
    $jacocoInit[0] = true;
  }

  @Override
  public PreferredPropagationNodeDao get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes.get();
    PreferredPropagationNodeDao dao = getPreferredPropagationNodeDao();
    $jacocoInit[4] = true;
    return dao;
  }

  public PreferredPropagationNodeDao getPreferredPropagationNodeDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes.get();
    // An exception from the provider or the module passes straight through, and slot 1 stays
    // unset.
    PreferredPropagationNodeDao dao = providePreferredPropagationNodeDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return dao;
  }

  public static DatabaseModule_ProvidePreferredPropagationNodeDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes.get();
    // The constructor is private, so this is the only way to get an instance.
    DatabaseModule_ProvidePreferredPropagationNodeDaoFactory factory = new DatabaseModule_ProvidePreferredPropagationNodeDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static PreferredPropagationNodeDao providePreferredPropagationNodeDao(
      ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePreferredPropagationNodeDaoFactoryProbes.get();
    // A null from the module becomes a NullPointerException here instead of a null DAO reaching
    // the caller.
    PreferredPropagationNodeDao dao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePreferredPropagationNodeDao(database));
    $jacocoInit[3] = true;
    return dao;
  }

  // Fetches the coverage probe array; cached by the probes holder class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Asks for 5 slots, matching indices 0 to 4 used above.
    return Offline.getProbes(6814466462568110998L, "network/columba/app/data/di/DatabaseModule_ProvidePreferredPropagationNodeDaoFactory", 5);
  }
}
