/*
 * Registers FlasherViewModel with Hilt's view-model map in two halves. KeyModule adds an entry to
 * the key set, and BindsModule puts a FlasherViewModel into the ViewModel map under the same lazy
 * class key. Every constructor and method here also records JaCoCo coverage: it fetches a shared
 * boolean array from its matching _Probes holder and marks one slot.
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

public final class FlasherViewModel_HiltModules {
  private FlasherViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_Probes.get();
    $jacocoInit[0] = true;
  }

  /**
   * Reached only through FlasherViewModel_HiltModules_Probes.get, which caches the returned array;
   * the owner, name and type arguments are not read.
   */
  public static boolean[] $jacocoInit(Object owner, String name, Class type) {
    return Offline.getProbes(-5657929131459147312L, "network/columba/app/viewmodel/FlasherViewModel_HiltModules", 1);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[0] = true;
    }

    /**
     * The returned value carries no meaning, since only the key's presence in the key set counts,
     * so provide always returns true.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(FlasherViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(-2709013547241954053L,
          "network/columba/app/viewmodel/FlasherViewModel_HiltModules$KeyModule", 2);
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_BindsModule_Probes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(-1284682977815379551L,
          "network/columba/app/viewmodel/FlasherViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * The method has no body: Dagger reads the parameter type and places the FlasherViewModel
     * binding into the ViewModel map as a ViewModel.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(FlasherViewModel.class)
    public abstract ViewModel binds(FlasherViewModel vm);
  }
}
