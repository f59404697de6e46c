/*
 * Registers MigrationViewModel with Hilt's ViewModel maps through two Dagger modules that share
 * the key MigrationViewModel.class. KeyModule adds a true entry under that key to the key set.
 * BindsModule maps the same key to the MigrationViewModel instance, typed as ViewModel. The outer
 * class and both modules have private constructors, and each uses its own JaCoCo probe holder.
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

public final class MigrationViewModel_HiltModules {
  /**
   * Private, so the class acts only as a container for the two nested modules.
   */
  private MigrationViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_ProbeData.get();
    $jacocoInit[0] = true;
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProbeData.get();
      $jacocoInit[0] = true;
    }

    /**
     * The value is always true; what matters is the key, so the keys marked this way form the set
     * of ViewModel classes Hilt can create.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_ProbeData.get();
      // Returned as a primitive; the Boolean factory boxes it.
      boolean booleanValue = true;
      $jacocoInit[1] = true;
      return booleanValue;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-1678293769803822693L,
          "network/columba/app/viewmodel/MigrationViewModel_HiltModules$KeyModule", 2);
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_BindsModule_ProbeData.get();
      $jacocoInit[0] = true;
    }

    /**
     * There is no body here. Dagger satisfies this binding with the MigrationViewModel it can
     * build, which is why the module is abstract.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(MigrationViewModel.class)
    public abstract ViewModel binds(MigrationViewModel viewModel);

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Length 1 covers only the constructor's slot, since the abstract binds method has no code
      // to mark.
      return Offline.getProbes(-5148210850655637831L,
          "network/columba/app/viewmodel/MigrationViewModel_HiltModules$BindsModule", 1);
    }
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Length 1 matches the private constructor's single slot 0.
    return Offline.getProbes(-7493854926571772657L, "network/columba/app/viewmodel/MigrationViewModel_HiltModules",
        1);
  }
}
