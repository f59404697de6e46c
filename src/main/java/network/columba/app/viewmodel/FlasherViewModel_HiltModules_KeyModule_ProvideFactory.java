/*
 * Hands Dagger the Boolean key-set entry for FlasherViewModel. get calls getProvided, which calls
 * the static provide, which forwards to FlasherViewModel_HiltModules.KeyModule.provide and so
 * always yields true. One shared factory lives in InstanceHolder and create returns it. Each
 * method marks its probe slot only after its work returns, so a slot left unset means that call
 * threw or never ran.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class FlasherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    Boolean provided = getProvided();
    $jacocoInit[4] = true;
    return provided;
  }

  public FlasherViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    $jacocoInit[0] = true;
  }

  /**
   * Unboxed work happens in provide; the boolean it returns is autoboxed to Boolean here.
   */
  public Boolean getProvided() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    Boolean provided = provide();
    $jacocoInit[1] = true;
    return provided;
  }

  /**
   * No new object per call: returns the single instance built when InstanceHolder is first
   * initialized, which the JVM performs once and thread-safely.
   */
  public static FlasherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    FlasherViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return factory;
  }

  /**
   * Static so callers can get the value without a factory; it adds only probe slot 3 to
   * KeyModule.provide.
   */
  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    boolean provided = FlasherViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provided;
  }

  /**
   * Every probe index this class writes, 0 through 4, stays below the last argument.
   */
  public static boolean[] $jacocoInit(Object owner, String name, Class type) {
    return Offline.getProbes(3125854256114011447L,
        "network/columba/app/viewmodel/FlasherViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Holder idiom: INSTANCE is created the first time create touches this nested class, not when
   * the outer factory is loaded.
   */
  static final class InstanceHolder {
    static final FlasherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.get();
      // Built in the static initializer, so the outer factory's constructor runs exactly once,
      // marking its slot 0.
      INSTANCE = new FlasherViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(-3735536022709651728L,
          "network/columba/app/viewmodel/FlasherViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
