/*
 * Supplies the Boolean for the ThemeEditorViewModel key binding through Dagger's Factory
 * interface, delegating to ThemeEditorViewModel_HiltModules.KeyModule.provide(), which returns
 * true. create() hands out one shared instance held by the nested InstanceHolder, built the first
 * time the holder is touched. Each constructor and method fetches a probe array from its Probes
 * class and sets its slot only after its work succeeds.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Autoboxes the true from provide(), so get() yields Boolean.TRUE.
    Boolean result = provide();
    probes[1] = true;
    return result;
  }

  public static ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // First read of INSTANCE runs InstanceHolder's static initializer once under JVM class-init
    // locking; later calls return that same object.
    ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Delegates to the module method, so this factory and KeyModule always return the same value.
    boolean provide = ThemeEditorViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(758039496708505337L,
        "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Holder idiom: initialized only when create() first reads INSTANCE, with its own probe array
   * separate from the factory's.
   */
  static final class InstanceHolder {
    static final ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-8032360270544123026L,
          "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
