/*
 * Supplies the Boolean from AppUpdateViewModel_HiltModules.KeyModule.provide through Dagger's
 * Factory interface, using one shared instance. A call to get goes to getProvided, then to the
 * static provide, then to KeyModule.provide, so every result comes from that one method. create
 * returns the instance held by the nested InstanceHolder, which is built when InstanceHolder is
 * first initialized. Every constructor and method marks a JaCoCo probe in the array from the
 * companion probe cache.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    $jacocoData[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    Boolean value = getProvided();
    $jacocoData[4] = true;
    return value;
  }

  public Boolean getProvided() {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    // The primitive returned by provide is autoboxed into a Boolean here.
    Boolean value = provide();
    $jacocoData[1] = true;
    return value;
  }

  public static AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    // The first read of INSTANCE triggers InstanceHolder's initialization, so the singleton is
    // built lazily and, under JVM class-initialization rules, only once.
    AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoData[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    boolean provide = AppUpdateViewModel_HiltModules.KeyModule.provide();
    $jacocoData[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five probe slots, matching the indices set above: 0 constructor, 1 getProvided, 2 create, 3
    // provide, 4 get.
    return Offline.getProbes(2263477778177003698L,
        "network/columba/app/viewmodel/AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  static final class InstanceHolder {
    static final AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.get();
      INSTANCE = new AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoData[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoData = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.get();
      $jacocoData[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(4205545056675226793L,
          "network/columba/app/viewmodel/AppUpdateViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
