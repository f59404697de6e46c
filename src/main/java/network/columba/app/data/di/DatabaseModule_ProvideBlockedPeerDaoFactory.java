/*
 * Supplies a BlockedPeerDao. get defers to getDao, which reads a ColumbaDatabase from the held
 * provider and passes it to provideBlockedPeerDao. That method obtains the DAO from
 * DatabaseModule.INSTANCE and rejects null. The private constructor is reached through create.
 * Each method records its run in its own slot of a single probe array shared through the Condy0
 * holder.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.BlockedPeerDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideBlockedPeerDaoFactory
    implements Factory {
  /**
   * Resolved again on each getDao call; nothing from it is cached here.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideBlockedPeerDaoFactory$$ExternalSynthetic$Condy0.get();
    BlockedPeerDao result = getDao();
    // Marked after getDao completes, so an exception from the provider or the non-null check
    // leaves slot 4 false.
    $jacocoInit[4] = true;
    return result;
  }

  private DatabaseModule_ProvideBlockedPeerDaoFactory(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideBlockedPeerDaoFactory$$ExternalSynthetic$Condy0.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public BlockedPeerDao getDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideBlockedPeerDaoFactory$$ExternalSynthetic$Condy0.get();
    BlockedPeerDao accountOrSingleDefined = provideBlockedPeerDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return accountOrSingleDefined;
  }

  public static DatabaseModule_ProvideBlockedPeerDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideBlockedPeerDaoFactory$$ExternalSynthetic$Condy0.get();
    DatabaseModule_ProvideBlockedPeerDaoFactory accountOrSingleDefined = new DatabaseModule_ProvideBlockedPeerDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return accountOrSingleDefined;
  }

  public static BlockedPeerDao provideBlockedPeerDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideBlockedPeerDaoFactory$$ExternalSynthetic$Condy0.get();
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    BlockedPeerDao result = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBlockedPeerDao(database));
    $jacocoInit[3] = true;
    return result;
  }

  // Fetches this class's coverage probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Requests five probe slots, one each for the constructor (0), getDao (1), create (2),
    // provideBlockedPeerDao (3) and get (4).
    return Offline.getProbes(-3201609621512106050L,
        "network/columba/app/data/di/DatabaseModule_ProvideBlockedPeerDaoFactory", 5);
  }
}
