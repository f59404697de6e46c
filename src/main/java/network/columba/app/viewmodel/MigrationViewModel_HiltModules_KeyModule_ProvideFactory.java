/*
 * Supplies the KeyModule's Boolean as a Dagger Factory. get calls getValue, which boxes the result
 * of the static provide, which in turn calls KeyModule.provide, so every call yields true. create
 * returns one shared instance held in InstanceHolder, built the first time create reads it. Probe
 * slots 0 to 4 record the constructor, getValue, create, provide and get.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public MigrationViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData.get();
    $jacocoInit[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData.get();
    // Probe 4 is marked after getValue returns, so one get call also marks slots 1 and 3 along the
    // way.
    Boolean value = getValue();
    $jacocoInit[4] = true;
    return value;
  }

  public Boolean getValue() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData.get();
    // Boolean.valueOf(true) returns the cached Boolean.TRUE, so no new object is allocated per
    // call.
    Boolean provide = Boolean.valueOf(provide());
    $jacocoInit[1] = true;
    return provide;
  }

  public static MigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData.get();
    // Reading INSTANCE triggers InstanceHolder's class initialization on first use. The JVM runs
    // that once even with concurrent callers, so every call returns the same factory.
    MigrationViewModel_HiltModules_KeyModule_ProvideFactory migrationViewModel_HiltModules_KeyModule_ProvideFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return migrationViewModel_HiltModules_KeyModule_ProvideFactory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_ProbeData.get();
    // Delegates to the module method, so changing KeyModule.provide changes what this factory
    // returns.
    boolean provide = MigrationViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  /**
   * Defers building the shared factory until create first touches it, relying on the JVM's
   * class-initialization locking instead of explicit synchronization.
   */
  static final class InstanceHolder {
    static final MigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeData.get();
      INSTANCE = new MigrationViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeData.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Length 2 matches the private constructor's slot 0 and the static initializer's slot 1.
      return Offline.getProbes(-2455642301225414329L,
          "network/columba/app/viewmodel/MigrationViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Length 5 matches slots 0 through 4 marked across this class's methods.
    return Offline.getProbes(5855045061691377282L,
        "network/columba/app/viewmodel/MigrationViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }
}
