/*
 * Registers IdentityManagerViewModel with Hilt's view-model map. KeyModule contributes a key-set
 * entry, and BindsModule binds an IdentityManagerViewModel instance as a ViewModel, both under the
 * same lazy class key. Each constructor and provide also fetches the shared boolean array from its
 * _Probes holder and marks one coverage slot, so the JaCoCo Offline runtime must be present at run
 * time.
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

public final class IdentityManagerViewModel_HiltModules {
  private IdentityManagerViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_HiltModules_Probes.get();
    $jacocoInit[0] = true;
  }

  /**
   * Called only through IdentityManagerViewModel_HiltModules_Probes.get, which keeps the result;
   * none of the three parameters is used.
   */
  public static boolean[] $jacocoInit(Object owner, String name, Class type) {
    return Offline.getProbes(-5714998944405164638L,
        "network/columba/app/viewmodel/IdentityManagerViewModel_HiltModules", 1);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Always returns true; the entry's value is never meaningful, only the
     * IdentityManagerViewModel key added to the key set.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(IdentityManagerViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_HiltModules_KeyModule_Probes.get();
      $jacocoInit[1] = true;
      return true;
    }

    /**
     * The probe indexes KeyModule writes, 0 and 1, stay below the last argument.
     */
    public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(-2629831352226563626L,
          "network/columba/app/viewmodel/IdentityManagerViewModel_HiltModules$KeyModule", 2);
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_HiltModules_BindsModule_Probes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class type) {
      return Offline.getProbes(3562861199001409461L,
          "network/columba/app/viewmodel/IdentityManagerViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Abstract with no body; Dagger takes the IdentityManagerViewModel parameter as the object to
     * store in the ViewModel map, and the class that makes it comes from
     * IdentityManagerViewModel_Factory.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(IdentityManagerViewModel.class)
    public abstract ViewModel binds(IdentityManagerViewModel vm);
  }
}
