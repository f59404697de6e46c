/*
 * Supplies the java.time.Clock to Dagger by delegating to InterfaceDatabaseModule.INSTANCE and
 * rejecting a null result. create hands back the single instance built lazily in InstanceHolder.
 * get and getClock forward to the static provideClock, which queries the module on every call.
 * Each method loads the probe array through InterfaceDatabaseModule_ProvideClockFactoryProbes
 * before its work and marks its slot afterwards.
 */
package network.columba.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceDatabaseModule_ProvideClockFactory implements Factory {
  // Untyped entry point of the raw Factory interface.
  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactoryProbes.get();
    Clock result = getClock();
    $jacocoInit[4] = true;
    return result;
  }

  /**
   * Public with no state, so the holder's shared instance and any other instance return the same
   * module result.
   */
  public InterfaceDatabaseModule_ProvideClockFactory() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  public Clock getClock() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactoryProbes.get();
    Clock result = provideClock();
    $jacocoInit[1] = true;
    return result;
  }

  public static InterfaceDatabaseModule_ProvideClockFactory create() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactoryProbes.get();
    // First access initializes InstanceHolder, which creates INSTANCE once under the JVM's
    // class-initialization lock.
    InterfaceDatabaseModule_ProvideClockFactory interfaceDatabaseModule_ProvideClockFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return interfaceDatabaseModule_ProvideClockFactory;
  }

  public static Clock provideClock() {
    boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactoryProbes.get();
    // Throws NullPointerException through checkNotNullFromProvides when the module yields null,
    // leaving probe 3 unset.
    Clock clock = Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideClock());
    $jacocoInit[3] = true;
    return clock;
  }

  public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
      // Five probes: 0 constructor, 1 getClock, 2 create, 3 provideClock, 4 get.
      return Offline.getProbes(-7061776532948486999L, "network/columba/app/di/InterfaceDatabaseModule_ProvideClockFactory", 5);
  }

  /**
   * Initialization-on-demand holder, so the factory singleton is created only when create first
   * runs.
   */
  static final class InstanceHolder {
    static final InterfaceDatabaseModule_ProvideClockFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes.get();
      INSTANCE = new InterfaceDatabaseModule_ProvideClockFactory();
      $jacocoInit[1] = true;
    }

    /**
     * Private, so the holder is never instantiated.
     */
    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) InterfaceDatabaseModule_ProvideClockFactory_InstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object $this, String $className, Class $loaderClass) {
        // Two probes: 0 for the constructor, 1 for the static initializer.
        return Offline.getProbes(-1934170346738675970L, "network/columba/app/di/InterfaceDatabaseModule_ProvideClockFactory$InstanceHolder", 2);
    }
  }
}
