/*
 * Registers RNodeWizardViewModel with Dagger under a lazily resolved class key. The abstract
 * BindsModule maps the ViewModel type to the RNodeWizardViewModel binding in a multibound map.
 * KeyModule adds the value true under the same key to a Boolean map. All three classes record
 * coverage by setting flags in probe arrays fetched through their own holder classes.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RNodeWizardViewModel_HiltModules {
  private RNodeWizardViewModel_HiltModules() {
    $jacocoInit()[0] = true;
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
      $jacocoInit()[0] = true;
    }

    /**
     * The method has no body. Dagger uses its annotations and parameter type to contribute the
     * RNodeWizardViewModel binding as a ViewModel map entry.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(RNodeWizardViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(RNodeWizardViewModel vm);

    /**
     * Delegates to the holder class, so the runtime probe lookup runs once and later calls reuse
     * the cached array.
     */
    private static boolean[] $jacocoInit() {
        boolean[] $jacocoInit = (boolean[]) RNodeWizardViewModel_HiltModules_BindsModule_JacocoProbes.get();
        return $jacocoInit;
    }

    // Coverage probe array for this class, fetched from the JaCoCo runtime.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        // The final argument is the probe count. The only probe is index 0 in the private
        // constructor, hence 1.
        return Offline.getProbes(9218633238180535657L,
                "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules$BindsModule", 1);
    }
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      $jacocoInit()[0] = true;
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(RNodeWizardViewModel.class)
    public static boolean provide() {
      $jacocoInit()[1] = true;
      return true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoInit = (boolean[]) RNodeWizardViewModel_HiltModules_KeyModule_JacocoProbes.get();
        return $jacocoInit;
    }

    // Coverage probe array for this class, fetched from the JaCoCo runtime.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        // A count of 2 covers the constructor at index 0 and provide() at index 1.
        return Offline.getProbes(8844550213133791130L,
                "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules$KeyModule", 2);
    }
  }

  private static boolean[] $jacocoInit() {
      boolean[] $jacocoInit = (boolean[]) RNodeWizardViewModel_HiltModules_JacocoProbes.get();
      return $jacocoInit;
  }

  // Coverage probe array for this class, fetched from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // A count of 1 matches the single probe, index 0, in the outer class's private constructor.
      return Offline.getProbes(5771012869859351667L, "network/columba/app/viewmodel/RNodeWizardViewModel_HiltModules",
              1);
  }
}
