/*
 * Declares two Dagger modules that register InterfaceManagementViewModel in Hilt's view model map.
 * BindsModule binds the concrete view model as a ViewModel map entry under a lazy class key.
 * KeyModule adds the same class key, with the value true, to Hilt's key set. The outer class and
 * both modules have private constructors whose only work is recording a coverage probe.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceManagementViewModel_HiltModules {
    /**
     * The constructor is private, so the outer class is not instantiated from outside and only
     * groups the two modules.
     */
    private InterfaceManagementViewModel_HiltModules() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_Probes.get();
        probes[0] = true;
    }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_BindsModule_Probes.get();
        probes[0] = true;
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @LazyClassKey(InterfaceManagementViewModel.class)
    public abstract ViewModel binds(InterfaceManagementViewModel vm);

        /**
         * Returns BindsModule's one-slot probe array, which only the private constructor uses.
         */
        public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
            return Offline.getProbes(-2275278151383621199L, "network/columba/app/viewmodel/InterfaceManagementViewModel_HiltModules$BindsModule", 1);
        }
    }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_Probes.get();
        probes[0] = true;
    }

    /**
     * Always returns true. The class key on this entry carries the meaning, and the Boolean value
     * itself carries none.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @LazyClassKey(InterfaceManagementViewModel.class)
    public static boolean provide() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_Probes.get();
        probes[1] = true;
        return true;
    }

        /**
         * Returns KeyModule's two-slot array: slot 0 for the constructor and slot 1 for provide.
         */
        public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
            return Offline.getProbes(8411782579657757808L, "network/columba/app/viewmodel/InterfaceManagementViewModel_HiltModules$KeyModule", 2);
        }
    }

    /**
     * Returns the outer class's one-slot probe array, which only the private constructor marks.
     */
    public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
        return Offline.getProbes(-8130840326519368751L, "network/columba/app/viewmodel/InterfaceManagementViewModel_HiltModules", 1);
    }
}
