/*
 * Registers AppUpdateViewModel with Hilt's view model lookup through two Dagger modules sharing
 * one lazy class key. BindsModule puts the view model, typed as ViewModel, into the map marked
 * @HiltViewModelMap, while KeyModule puts an entry under the same key into the key set marked
 * @HiltViewModelMap.KeySet. The outer class only groups the two modules, and every constructor
 * here is private, so none of them is instantiated from outside.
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

public final class AppUpdateViewModel_HiltModules {
  private AppUpdateViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_HiltModules_Probes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(3654555784037217164L, "network/columba/app/viewmodel/AppUpdateViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_HiltModules_BindsModule_Probes.get();
      $jacocoInit[0] = true;
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    public abstract ViewModel binds(AppUpdateViewModel viewModel);

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-9183044717123590602L, "network/columba/app/viewmodel/AppUpdateViewModel_HiltModules$BindsModule", 1);
    }
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Always returns true; the entry's key is what names AppUpdateViewModel in the key set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(AppUpdateViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) AppUpdateViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[1] = true;
      return true;
    }

    /**
     * Two slots: 0 for the constructor and 1 for provide.
     */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(7003329369095169614L, "network/columba/app/viewmodel/AppUpdateViewModel_HiltModules$KeyModule", 2);
    }
  }
}
