package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/** Holds the Hilt modules that register DiscoveredInterfacesViewModel. */
public final class DiscoveredInterfacesViewModel_HiltModules {
  /**
   * Private, so this holder is never instantiated from outside and serves only to group the two
   * modules.
   */
  private DiscoveredInterfacesViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModulesProbes.get();
    $jacocoInit[0] = true;
  }

  // Coverage probes of this class.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    // One probe, index 0, set by the private constructor.
    return Offline.getProbes(-2043952588950374207L,
        "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_HiltModules", 1);
  }

  /** Binds the view model into the view model map, keyed by its class. */
  @Module
  public static abstract class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_BindsModuleProbes.get();
      $jacocoInit[0] = true;
    }

    // Coverage probes of this class.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      return Offline.getProbes(-8148629818803103505L,
          "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Adds the view model to a map of ViewModel keyed by its class. The key is matched by class
     * name, as held in the matching LazyMapKey class.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(DiscoveredInterfacesViewModel.class)
    public abstract ViewModel binds(DiscoveredInterfacesViewModel vm);
  }

  /** A module that creates a map from the viewmodel class key to a default boolean. */
  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModuleProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Always returns true, so the map entry under this class key always reads true.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(DiscoveredInterfacesViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) DiscoveredInterfacesViewModel_HiltModules_KeyModuleProbes.get();

      $jacocoInit[1] = true;

      return true;
    }

    // Coverage probes of this class.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      // Two probes: index 0 from the constructor and index 1 from provide.
      return Offline.getProbes(5496562080720021309L,
          "network/columba/app/viewmodel/DiscoveredInterfacesViewModel_HiltModules$KeyModule", 2);
    }
  }
}
