/*
 * Exposes KeyModule.provide as a Factory<Boolean>. get calls getValue, getValue calls the static
 * provide, and provide forwards to DebugViewModel_HiltModules.KeyModule.provide, so the result is
 * always true. create hands out one shared instance held by InstanceHolder instead of building new
 * factories.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public DebugViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  /**
   * Boxes the primitive result through getValue; slot 4 is set only after the value comes back.
   */
  @Override
  public Boolean get() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean value = getValue();
    $jacocoInit[4] = true;
    return value;
  }

  public Boolean getValue() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean value = provide();
    $jacocoInit[1] = true;
    return value;
  }

  /**
   * Returns the same instance on every call; the first use triggers InstanceHolder's
   * initialization.
   */
  public static DebugViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    DebugViewModel_HiltModules_KeyModule_ProvideFactory debugViewModel_HiltModules_KeyModule_ProvideFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return debugViewModel_HiltModules_KeyModule_ProvideFactory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean provide = DebugViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-581455408597639160L,
        "network/columba/app/viewmodel/DebugViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * The JVM initializes this holder class at most once and thread-safely, so INSTANCE is built a
   * single time, when create first reads it.
   */
  static final class InstanceHolder {
    static final DebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      INSTANCE = new DebugViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * The body ignores all three arguments. It requests two probe slots, which matches slots 0 and
     * 1 used by this holder.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(4202514276531704522L,
          "network/columba/app/viewmodel/DebugViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
