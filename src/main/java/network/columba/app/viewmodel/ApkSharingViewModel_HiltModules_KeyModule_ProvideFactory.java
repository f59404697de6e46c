/*
 * Dagger factory for the key-set entry of ApkSharingViewModel: get and the static provide both
 * delegate to KeyModule.provide, so they yield true. create hands out the single shared instance
 * held in InstanceHolder, which is built when that nested class is first initialized, rather than
 * allocating a factory per call. Each method sets its own probe slot after its work, and
 * InstanceHolder keeps a separate probe array of its own.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    $jacocoInit[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    // Calls the static provide below, whose primitive boolean is autoboxed to Boolean here.
    Boolean value = provide();
    $jacocoInit[1] = true;
    return value;
  }

  public static ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    // The first read of INSTANCE runs InstanceHolder's static initializer; Java class
    // initialization runs it once, even when several threads call create at the same time.
    ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
    boolean provide = ApkSharingViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  /**
   * Holder for the shared factory: lazily created, and visible to all threads once
   * InstanceHolder's initialization finishes.
   */
  static final class InstanceHolder {
    static final ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.get();
      INSTANCE = new ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory();
      // Slot 1 records the static initializer and slot 0 the private constructor.
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(8414857648760378423L, "network/columba/app/viewmodel/ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
    }
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-4257215535087356802L, "network/columba/app/viewmodel/ApkSharingViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }
}
