/*
 * Supplies, through Dagger's Factory interface, the boxed boolean that
 * RNodeWizardViewModel_HiltModules.KeyModule.provide returns. A call to get runs getProvided,
 * which calls the static provide, which delegates to the module, and the primitive result is boxed
 * with Boolean.valueOf on the way out. create hands back one shared instance kept in a nested
 * holder class. Each method marks its own JaCoCo coverage probe only after its work returns, so a
 * call that throws leaves its probe unset.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    boolean[] $jacocoInit = $jacocoInit();
    Boolean provided = getProvided();
    $jacocoInit[4] = true;
    return provided;
  }

  public RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = $jacocoInit();
    $jacocoInit[0] = true;
  }

  public Boolean getProvided() {
    boolean[] $jacocoInit = $jacocoInit();
    boolean provide = provide();
    $jacocoInit[1] = true;
    return Boolean.valueOf(provide);
  }

  /**
   * Java initializes InstanceHolder, and so builds INSTANCE, only on this first read, so repeated
   * calls return the same object; the public constructor can still make others.
   */
  public static RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = $jacocoInit();
    RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory rNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return rNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = $jacocoInit();
    boolean provide = RNodeWizardViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return provide;
  }

  static final class InstanceHolder {
    static final RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory();

    static {
      $jacocoInit()[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
    }

    private static boolean[] $jacocoInit() {
      return (boolean[]) RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
    }

    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(-1476471296727456548L,
          "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }

  private static boolean[] $jacocoInit() {
    return (boolean[]) RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
  }

  /**
   * Probed methods use slots 0 through 4, so the length of 5 must grow if another probed method is
   * added.
   */
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(7668827826863659155L,
        "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }
}
