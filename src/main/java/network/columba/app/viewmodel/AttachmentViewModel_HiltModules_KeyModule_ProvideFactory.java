/*
 * Wraps AttachmentViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean. A call
 * to get goes to getProvided, then to the static provide, then to KeyModule.provide, so the result
 * is whatever KeyModule.provide returns, which is true in the shown module. create hands out the
 * single instance built by InstanceHolder's static initializer. Each step marks its own JaCoCo
 * probe.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public AttachmentViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    $jacocoData[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    Boolean value = getProvided();
    $jacocoData[4] = true;
    return value;
  }

  public Boolean getProvided() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    // The primitive returned by provide is autoboxed here.
    Boolean value = provide();
    $jacocoData[1] = true;
    return value;
  }

  public static AttachmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    // Reading InstanceHolder.INSTANCE initializes that class on first use, and the JVM runs that
    // initialization once even when calls are concurrent.
    AttachmentViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoData[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_ProbeCache.get();
    boolean provide = AttachmentViewModel_HiltModules.KeyModule.provide();
    $jacocoData[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five slots: 0 constructor, 1 getProvided, 2 create, 3 provide, 4 get.
    return Offline.getProbes(-4834133108643329999L,
        "network/columba/app/viewmodel/AttachmentViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  static final class InstanceHolder {
    static final AttachmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.get();
      INSTANCE = new AttachmentViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoData[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoData = (boolean[]) AttachmentViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeCache.get();
      $jacocoData[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-3742575363648755721L,
          "network/columba/app/viewmodel/AttachmentViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
