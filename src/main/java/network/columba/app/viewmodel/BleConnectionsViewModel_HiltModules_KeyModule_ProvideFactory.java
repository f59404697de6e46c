/*
 * Supplies the Boolean marker for the BleConnectionsViewModel key-set entry. get and the static
 * provide both end in KeyModule.provide, which returns true. create hands out one shared factory
 * kept in InstanceHolder. The JVM runs the holder's static initializer once, so concurrent first
 * calls still see a single instance. The factory holds no state.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Autoboxes the primitive result of provide into the Boolean that Factory<Boolean> requires.
    Boolean b = provide();
    probes[1] = true;
    return b;
  }

  public static BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Reading INSTANCE is what first initializes InstanceHolder, so the shared factory is built on
    // the first create call and not when this outer class loads.
    BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean provide = BleConnectionsViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

  // Returns the JaCoCo probe array of this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-3995574847278460132L,
        "network/columba/app/viewmodel/BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * The nested holder delays building the single instance until INSTANCE is first read.
   */
  static final class InstanceHolder {
    static final BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      probes[0] = true;
    }

    // Returns the JaCoCo probe array of this class.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(4634393062732044874L,
          "network/columba/app/viewmodel/BleConnectionsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
