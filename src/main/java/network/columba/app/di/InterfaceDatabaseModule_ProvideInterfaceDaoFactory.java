/*
 * Supplies the InterfaceDao by resolving the InterfaceDatabase provider on each get() and asking
 * the InterfaceDatabaseModule singleton for the DAO of that database, failing with a
 * NullPointerException if the module returns null.
 */
package network.columba.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.database.InterfaceDatabase;
import network.columba.app.data.database.dao.InterfaceDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterfaceDatabaseModule_ProvideInterfaceDaoFactory implements Factory<InterfaceDao> {
  private final Provider<InterfaceDatabase> databaseProvider;

  private InterfaceDatabaseModule_ProvideInterfaceDaoFactory(
      Provider<InterfaceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InterfaceDao get() {
    return provideInterfaceDao(databaseProvider.get());
  }

  public static InterfaceDatabaseModule_ProvideInterfaceDaoFactory create(
      Provider<InterfaceDatabase> databaseProvider) {
    return new InterfaceDatabaseModule_ProvideInterfaceDaoFactory(databaseProvider);
  }

  // Usable directly when an InterfaceDatabase is already at hand; the provider used in get() is
  // just one way to obtain that database.
  public static InterfaceDao provideInterfaceDao(InterfaceDatabase database) {
    return Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideInterfaceDao(database));
  }
}
