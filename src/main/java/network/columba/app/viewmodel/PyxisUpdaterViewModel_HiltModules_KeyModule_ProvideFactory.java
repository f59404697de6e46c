/*
 * Dagger Factory for the Boolean that KeyModule contributes. get() delegates to createInstance(),
 * which calls the static provide(), which calls KeyModule.provide() and boxes its true into a
 * Boolean. create() returns one shared instance held in InstanceHolder, built when that holder
 * class is first initialized. Each step marks its own coverage probe, indices 0 to 4.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory() {
    $jacocoInit()[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoInit = $jacocoInit();
    Boolean result = createInstance();
    $jacocoInit[4] = true;
    return result;
  }

  public Boolean createInstance() {
    boolean[] $jacocoInit = $jacocoInit();
    // Boxing the primitive true always yields the same Boolean object, so every call returns an
    // identical reference.
    Boolean result = provide();
    $jacocoInit[1] = true;
    return result;
  }

  public static PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = $jacocoInit();
    // Reading INSTANCE triggers InstanceHolder's class initialization on the first call only, so
    // the shared factory is built lazily and exactly once. The public constructor still lets other
    // instances be made.
    PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory result = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return result;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = $jacocoInit();
    boolean provide = PyxisUpdaterViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  private static boolean[] $jacocoInit() {
    boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory_JacocoProbes.get();
    return $jacocoInit;
  }

  // Coverage probe array for this class, fetched from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // A count of 5 covers indices 0 to 4: constructor, createInstance, create, provide and get.
    return Offline.getProbes(6731356771203429377L,
        "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  static final class InstanceHolder {
    static final PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = $jacocoInit();
      // Runs during holder initialization, so the factory constructor's probe lookup happens the
      // first time create() reads INSTANCE.
      INSTANCE = new PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      $jacocoInit()[0] = true;
    }

    private static boolean[] $jacocoInit() {
      boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_JacocoProbes.get();
      return $jacocoInit;
    }

    // Coverage probe array for this class, fetched from the JaCoCo runtime.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // A count of 2 covers the holder's constructor at index 0 and its static block at index 1.
      return Offline.getProbes(-8586596156571984586L,
          "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
