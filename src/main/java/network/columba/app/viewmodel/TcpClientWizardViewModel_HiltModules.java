/*
 * Declares two dagger modules that register TcpClientWizardViewModel under a lazy class key.
 * KeyModule puts a Boolean into a map keyed by that class. BindsModule binds the view model into a
 * ViewModel map under the same key. The outer class and both modules have private constructors,
 * and each records coverage through its own ProbeCache.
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

public final class TcpClientWizardViewModel_HiltModules {
    
    /**
     * Writes slot 0 of a one-slot probe array, the only probe the outer class has.
     */
    private TcpClientWizardViewModel_HiltModules() {
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_HiltModules_ProbeCache.get();
        zArr[0] = true;
    }

    public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
        return Offline.getProbes(1597194037924210168L,
                "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules", 1);
    }

    @Module
    public static final class KeyModule {
        
        private KeyModule() {
            boolean[] zArr = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProbeCache.get();
            zArr[0] = true;
        }
        
        @Provides
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(TcpClientWizardViewModel.class)
        public static boolean provide() {
            // The value returned is always the constant true, and slot 1 is marked just before the
            // return.
            boolean[] zArr = (boolean[]) TcpClientWizardViewModel_HiltModules_KeyModule_ProbeCache.get();
            zArr[1] = true;
            return true;
        }

        public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
            return Offline.getProbes(6635993653242387237L,
                    "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules$KeyModule", 2);
        }

    }

    @Module
    public abstract static class BindsModule {
        
        private BindsModule() {
            boolean[] zArr = (boolean[]) TcpClientWizardViewModel_HiltModules_BindsModule_ProbeCache.get();
            zArr[0] = true;
        }

        public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
            return Offline.getProbes(-4288162697505463517L,
                    "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules$BindsModule", 1);
        }

        /**
         * Abstract with no body. It only declares that a TcpClientWizardViewModel is offered as an
         * entry in the ViewModel map under its class key.
         */
        @Binds
        @HiltViewModelMap
        @IntoMap
        @LazyClassKey(TcpClientWizardViewModel.class)
        public abstract ViewModel binds(TcpClientWizardViewModel vm);

    }
    
}
