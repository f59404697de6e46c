/*
 * Supplies UpdateChecker objects through Dagger's Factory interface: get() calls get_2(), which
 * calls newInstance(), so every request constructs a new UpdateChecker with no arguments. create()
 * hands out one shared factory held by the nested InstanceHolder, which the JVM initializes the
 * first time create() reads it. Each method except $jacocoInit also marks its own slot in a
 * five-entry coverage array fetched lazily through UpdateChecker_FactoryProbes.
 */
package network.columba.app.service;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * The generated factory class.
 */
public final class UpdateChecker_Factory implements Factory {
  /**
   * Slot 4 is set only after get_2() returns, so a construction that throws leaves it unmarked.
   */
  @Override
  public Object get() {
    boolean[] $jacocoInit = UpdateChecker_FactoryProbes.get();

    var temp = get_2();
    $jacocoInit[4] = true;
    return temp;
  }

  public UpdateChecker_Factory() {
    boolean[] $jacocoInit = UpdateChecker_FactoryProbes.get();
    $jacocoInit[0] = true;

  }

  public UpdateChecker get_2() {
    boolean[] $jacocoInit = UpdateChecker_FactoryProbes.get();

    var temp = newInstance();
    $jacocoInit[1] = true;
    return temp;
  }

  public static UpdateChecker_Factory create() {
    boolean[] $jacocoInit = UpdateChecker_FactoryProbes.get();

    var temp = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return temp;
  }

  public static UpdateChecker newInstance() {
    boolean[] $jacocoInit = UpdateChecker_FactoryProbes.get();

    var temp = new UpdateChecker();
    $jacocoInit[3] = true;
    return temp;
  }

  /**
   * All three parameters are ignored; the id, class path and probe count 5 (slots 0 to 4 used
   * above) go straight to JaCoCo's Offline.getProbes.
   */
  public static boolean[] $jacocoInit(Object instance, String name, Class type) {
    return Offline.getProbes(-9202447789201109376L, "network/columba/app/service/UpdateChecker_Factory", 5);
  }

  static final class InstanceHolder {
    static final UpdateChecker_Factory INSTANCE;

    static {
      boolean[] $jacocoInit = UpdateChecker_FactoryInstanceHolderProbes.get();
      INSTANCE = new UpdateChecker_Factory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = UpdateChecker_FactoryInstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object instance, String name, Class type) {
      return Offline.getProbes(1636047091626267458L,
          "network/columba/app/service/UpdateChecker_Factory$InstanceHolder", 2);
    }
  }
}
