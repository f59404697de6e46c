/*
 * Declares the two Dagger modules that register OnboardingViewModel with Hilt's view model maps.
 * BindsModule maps the view model itself under its lazy class key. KeyModule puts a true marker
 * under the same key into the key set map. The outer class only groups the two modules and its
 * constructor is private, and each type records coverage through its own Probes class.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingViewModel_HiltModules {
  // The private constructor keeps the grouping class from being instantiated from outside; it only
  // marks probe slot 0.
  private OnboardingViewModel_HiltModules() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModulesProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object data, String name, Class type) {
    return Offline.getProbes(-8760434418964519550L, "network/columba/app/viewmodel/OnboardingViewModel_HiltModules",
        1);
  }

  // BindsModule is abstract because its one method is a binding declaration, not code that runs.
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
      boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_BindsModuleProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object data, String name, Class type) {
      return Offline.getProbes(1637244600932937328L,
          "network/columba/app/viewmodel/OnboardingViewModel_HiltModules$BindsModule", 1);
    }

    /**
     * Dagger implements this binding by putting the OnboardingViewModel produced by its factory
     * into the ViewModel map. The lazy class key means the map stores the class name as a string
     * rather than a class literal.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  // KeyModule is a concrete final class because its provider is a static method that Dagger calls
  // directly.
  @Module
  public static final class KeyModule {
    private KeyModule() {
      boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModuleProbes.get();
      probes[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public static boolean provide() {
      boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModuleProbes.get();
      probes[1] = true;
      return true;
    }

    public static boolean[] $jacocoInit(Object data, String name, Class type) {
      return Offline.getProbes(5659572240966072313L,
          "network/columba/app/viewmodel/OnboardingViewModel_HiltModules$KeyModule", 2);
    }
  }
}
