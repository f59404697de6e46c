/*
 * Supplies the application-wide CoroutineScope to Dagger by delegating to
 * InterfaceDatabaseModule.INSTANCE and rejecting a null result. create returns the one instance
 * kept in InstanceHolder. get and getScope forward to the static provideApplicationScope, which
 * asks the module anew on every call, so whether callers share one scope is up to the module.
 * Methods mark slots in a probe array loaded through
 * InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes, while InstanceHolder keeps its own
 * two-slot array.
 */
package network.columba.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceDatabaseModule_ProvideApplicationScopeFactory implements Factory {
  // Untyped entry point of the raw Factory interface.
  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.get();
    CoroutineScope result = getScope();
    $jacocoInit[4] = true;
    return result;
  }

  /**
   * Public and without fields, so InstanceHolder can build the shared instance, and any extra
   * instance behaves identically.
   */
  public InterfaceDatabaseModule_ProvideApplicationScopeFactory() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  public CoroutineScope getScope() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.get();
    CoroutineScope result = provideApplicationScope();
    $jacocoInit[1] = true;
    return result;
  }

  public static InterfaceDatabaseModule_ProvideApplicationScopeFactory create() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.get();
    // Reading INSTANCE triggers InstanceHolder's class initialization on first use, which the JVM
    // runs exactly once even when several threads call create together.
    InterfaceDatabaseModule_ProvideApplicationScopeFactory interfaceDatabaseModule_ProvideApplicationScopeFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return interfaceDatabaseModule_ProvideApplicationScopeFactory;
  }

  public static CoroutineScope provideApplicationScope() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactoryProbes.get();
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so probe 3
    // below is set only for a non-null scope.
    CoroutineScope applicationScope = Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideApplicationScope());
    $jacocoInit[3] = true;
    return applicationScope;
  }

  public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
      // Five probes: 0 constructor, 1 getScope, 2 create, 3 provideApplicationScope, 4 get.
      return Offline.getProbes(-860565066512397297L, "network/columba/app/di/InterfaceDatabaseModule_ProvideApplicationScopeFactory", 5);
  }

  /**
   * Lazy holder for the shared factory, whose static initializer runs when create first reads
   * INSTANCE, not when the outer class loads.
   */
  static final class InstanceHolder {
    static final InterfaceDatabaseModule_ProvideApplicationScopeFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes.get();
      INSTANCE = new InterfaceDatabaseModule_ProvideApplicationScopeFactory();
      $jacocoInit[1] = true;
    }

    /**
     * Private, so the holder is never instantiated and only its static field matters.
     */
    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideApplicationScopeFactory_InstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
        // Two probes: 0 for the constructor, 1 for the static initializer.
        return Offline.getProbes(-137939712915423167L, "network/columba/app/di/InterfaceDatabaseModule_ProvideApplicationScopeFactory$InstanceHolder", 2);
    }
  }
}
