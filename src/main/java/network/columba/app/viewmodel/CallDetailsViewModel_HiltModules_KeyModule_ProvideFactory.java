/*
 * Supplies the Boolean value returned by CallDetailsViewModel_HiltModules.KeyModule.provide,
 * wrapped as a Dagger Factory. get, getProvided and the static provide form a chain ending in
 * KeyModule.provide, so every call asks the module again rather than caching a result. create
 * always returns one shared instance, built lazily by the nested InstanceHolder, whose static
 * initializer runs the first time INSTANCE is read. Each method marks its own JaCoCo probe slot (0
 * to 4) after its work.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean provided = getProvided();
    $jacocoInit[4] = true;
    return provided;
  }

  public CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  public Boolean getProvided() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Boolean.valueOf boxes the primitive into the shared Boolean.TRUE or Boolean.FALSE object
    // rather than a new one.
    Boolean provided = Boolean.valueOf(provide());
    $jacocoInit[1] = true;
    return provided;
  }

  public static CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // The first read of INSTANCE triggers InstanceHolder's class initialization, which the JVM
    // runs once even under concurrent callers, so every create call returns the same object.
    CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean provided = CallDetailsViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provided;
  }

  /**
   * Holds the singleton so it is built only when create first touches this class, not when the
   * outer factory class loads.
   */
  static final class InstanceHolder {
    static final CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
      return Offline.getProbes(2414064283014749088L, "network/columba/app/viewmodel/CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
    }
  }

  /**
   * Five probe slots, indices 0 through 4, match the marks in the constructor, getProvided,
   * create, provide and get.
   */
  public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
    return Offline.getProbes(-3425943195161427389L, "network/columba/app/viewmodel/CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }
}
