/*
 * Declares two Dagger modules that register CallViewModel under a lazy class key. KeyModule
 * contributes the value true into a map keyed by CallViewModel's class. BindsModule binds
 * CallViewModel as a ViewModel into a map under the same key, so both maps share that entry. The
 * outer class and both modules have private constructors, so nothing here instantiates them; they
 * only hold the declarations.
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

public final class CallViewModel_HiltModules {
  private CallViewModel_HiltModules() {
    boolean[] $jacocoInit = CallViewModel_HiltModulesProbes.get();
    $jacocoInit[0] = true;
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] $jacocoInit = CallViewModel_HiltModules_KeyModuleProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Always returns true; only the key carries information.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(CallViewModel.class)
    public static boolean provide() {
      boolean[] $jacocoInit = CallViewModel_HiltModules_KeyModuleProbes.get();
      $jacocoInit[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
      return Offline.getProbes(-3958806951438856336L, "network/columba/app/viewmodel/CallViewModel_HiltModules$KeyModule", 2);
    }
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
      boolean[] $jacocoInit = CallViewModel_HiltModules_BindsModuleProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Abstract with no body: Dagger supplies the binding, so this method marks no probe.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(CallViewModel.class)
    public abstract ViewModel binds(CallViewModel vm);

    public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
      return Offline.getProbes(-7832824083330488707L, "network/columba/app/viewmodel/CallViewModel_HiltModules$BindsModule", 1);
    }
  }

  /**
   * One probe slot, marked only by the private constructor.
   */
  public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
    return Offline.getProbes(8182487225557786126L, "network/columba/app/viewmodel/CallViewModel_HiltModules", 1);
  }
}
