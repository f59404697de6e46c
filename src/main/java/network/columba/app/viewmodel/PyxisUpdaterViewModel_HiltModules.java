/*
 * Registers PyxisUpdaterViewModel with Dagger under a lazily resolved class key through two
 * modules. BindsModule maps the ViewModel type to the PyxisUpdaterViewModel binding in a
 * multibound map. KeyModule puts the value true into a Boolean map under the same key. Each class,
 * including the nested modules, gets its coverage probe array from its own holder class and sets a
 * flag in it when a constructor or method body runs.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PyxisUpdaterViewModel_HiltModules {
  private PyxisUpdaterViewModel_HiltModules() {
    $jacocoInit()[0] = true;
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
      $jacocoInit()[0] = true;
    }

    /**
     * There is no body: Dagger reads only the annotations and signature, and contributes the
     * PyxisUpdaterViewModel binding as a ViewModel entry keyed by that class.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(PyxisUpdaterViewModel.class)
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(PyxisUpdaterViewModel vm);

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_BindsModule_JacocoProbes.get();
        return $jacocoInit;
    }

    // Coverage probe array for this class, fetched from the JaCoCo runtime.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        // The last argument is the probe count. Only index 0, set by the private constructor, is
        // used here, so the count is 1.
        return Offline.getProbes(642721263171261557L,
                "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules$BindsModule", 1);
    }
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      $jacocoInit()[0] = true;
    }

    /**
     * Always returns true, and the entry carries no other value. Probe 1 records that the body
     * ran.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(PyxisUpdaterViewModel.class)
    public static boolean provide() {
      $jacocoInit()[1] = true;
      return true;
    }

    /**
     * Goes through the holder class, so the runtime lookup happens once per class and not on every
     * constructor or method call.
     */
    private static boolean[] $jacocoInit() {
        boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_KeyModule_JacocoProbes.get();
        return $jacocoInit;
    }

    // Coverage probe array for this class, fetched from the JaCoCo runtime.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        // A count of 2 covers index 0 in the constructor and index 1 in provide().
        return Offline.getProbes(-5809965234859450225L,
                "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules$KeyModule", 2);
    }
  }

  private static boolean[] $jacocoInit() {
      boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_JacocoProbes.get();
      return $jacocoInit;
  }

  // Coverage probe array for this class, fetched from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // A count of 1 matches the single probe, index 0, in the private outer constructor.
      return Offline.getProbes(6107867981438630534L,
              "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules", 1);
  }
}
