/*
 * Registers NewCallViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * contributes the injected view model to the HiltViewModelMap under a lazy class key. KeyModule
 * adds a true entry under the same key to the key set, which marks the class as injectable. Each
 * constructor and provider sets a JaCoCo probe in an array that a companion Probes holder fetches
 * once.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallViewModel_HiltModules {
  /**
   * Private, and never called in the class, so the outer class only groups the two modules.
   */
  private NewCallViewModel_HiltModules() {
    boolean[] probes = (boolean[]) NewCallViewModel_HiltModulesProbes.get();
    probes[0] = true;
  }

  /**
   * Supplies this class's one-slot probe array; NewCallViewModel_HiltModulesProbes calls it once
   * and caches the result.
   */
  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(5765681570002570836L, "network/columba/app/viewmodel/NewCallViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[]) NewCallViewModel_HiltModulesBindsModuleProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
      return Offline.getProbes(5034828019983362520L,
          "network/columba/app/viewmodel/NewCallViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Adds the injected NewCallViewModel to the Hilt view-model map as a ViewModel, keyed lazily
     * by its class; the order of the annotations does not matter.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(NewCallViewModel.class)
    public abstract ViewModel binds(NewCallViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[]) NewCallViewModel_HiltModulesKeyModuleProbes.get();
      probes[0] = true;
    }

    /**
     * Its lazy class key must match the one on binds, or the key set and the view-model map would
     * describe different classes.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(NewCallViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[]) NewCallViewModel_HiltModulesKeyModuleProbes.get();
      probes[1] = true;
      // The returned value is only a marker; the presence of the key in the key set is what
      // matters.
      return true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
      return Offline.getProbes(3727055600541065180L,
          "network/columba/app/viewmodel/NewCallViewModel_HiltModules$KeyModule", 2);
    }
  }
}
