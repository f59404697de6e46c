/*
 * Supplies, through a single shared factory, the boolean from
 * IdentityManagerViewModel_HiltModules.KeyModule.provide() as a boxed Boolean. The call chain is
 * get(), then getValue(), then the static provide(), which delegates to the module. create()
 * returns the one instance held by the nested InstanceHolder, which is built when that class is
 * first initialized. Each method marks its own slot in a probe array shared through the
 * ProvideFactoryProbes class, and InstanceHolder has a separate two-slot array.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Factory is used here as a raw type, so get() returns Object. The caller receives the Boolean
    // from getValue().
    Boolean value = getValue();
    $jacocoData[4] = true;
    return value;
  }

  public IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    $jacocoData[0] = true;
  }

  public Boolean getValue() {
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // The primitive boolean from provide() is autoboxed into a Boolean here.
    Boolean value = provide();
    $jacocoData[1] = true;
    return value;
  }

  public static IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // The first read of INSTANCE triggers InstanceHolder's static initializer, so the factory is
    // created lazily and exactly once under JVM class-initialization rules. Every call to create()
    // returns that same object.
    IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoData[2] = true;
    return factory;
  }

  /**
   * This method is static, so callers can get the module's value without a factory instance.
   */
  public static boolean provide() {
    boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean provide = IdentityManagerViewModel_HiltModules.KeyModule.provide();
    $jacocoData[3] = true;
    return provide;
  }

  /**
   * A probe count of 5 covers slots 0 to 4: the constructor, getValue, create, provide and get.
   */
  public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
    return Offline.getProbes(119121609254730918L,
        "network/columba/app/viewmodel/IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  static final class InstanceHolder {
    static final IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      // Slot 1 of the holder's own array marks the one-time creation of INSTANCE.
      boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      INSTANCE = new IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoData[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoData = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      $jacocoData[0] = true;
    }

    public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
      return Offline.getProbes(-4920045970958473668L,
          "network/columba/app/viewmodel/IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
