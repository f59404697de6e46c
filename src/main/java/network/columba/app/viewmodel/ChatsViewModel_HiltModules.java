/*
 * Declares the two Dagger modules that register ChatsViewModel with Hilt. BindsModule maps the
 * ChatsViewModel class key to the ChatsViewModel as a ViewModel in the HiltViewModelMap. KeyModule
 * adds true under the same key to the HiltViewModelMap.KeySet map. The outer class and both
 * modules have private constructors, so only their static and abstract members are used.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ChatsViewModel_HiltModules {
  private ChatsViewModel_HiltModules() {
    boolean[] probes = (boolean[])ChatsViewModel_HiltModulesProbes.get();
    probes[0] = true;
  }

  // generated method that provides the probe data
  public static boolean[] $jacocoInit(Object obj, java.lang.String objName,
      java.lang.Class objClass) {
    // One slot, index 0, for the private constructor.
    return Offline.getProbes(4070888093853150368L, "network/columba/app/viewmodel/ChatsViewModel_HiltModules", 1);
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[])ChatsViewModel_HiltModules_BindsModuleProbes.get();
      probes[0] = true;
    }

    // generated method that provides the probe data
    public static boolean[] $jacocoInit(Object obj, java.lang.String objName,
        java.lang.Class objClass) {
      return Offline.getProbes(-3037795243240949804L, "network/columba/app/viewmodel/ChatsViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Has no body: Dagger supplies the binding, exposing ChatsViewModel as a ViewModel.
     * LazyClassKey keys the entry by the class name that
     * ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey holds as a string.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ChatsViewModel.class)
    public abstract ViewModel binds(ChatsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[])ChatsViewModel_HiltModules_KeyModuleProbes.get();
      probes[0] = true;
    }

    // generated method that provides the probe data
    public static boolean[] $jacocoInit(Object obj, java.lang.String objName,
        java.lang.Class objClass) {
      // Two slots: index 0 for the constructor, index 1 for provide().
      return Offline.getProbes(-4210108358209167177L, "network/columba/app/viewmodel/ChatsViewModel_HiltModules$KeyModule", 2);
    }

    /**
     * Returns true on every call and the value is fixed; only the ChatsViewModel key varies
     * between such entries. Nothing before the return can throw, so probe 1 is always set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ChatsViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[])ChatsViewModel_HiltModules_KeyModuleProbes.get();
      probes[1] = true;
      return true;
    }
  }
}
