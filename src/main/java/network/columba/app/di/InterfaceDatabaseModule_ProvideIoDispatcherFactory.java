/*
 * Supplies the CoroutineDispatcher returned by InterfaceDatabaseModule's provideIoDispatcher. The
 * factory has no dependencies, so one shared instance serves every request, and each get() asks
 * the module again and checks the result for null.
 */
package network.columba.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterfaceDatabaseModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  // This returns the same instance every time instead of allocating a new one, which works because
  // the factory holds no state.
  public static InterfaceDatabaseModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideIoDispatcher());
  }

  // The JVM initialises this holder class only when INSTANCE is first read, so the shared factory
  // is created lazily and without explicit locking.
  static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    static final InterfaceDatabaseModule_ProvideIoDispatcherFactory INSTANCE = new InterfaceDatabaseModule_ProvideIoDispatcherFactory();

    private InstanceHolder() {
    }
  }
}
