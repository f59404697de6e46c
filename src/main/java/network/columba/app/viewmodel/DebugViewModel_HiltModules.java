/*
 * Declares the Dagger modules that register DebugViewModel with Hilt's ViewModel maps. BindsModule
 * binds the DebugViewModel instance into the @HiltViewModelMap map, and KeyModule contributes a
 * true entry into the key-set map. Both entries are keyed by @LazyClassKey(DebugViewModel.class),
 * so they share one key. The outer class only holds the two modules.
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

public final class DebugViewModel_HiltModules {
  /**
   * A private constructor keeps the outer holder from being instantiated outside this class.
   */
  private DebugViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModulesProbes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5721353474951752661L, "network/columba/app/viewmodel/DebugViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_BindsModuleProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-2949639787845662199L,
          "network/columba/app/viewmodel/DebugViewModel_HiltModules$BindsModule", 1);
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(DebugViewModel.class)
    public abstract ViewModel binds(DebugViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModuleProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Always returns true; the entry's presence under the key carries the information.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(DebugViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModuleProbes.get();
      $jacocoInit[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-5242918318031771322L,
          "network/columba/app/viewmodel/DebugViewModel_HiltModules$KeyModule", 2);
    }
  }
}
