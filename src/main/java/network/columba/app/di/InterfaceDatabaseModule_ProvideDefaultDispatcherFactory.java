/*
 * Supplies the default CoroutineDispatcher to Dagger by delegating to
 * InterfaceDatabaseModule.INSTANCE and rejecting a null result. create returns the one instance
 * held by InstanceHolder. get and getDispatcher both go through the static
 * provideDefaultDispatcher, which asks the module on each call rather than caching. Methods record
 * coverage in a five-slot array loaded via
 * InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes, marking a slot only after their
 * work succeeds, while InstanceHolder tracks its own two slots.
 */
package network.columba.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceDatabaseModule_ProvideDefaultDispatcherFactory implements Factory {
  // Untyped entry point of the raw Factory interface.
  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.get();
    CoroutineDispatcher result = getDispatcher();
    $jacocoInit[4] = true;
    return result;
  }

  /**
   * Public and field-free, so InstanceHolder can build the shared instance, and any separately
   * built one returns the same module result.
   */
  public InterfaceDatabaseModule_ProvideDefaultDispatcherFactory() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  public CoroutineDispatcher getDispatcher() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.get();
    CoroutineDispatcher result = provideDefaultDispatcher();
    $jacocoInit[1] = true;
    return result;
  }

  public static InterfaceDatabaseModule_ProvideDefaultDispatcherFactory create() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.get();
    // Reading INSTANCE makes the JVM initialize InstanceHolder once, so concurrent first callers
    // all get the same factory.
    InterfaceDatabaseModule_ProvideDefaultDispatcherFactory interfaceDatabaseModule_ProvideDefaultDispatcherFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return interfaceDatabaseModule_ProvideDefaultDispatcherFactory;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactoryProbes.get();
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so probe 3
    // is marked only for a returned dispatcher.
    CoroutineDispatcher defaultDispatcher = Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideDefaultDispatcher());
    $jacocoInit[3] = true;
    return defaultDispatcher;
  }

  public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
      // Five probes: 0 constructor, 1 getDispatcher, 2 create, 3 provideDefaultDispatcher, 4 get.
      return Offline.getProbes(3607500702884445176L, "network/columba/app/di/InterfaceDatabaseModule_ProvideDefaultDispatcherFactory", 5);
  }

  /**
   * Lazy holder whose static initializer builds the shared factory the first time create reads
   * INSTANCE.
   */
  static final class InstanceHolder {
    static final InterfaceDatabaseModule_ProvideDefaultDispatcherFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes.get();
      INSTANCE = new InterfaceDatabaseModule_ProvideDefaultDispatcherFactory();
      $jacocoInit[1] = true;
    }

    /**
     * Private, so no holder object is ever made.
     */
    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideDefaultDispatcherFactory_InstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
        // Two probes: 0 for the constructor, 1 for the static initializer.
        return Offline.getProbes(5263417062961187599L, "network/columba/app/di/InterfaceDatabaseModule_ProvideDefaultDispatcherFactory$InstanceHolder", 2);
    }
  }
}
