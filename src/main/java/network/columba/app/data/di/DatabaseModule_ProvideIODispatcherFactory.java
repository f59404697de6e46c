/*
 * Supplies DatabaseModule's coroutine dispatcher to Dagger through one stateless factory instance.
 * get calls getIODispatcher, which calls the static provideIODispatcher; that method asks
 * DatabaseModule.INSTANCE and rejects a null result. create always returns the instance held by
 * InstanceHolder. Each method marks its own slot in a coverage probe array shared through
 * IODispatcherFactoryProbeCache.
 */
package network.columba.app.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    // Slot 4 is set only after getIODispatcher returns, so a throw leaves it false.
    boolean[] $jacocoInit = (boolean[]) IODispatcherFactoryProbeCache.get();
    CoroutineDispatcher coroutineDispatcher = getIODispatcher();
    $jacocoInit[4] = true;
    return coroutineDispatcher;
  }

  public DatabaseModule_ProvideIODispatcherFactory() {
    boolean[] $jacocoInit = (boolean[]) IODispatcherFactoryProbeCache.get();
    $jacocoInit[0] = true;
  }

  public CoroutineDispatcher getIODispatcher() {
    boolean[] $jacocoInit = (boolean[]) IODispatcherFactoryProbeCache.get();
    CoroutineDispatcher coroutineDispatcher = provideIODispatcher();
    $jacocoInit[1] = true;
    return coroutineDispatcher;
  }

  public static DatabaseModule_ProvideIODispatcherFactory create() {
    boolean[] $jacocoInit = (boolean[]) IODispatcherFactoryProbeCache.get();
    // The first read of INSTANCE makes the JVM initialise InstanceHolder, which it does only once.
    // Every call therefore returns the same factory.
    DatabaseModule_ProvideIODispatcherFactory databaseModule_ProvideIODispatcherFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return databaseModule_ProvideIODispatcherFactory;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    boolean[] $jacocoInit = (boolean[]) IODispatcherFactoryProbeCache.get();
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null dispatcher.
    CoroutineDispatcher coroutineDispatcher = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIODispatcher());
    $jacocoInit[3] = true;
    return coroutineDispatcher;
  }

  // Bootstrap for the coverage probe array of this class.
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    // The arguments are ignored. The count 5 sizes the array for probe slots 0 to 4 used above.
    return Offline.getProbes(378040950567523023L, "network/columba/app/data/di/DatabaseModule_ProvideIODispatcherFactory", 5);
  }

  static final class InstanceHolder {
    static final DatabaseModule_ProvideIODispatcherFactory INSTANCE;

    static {
      // The nested holder has its own two-slot probe array, separate from the outer class.
      boolean[] $jacocoInit = (boolean[]) IODispatcherInstanceHolderProbeCache.get();
      INSTANCE = new DatabaseModule_ProvideIODispatcherFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) IODispatcherInstanceHolderProbeCache.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(4854224361294228512L, "network/columba/app/data/di/DatabaseModule_ProvideIODispatcherFactory$InstanceHolder", 2);
    }
  }
}
