/*
 * Registers BlockedUsersViewModel with Hilt's view-model multibindings through two Dagger modules.
 * BindsModule maps the view model, typed as ViewModel, into the HiltViewModelMap under a
 * LazyClassKey for its class. KeyModule puts true under the same key into the key set, so the map
 * entry and the key-set entry line up for this one view model.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BlockedUsersViewModel_HiltModules {
  /**
   * The slot count is 1, which matches the single probe that the private constructor sets.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(2116039537702454287L,
        "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules", 1);
  }

  /**
   * Private, so the holder cannot be instantiated from outside; it only marks probe 0.
   */
  private BlockedUsersViewModel_HiltModules() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules$ProbeHolder.get();
    $jacocoInit[0] = true;
  }

  @dagger.Module
  public abstract static class BindsModule {
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(1018084400326816049L,
          "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules$BindsModule", 1);
    }

    private BindsModule() {
      boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules$BindsModule$ProbeHolder.get();
      $jacocoInit[0] = true;
    }

    /**
     * Has no body: Dagger reads the signature to bind the injected BlockedUsersViewModel as the
     * ViewModel value for its class key.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(BlockedUsersViewModel.class)
    public abstract ViewModel binds(BlockedUsersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-3357936253815735500L,
          "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules$KeyModule", 2);
    }

    private KeyModule() {
      boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules$KeyModule$ProbeHolder.get();
      $jacocoInit[0] = true;
    }

    /**
     * Only the key matters here; the constant true value just fills the key-set entry.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(BlockedUsersViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules$KeyModule$ProbeHolder.get();
      $jacocoInit[1] = true;
      return true;
    }
  }
}
