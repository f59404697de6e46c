/*
 * Declares two Dagger modules that register PropagationNodesViewModel with Hilt's view model maps
 * under a lazy class key. BindsModule maps the key to the view model, bound as ViewModel.
 * KeyModule adds the same key to the key set with the value true. The outer class only groups the
 * two modules, and its private constructor prevents instances.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PropagationNodesViewModel_HiltModules {
  private PropagationNodesViewModel_HiltModules() {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModulesProbeCache.get();
    $jacocoData[0] = true;}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_BindsModuleProbeCache.get();
      $jacocoData[0] = true;}

    /**
     * An abstract bind with no body, so Dagger supplies the PropagationNodesViewModel and exposes
     * it as ViewModel. The only probed code in BindsModule is its constructor, hence a probe count
     * of 1.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(PropagationNodesViewModel.class)
    public abstract ViewModel binds(PropagationNodesViewModel vm);

    public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
      return Offline.getProbes(-4340418652790751654L, "network/columba/app/viewmodel/PropagationNodesViewModel_HiltModules$BindsModule", 1);
    }
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModuleProbeCache.get();
      $jacocoData[0] = true;}

    /**
     * Always returns true. Slot 1 is set just before the return.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(PropagationNodesViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_KeyModuleProbeCache.get();
      $jacocoData[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
      return Offline.getProbes(2082820882032993161L, "network/columba/app/viewmodel/PropagationNodesViewModel_HiltModules$KeyModule", 2);
    }
  }

  /**
   * The outer class has one probe, slot 0, which its private constructor uses.
   */
  public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
    return Offline.getProbes(880569416649830692L, "network/columba/app/viewmodel/PropagationNodesViewModel_HiltModules", 1);
  }
}
