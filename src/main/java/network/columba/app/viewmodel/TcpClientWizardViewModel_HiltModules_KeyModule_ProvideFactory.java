/*
 * Supplies the Boolean for the TcpClientWizardViewModel key binding through Dagger's Factory
 * interface, delegating to TcpClientWizardViewModel_HiltModules.KeyModule.provide(). create()
 * hands out one shared instance held by the nested InstanceHolder, whose static initializer builds
 * it the first time the holder is touched. Each constructor and method first fetches a JaCoCo
 * probe array from a companion Probes class and marks its own slot true only after its work, so a
 * throw before that step leaves the slot unset.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // The primitive from the static provide() is autoboxed here, so get() and provide() always
    // agree on the value.
    Boolean result = provide();
    probes[1] = true;
    return result;
  }

  public static TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Reading INSTANCE triggers InstanceHolder's class initialization on first use, which the JVM
    // runs once and thread-safely, so every call returns the same object.
    TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  /**
   * Static path usable without a factory instance; get() routes through it, so both report the key
   * module's value.
   */
  public static boolean provide() {
    boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean provide = TcpClientWizardViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

  /**
   * Called by the Probes companion, which caches the result; the array asked of JaCoCo's offline
   * runtime has 5 slots.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-1803065243660951989L,
        "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Holder idiom: this nested class is initialized only when create() first reads INSTANCE, not
   * when the outer class loads.
   */
  static final class InstanceHolder {
    static final TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      // The holder uses its own probe array, separate from the outer factory's.
      boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-3249872502728117343L,
          "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
