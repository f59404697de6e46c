/*
 * Builds an InterfaceFirstSeenDao for Dagger from a ColumbaDatabase that a provider supplies.
 * create wraps the provider in a new factory. get calls getInterfaceFirstSeenDao, which pulls the
 * database from the provider and passes it to the static provideInterfaceFirstSeenDao. That method
 * delegates to DatabaseModule.INSTANCE and rejects null. Every method records its own slot in a
 * five-slot coverage probe array shared through InterfaceFirstSeenDaoFactoryProbeCache.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.InterfaceFirstSeenDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideInterfaceFirstSeenDaoFactory implements Factory<InterfaceFirstSeenDao> {
  /**
   * The provider is read on each getInterfaceFirstSeenDao call, so the database is not resolved
   * until a DAO is requested.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public InterfaceFirstSeenDao get() {
    boolean[] $jacocoInit = (boolean[]) InterfaceFirstSeenDaoFactoryProbeCache.get();
    InterfaceFirstSeenDao interfaceFirstSeenDao = getInterfaceFirstSeenDao();
    $jacocoInit[4] = true;
    return interfaceFirstSeenDao;
  }

  /**
   * The constructor is private, so instances come only from create.
   */
  private DatabaseModule_ProvideInterfaceFirstSeenDaoFactory(Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) InterfaceFirstSeenDaoFactoryProbeCache.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public InterfaceFirstSeenDao getInterfaceFirstSeenDao() {
    boolean[] $jacocoInit = (boolean[]) InterfaceFirstSeenDaoFactoryProbeCache.get();
    // Nothing is cached here. Each call asks the provider again and returns whatever
    // DatabaseModule yields for that database.
    InterfaceFirstSeenDao interfaceFirstSeenDao = provideInterfaceFirstSeenDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return interfaceFirstSeenDao;
  }

  public static DatabaseModule_ProvideInterfaceFirstSeenDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) InterfaceFirstSeenDaoFactoryProbeCache.get();
    DatabaseModule_ProvideInterfaceFirstSeenDaoFactory databaseModule_ProvideInterfaceFirstSeenDaoFactory = new DatabaseModule_ProvideInterfaceFirstSeenDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return databaseModule_ProvideInterfaceFirstSeenDaoFactory;
  }

  public static InterfaceFirstSeenDao provideInterfaceFirstSeenDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) InterfaceFirstSeenDaoFactoryProbeCache.get();
    // Throws NullPointerException when DatabaseModule returns null. Probe 3 is set only when the
    // call succeeds.
    InterfaceFirstSeenDao interfaceFirstSeenDao = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInterfaceFirstSeenDao(database));
    $jacocoInit[3] = true;
    return interfaceFirstSeenDao;
  }

  // Bootstrap for the coverage probe array of this class.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-6088865045095353515L, "network/columba/app/data/di/DatabaseModule_ProvideInterfaceFirstSeenDaoFactory", 5);
  }
}
