/*
 * Declares two Dagger modules that register IdentityUnlockViewModel in Hilt's view-model maps.
 * BindsModule binds the view model, as a ViewModel, into the map marked @HiltViewModelMap.
 * KeyModule adds the value true under the same lazy class key to the @HiltViewModelMap.KeySet map.
 * The outer class and both modules have private constructors and serve only as holders. Each one
 * records its runs in its own coverage probe array.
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

public final class IdentityUnlockViewModel_HiltModules {
  private IdentityUnlockViewModel_HiltModules() {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModulesProbes.get();
    $jacocoData[0] = true;
  }

  /**
   * The count of 1 covers slot 0, the private constructor.
   */
  public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
    return Offline.getProbes(-3130271680851786535L,
        "network/columba/app/viewmodel/IdentityUnlockViewModel_HiltModules", 1);
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModulesBindsModuleProbes.get();
      $jacocoData[0] = true;
    }

    public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
      return Offline.getProbes(6318148815053785737L,
          "network/columba/app/viewmodel/IdentityUnlockViewModel_HiltModules$BindsModule", 1);
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(IdentityUnlockViewModel.class)
    public abstract ViewModel binds(IdentityUnlockViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModulesKeyModuleProbes.get();
      $jacocoData[0] = true;
    }

    /**
     * The return value is true on every call. Slot 1 marks that the method ran.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(IdentityUnlockViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_HiltModulesKeyModuleProbes.get();
      $jacocoData[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
      return Offline.getProbes(3174773733988017489L,
          "network/columba/app/viewmodel/IdentityUnlockViewModel_HiltModules$KeyModule", 2);
    }
  }
}
