/*
 * Supplies CallCoordinator instances to the dependency graph by delegating to
 * HostBackendModule.INSTANCE. The factory needs no inputs, so create hands back one shared factory
 * kept in InstanceHolder. get, getCoordinator and provideCallCoordinator form a chain that ends in
 * the module call. No coordinator is stored here, so each get asks the module anew.
 */
package network.columba.app.rns.host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

import tech.solvivio.lxst.core.CallCoordinator;

public final class HostBackendModule_ProvideCallCoordinatorFactory implements Factory<CallCoordinator> {
  @Override
  public CallCoordinator get() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryProbes.get();
    CallCoordinator coordinator = getCoordinator();
    $jacocoInit[4] = true;
    return coordinator;
  }

  public HostBackendModule_ProvideCallCoordinatorFactory() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  public CallCoordinator getCoordinator() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryProbes.get();
    CallCoordinator callCoordinator = provideCallCoordinator();
    $jacocoInit[1] = true;
    return callCoordinator;
  }

  public static HostBackendModule_ProvideCallCoordinatorFactory create() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryProbes.get();
    // Every call returns the same factory object, since it takes no providers that could differ
    // between callers.
    HostBackendModule_ProvideCallCoordinatorFactory hostBackendModule_ProvideCallCoordinatorFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return hostBackendModule_ProvideCallCoordinatorFactory;
  }

  public static CallCoordinator provideCallCoordinator() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryProbes.get();
    CallCoordinator provideCallCoordinator = HostBackendModule.INSTANCE.provideCallCoordinator();
    $jacocoInit[3] = true;
    // A null from the module is rejected here with an exception instead of reaching whatever
    // depends on the coordinator; the probe above is flagged before this check.
    return Preconditions.checkNotNullFromProvides(provideCallCoordinator);
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
    return Offline.getProbes(2953989593173958449L,
        "network/columba/app/rns/host/HostBackendModule_ProvideCallCoordinatorFactory", 5);
  }

  /**
   * The nested class is initialized only on first access to INSTANCE, so the shared factory is
   * built lazily and once, with the JVM's class initialization preventing races.
   */
  static final class InstanceHolder {
    static final HostBackendModule_ProvideCallCoordinatorFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryInstanceHolderProbes.get();
      INSTANCE = new HostBackendModule_ProvideCallCoordinatorFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideCallCoordinatorFactoryInstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Returns the coverage probe array for this class.
     */
    public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
      return Offline.getProbes(2965546735914170655L,
          "network/columba/app/rns/host/HostBackendModule_ProvideCallCoordinatorFactory$InstanceHolder", 2);
    }
  }
}
