/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>, so the key-set entry for
 * NewCallPickerViewModel can be supplied through a provider. create() returns one shared instance
 * held in the nested InstanceHolder. get() and the static provide() both end in KeyModule.provide,
 * which returns true. Each method sets its own slot in the probe array from
 * NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Autoboxes the primitive result; the factory holds no state, so every call yields true.
    Boolean value = provide();
    probes[1] = true;
    return value;
  }

  public static NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // InstanceHolder's static initializer runs on its first access, so the JVM builds the
    // singleton lazily and thread-safely without an explicit lock.
    NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Delegates straight to the module method, so any change to KeyModule.provide shows up here
    // unchanged.
    boolean provide = NewCallPickerViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(1278912429367710906L,
        "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Holder class for the single factory instance; it is kept separate so that loading the outer
   * class does not create the instance.
   */
  static final class InstanceHolder {
    static final NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      // Runs once, inside class initialization, which the JVM serialises across threads.
      INSTANCE = new NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
      return Offline.getProbes(5230024868305684053L,
          "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
