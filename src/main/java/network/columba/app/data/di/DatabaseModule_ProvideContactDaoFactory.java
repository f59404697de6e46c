/*
 * Supplies a ContactDao. get calls getDao, which pulls a ColumbaDatabase from the held provider
 * and passes it to provideContactDao. That method gets the DAO from DatabaseModule.INSTANCE and
 * rejects null. The private constructor means instances come from create. Every method marks its
 * own slot in a single probe array fetched through the Condy0 holder.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.db.dao.ContactDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideContactDaoFactory
    implements Factory {
  /**
   * Asked for the database on each getDao call; no DAO is kept between calls.
   */
  private final Provider<ColumbaDatabase> databaseProvider;

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideContactDaoFactory$$ExternalSynthetic$Condy0.get();
    ContactDao result = getDao();
    // Set only after getDao returns, so a failure in the provider or the null check leaves slot 4
    // false.
    $jacocoInit[4] = true;
    return result;
  }

  private DatabaseModule_ProvideContactDaoFactory(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideContactDaoFactory$$ExternalSynthetic$Condy0.get();
    this.databaseProvider = databaseProvider;
    $jacocoInit[0] = true;
  }

  public ContactDao getDao() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideContactDaoFactory$$ExternalSynthetic$Condy0.get();
    ContactDao accountOrSingleDefined = provideContactDao(databaseProvider.get());
    $jacocoInit[1] = true;
    return accountOrSingleDefined;
  }

  public static DatabaseModule_ProvideContactDaoFactory create(
      Provider<ColumbaDatabase> databaseProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideContactDaoFactory$$ExternalSynthetic$Condy0.get();
    DatabaseModule_ProvideContactDaoFactory accountOrSingleDefined = new DatabaseModule_ProvideContactDaoFactory(databaseProvider);
    $jacocoInit[2] = true;
    return accountOrSingleDefined;
  }

  public static ContactDao provideContactDao(ColumbaDatabase database) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideContactDaoFactory$$ExternalSynthetic$Condy0.get();
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than return it.
    ContactDao result = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideContactDao(database));
    $jacocoInit[3] = true;
    return result;
  }

  // Fetches this class's coverage probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The array gets five slots: 0 constructor, 1 getDao, 2 create, 3 provideContactDao, 4 get.
    return Offline.getProbes(3592550557222826508L,
        "network/columba/app/data/di/DatabaseModule_ProvideContactDaoFactory", 5);
  }
}
