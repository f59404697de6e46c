/*
 * Builds TcpClientWizardViewModel objects for dagger from an InterfaceRepository provider and an
 * InterfaceConfigManager provider. create() wraps the two providers in a new factory. Each get()
 * asks both providers for a value, repository first, and passes them to newInstance(), which calls
 * the view model constructor. Probe slots 0 to 3 mark the constructor, get(), create() and
 * newInstance() once each finishes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.service.InterfaceConfigManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class TcpClientWizardViewModel_Factory implements Factory<TcpClientWizardViewModel> {

    public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
        return Offline.getProbes(4822107052607218108L, "network/columba/app/viewmodel/TcpClientWizardViewModel_Factory",
                5);
    }
    
    /**
     * Private, so create() is the only way to obtain a factory. The providers are stored as they
     * are and not queried until get().
     */
    private TcpClientWizardViewModel_Factory(Provider<InterfaceRepository> interfaceRepositoryProvider, Provider<InterfaceConfigManager> configManagerProvider) {
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_Factory_ProbeCache.get();
        this.interfaceRepositoryProvider = interfaceRepositoryProvider;
        this.configManagerProvider = configManagerProvider;
        zArr[0] = true;
    }

    @Override
    public TcpClientWizardViewModel get() {
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_Factory_ProbeCache.get();
        // Both providers are queried on every call, and newInstance always constructs a new view
        // model, so no two get() calls return the same object.
        TcpClientWizardViewModel newInstance = newInstance(this.interfaceRepositoryProvider.get(), this.configManagerProvider.get());
        zArr[1] = true;
        return newInstance;
    }

    public static TcpClientWizardViewModel_Factory create(Provider<InterfaceRepository> interfaceRepositoryProvider, Provider<InterfaceConfigManager> configManagerProvider) {
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_Factory_ProbeCache.get();
        TcpClientWizardViewModel_Factory tcpClientWizardViewModel_Factory = new TcpClientWizardViewModel_Factory(interfaceRepositoryProvider, configManagerProvider);
        zArr[2] = true;
        return tcpClientWizardViewModel_Factory;
    }

    /**
     * Lets callers that already hold both dependencies build the view model without going through
     * providers.
     */
    public static TcpClientWizardViewModel newInstance(InterfaceRepository interfaceRepository, InterfaceConfigManager interfaceConfigManager) {
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_Factory_ProbeCache.get();
        TcpClientWizardViewModel tcpClientWizardViewModel = new TcpClientWizardViewModel(interfaceRepository, interfaceConfigManager);
        zArr[3] = true;
        return tcpClientWizardViewModel;
    }
    private final Provider<InterfaceConfigManager> configManagerProvider;
    private final Provider<InterfaceRepository> interfaceRepositoryProvider;
    
}
