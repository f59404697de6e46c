/*
 * Registers ApkSharingViewModel with Hilt's view model lookup through two Dagger modules sharing
 * one lazy class key. BindsModule puts the view model, typed as ViewModel, into the map marked
 * @HiltViewModelMap, while KeyModule puts an entry under the same key into the key set marked
 * @HiltViewModelMap.KeySet. The outer class only groups the two modules, and every constructor
 * here is private, so none of these classes is instantiated from outside.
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

public final class ApkSharingViewModel_HiltModules {
  private ApkSharingViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_Probes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-2350967594969219682L, "network/columba/app/viewmodel/ApkSharingViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_BindsModule_Probes.get();
      $jacocoInit[0] = true;
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(ApkSharingViewModel.class)
    public abstract ViewModel binds(ApkSharingViewModel viewModel);

    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-4896099314487717221L, "network/columba/app/viewmodel/ApkSharingViewModel_HiltModules$BindsModule", 1);
    }
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[0] = true;
    }

    /**
     * The value is always true; the entry's key is what names ApkSharingViewModel in the key set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(ApkSharingViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[1] = true;
      return true;
    }

    /**
     * Two slots: 0 for the constructor and 1 for provide.
     */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      return Offline.getProbes(-8534710133071240499L, "network/columba/app/viewmodel/ApkSharingViewModel_HiltModules$KeyModule", 2);
    }
  }
}
