/*
 * Supplies the InterfaceDatabase from a Context, an application CoroutineScope and a Provider of
 * InterfaceDatabase, all held unresolved until get(). On each get() the first two are resolved,
 * while the third is handed to the module still as a Provider, and the module's result is checked
 * for null before it is returned.
 */
package network.columba.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.data.database.InterfaceDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterfaceDatabaseModule_ProvideInterfaceDatabaseFactory implements Factory<InterfaceDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  // This holds a provider of the same type that this factory produces.
  private final Provider<InterfaceDatabase> databaseProvider;

  private InterfaceDatabaseModule_ProvideInterfaceDatabaseFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<InterfaceDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InterfaceDatabase get() {
    // databaseProvider is passed without calling get(), so the module receives a handle it can
    // resolve later instead of a database that would have to exist before its own provide method
    // runs.
    return provideInterfaceDatabase(contextProvider.get(), applicationScopeProvider.get(), databaseProvider);
  }

  public static InterfaceDatabaseModule_ProvideInterfaceDatabaseFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<InterfaceDatabase> databaseProvider) {
    return new InterfaceDatabaseModule_ProvideInterfaceDatabaseFactory(contextProvider, applicationScopeProvider, databaseProvider);
  }

  // The parameter is typed as javax.inject.Provider, which the dagger.internal.Provider field
  // satisfies, so direct callers can pass any standard Provider.
  public static InterfaceDatabase provideInterfaceDatabase(Context context,
      CoroutineScope applicationScope, javax.inject.Provider<InterfaceDatabase> database) {
    return Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideInterfaceDatabase(context, applicationScope, database));
  }
}
