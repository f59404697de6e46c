/*
 * Supplies a PeerIdentityDao by taking the ColumbaDatabase from a held provider and passing it to
 * DatabaseModule.INSTANCE.providePeerIdentityDao. Instances come only from create; get runs
 * getPeerIdentityDao, which runs the static providePeerIdentityDao. Nothing is cached here, so
 * each get asks the provider and the module again. Each method first fetches the shared probe
 * array and marks its own slot after its work returns.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.PeerIdentityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvidePeerIdentityDaoFactory implements Factory<PeerIdentityDao> {
  /**
   * Kept as a provider so the database is looked up on each DAO request, not when the factory is
   * built.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  private DatabaseModule_ProvidePeerIdentityDaoFactory(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePeerIdentityDaoFactoryProbes.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public PeerIdentityDao get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePeerIdentityDaoFactoryProbes.get();
    PeerIdentityDao dao = getPeerIdentityDao();
    $jacocoInit[4] = true;
    return dao;
  }

  public PeerIdentityDao getPeerIdentityDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePeerIdentityDaoFactoryProbes.get();
    PeerIdentityDao dao = providePeerIdentityDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return dao;
  }

  public static DatabaseModule_ProvidePeerIdentityDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePeerIdentityDaoFactoryProbes.get();
    DatabaseModule_ProvidePeerIdentityDaoFactory factory = new DatabaseModule_ProvidePeerIdentityDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static PeerIdentityDao providePeerIdentityDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvidePeerIdentityDaoFactoryProbes.get();
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null DAO leaves this method.
    PeerIdentityDao dao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePeerIdentityDao(database));
    $jacocoInit[3] = true;
    return dao;
  }

  // Fetches the coverage probe array; cached by the probes holder class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The length of 5 covers probe slots 0 through 4, which this class's methods set.
    return Offline.getProbes(440619224762649092L, "network/columba/app/data/di/DatabaseModule_ProvidePeerIdentityDaoFactory", 5);
  }
}
