/*
 * Supplies the Boolean entry that marks DiscoveredInterfacesViewModel in the Hilt view model key
 * set. Both get and the static provide delegate to
 * DiscoveredInterfacesViewModel_HiltModules.KeyModule.provide, which returns true. The factory
 * keeps no state, so create hands back one shared instance held by the nested InstanceHolder,
 * which builds it when that holder class is first initialized. Each method records JaCoCo coverage
 * by marking its slot in the probe array fetched through the companion probes class.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    $jacocoInit[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Autoboxes the primitive result of provide into a Boolean to meet the Factory<Boolean>
    // contract.
    Boolean value = provide();
    $jacocoInit[1] = true;
    return value;
  }

  public static DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Reading INSTANCE starts InstanceHolder's class initialization on first use. The JVM runs
    // that only once, so every caller gets the same factory without explicit locking.
    DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    boolean value = DiscoveredInterfacesViewModel_HiltModules.KeyModule.provide();
    $jacocoInit[3] = true;
    return value;
  }

  // Coverage probes of this class.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(-6946383644609591024L,
        "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  // The shared instance is created only when create first reads INSTANCE, not when the outer class
  // loads.
  static final class InstanceHolder {
    static final DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      INSTANCE = new DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory();
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    // Coverage probes of this class.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(-7918599365149243677L,
          "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
